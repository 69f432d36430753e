/*
 * Dagger factory that constructs SaveSessionUseCase around a SessionStorage; LoginUseCase_Factory
 * takes these instances through its SaveSessionUseCase provider.
 */
package mobi.evraren.sayest.domain.usecases.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.SessionStorage;

public final class SaveSessionUseCase_Factory implements Factory<SaveSessionUseCase> {
  private final Provider<SessionStorage> sessionStorageProvider;

  public SaveSessionUseCase_Factory(Provider<SessionStorage> sessionStorageProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public SaveSessionUseCase get() {
    // One storage lookup and one new use case per call; newInstance lets code that already holds a
    // storage skip the provider.
    return newInstance(sessionStorageProvider.get());
  }

  public static SaveSessionUseCase_Factory create(Provider<SessionStorage> sessionStorageProvider) {
    return new SaveSessionUseCase_Factory(sessionStorageProvider);
  }

  public static SaveSessionUseCase newInstance(SessionStorage sessionStorage) {
    return new SaveSessionUseCase(sessionStorage);
  }
}
