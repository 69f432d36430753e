/*
 * Supplies HasValidSessionUseCase instances to Dagger, each wrapping a SessionStorage taken from
 * the injected provider.
 */
package mobi.evraren.sayest.domain.usecases.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.SessionStorage;

public final class HasValidSessionUseCase_Factory implements Factory<HasValidSessionUseCase> {
  private final Provider<SessionStorage> sessionStorageProvider;

  public HasValidSessionUseCase_Factory(Provider<SessionStorage> sessionStorageProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public HasValidSessionUseCase get() {
    // Each call reads the provider and constructs a new use case, so nothing is cached here;
    // whether two use cases share one storage depends only on what the storage provider returns.
    return newInstance(sessionStorageProvider.get());
  }

  public static HasValidSessionUseCase_Factory create(Provider<SessionStorage> sessionStorageProvider) {
    return new HasValidSessionUseCase_Factory(sessionStorageProvider);
  }

  public static HasValidSessionUseCase newInstance(SessionStorage sessionStorage) {
    return new HasValidSessionUseCase(sessionStorage);
  }
}
