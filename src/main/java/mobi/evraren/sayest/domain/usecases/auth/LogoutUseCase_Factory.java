/*
 * Dagger factory for LogoutUseCase, which depends on DeleteSessionUseCase instead of
 * SessionStorage, in the same way that login depends on the save use case.
 */
package mobi.evraren.sayest.domain.usecases.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider;

  public LogoutUseCase_Factory(Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider) {
    this.deleteSessionUseCaseProvider = deleteSessionUseCaseProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Resolves the delete use case from its provider on every call, then constructs a new
    // LogoutUseCase around it.
    return newInstance(deleteSessionUseCaseProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider) {
    return new LogoutUseCase_Factory(deleteSessionUseCaseProvider);
  }

  public static LogoutUseCase newInstance(DeleteSessionUseCase deleteSessionUseCase) {
    return new LogoutUseCase(deleteSessionUseCase);
  }
}
