/*
 * Builds LoginViewModel instances that combine a SavedStateHandle supplied by the caller with
 * three injected dependencies. LoginViewModel_Factory_Impl calls get(handle) for each view model
 * requested, so every call produces a new view model with freshly resolved providers.
 */
package mobi.evraren.sayest.login;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.CanPersistDataStorage;
import mobi.evraren.sayest.domain.storage.UserStorage;
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase;

/**
 * Assisted-inject factory: not a Provider, because each LoginViewModel also needs the
 * SavedStateHandle that only the caller has. The injected dependencies are resolved on every
 * get(handle).
 */
public final class LoginViewModel_Factory {
  /**
   * Despite its name, this provider supplies UserStorage, which is passed as the second
   * constructor argument.
   */
  private final Provider<UserStorage> userIdStorageProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CanPersistDataStorage> canPersistDataStorageProvider;

  public LoginViewModel_Factory(
      Provider<UserStorage> userIdStorageProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CanPersistDataStorage> canPersistDataStorageProvider) {
    this.userIdStorageProvider = userIdStorageProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.canPersistDataStorageProvider = canPersistDataStorageProvider;
  }

  /**
   * The providers are asked in the same order as the LoginViewModel constructor parameters, after
   * the handle.
   */
  public LoginViewModel get(SavedStateHandle handle) {
    return newInstance(
        handle,
        userIdStorageProvider.get(),
        loginUseCaseProvider.get(),
        canPersistDataStorageProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<UserStorage> userIdStorageProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CanPersistDataStorage> canPersistDataStorageProvider) {
    return new LoginViewModel_Factory(
        userIdStorageProvider,
        loginUseCaseProvider,
        canPersistDataStorageProvider);
  }

  /**
   * Builds a view model straight from given values, bypassing the providers.
   */
  public static LoginViewModel newInstance(
      SavedStateHandle handle,
      UserStorage userIdStorage,
      LoginUseCase loginUseCase,
      CanPersistDataStorage canPersistDataStorage) {
    return new LoginViewModel(handle, userIdStorage, loginUseCase, canPersistDataStorage);
  }
}
