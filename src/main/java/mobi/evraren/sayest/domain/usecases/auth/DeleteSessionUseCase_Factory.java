/*
 * Dagger factory that builds DeleteSessionUseCase from a SessionStorage provider. get() fetches a
 * storage from the provider on each call and hands it to newInstance, so each call constructs a
 * new use case; create wraps a provider, and newInstance takes a storage already in hand.
 */
package mobi.evraren.sayest.domain.usecases.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.SessionStorage;

public final class DeleteSessionUseCase_Factory implements Factory<DeleteSessionUseCase> {
  private final Provider<SessionStorage> sessionStorageProvider;

  public DeleteSessionUseCase_Factory(Provider<SessionStorage> sessionStorageProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public DeleteSessionUseCase get() {
    return newInstance(sessionStorageProvider.get());
  }

  public static DeleteSessionUseCase_Factory create(Provider<SessionStorage> sessionStorageProvider) {
    return new DeleteSessionUseCase_Factory(sessionStorageProvider);
  }

  public static DeleteSessionUseCase newInstance(SessionStorage sessionStorage) {
    return new DeleteSessionUseCase(sessionStorage);
  }
}
