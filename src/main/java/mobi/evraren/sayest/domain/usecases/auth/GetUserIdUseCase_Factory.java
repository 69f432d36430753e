/*
 * Builds GetUserIdUseCase for Dagger from an injected SessionStorage provider.
 */
package mobi.evraren.sayest.domain.usecases.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.SessionStorage;

public final class GetUserIdUseCase_Factory implements Factory<GetUserIdUseCase> {
  private final Provider<SessionStorage> sessionStorageProvider;

  public GetUserIdUseCase_Factory(Provider<SessionStorage> sessionStorageProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
  }

  @Override
  public GetUserIdUseCase get() {
    // The provider is read on every call rather than once in the constructor, so each new use case
    // gets whatever storage the provider returns at that moment; newInstance then calls the
    // constructor directly.
    return newInstance(sessionStorageProvider.get());
  }

  public static GetUserIdUseCase_Factory create(Provider<SessionStorage> sessionStorageProvider) {
    return new GetUserIdUseCase_Factory(sessionStorageProvider);
  }

  public static GetUserIdUseCase newInstance(SessionStorage sessionStorage) {
    return new GetUserIdUseCase(sessionStorage);
  }
}
