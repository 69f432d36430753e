/*
 * Dagger factory for LoginUseCase, whose only constructor argument is a SaveSessionUseCase, so a
 * login use case reaches session storage only through that save use case.
 */
package mobi.evraren.sayest.domain.usecases.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<SaveSessionUseCase> saveSessionUseCaseProvider;

  public LoginUseCase_Factory(Provider<SaveSessionUseCase> saveSessionUseCaseProvider) {
    this.saveSessionUseCaseProvider = saveSessionUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    // Resolves the save use case and builds a new LoginUseCase on each call.
    return newInstance(saveSessionUseCaseProvider.get());
  }

  public static LoginUseCase_Factory create(
      Provider<SaveSessionUseCase> saveSessionUseCaseProvider) {
    return new LoginUseCase_Factory(saveSessionUseCaseProvider);
  }

  public static LoginUseCase newInstance(SaveSessionUseCase saveSessionUseCase) {
    return new LoginUseCase(saveSessionUseCase);
  }
}
