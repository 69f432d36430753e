/*
 * Creates SplashViewModel objects. get obtains a HasValidSessionUseCase from the provider and
 * passes it to newInstance, which calls the view model's constructor.
 */
package mobi.evraren.sayest.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.usecases.auth.HasValidSessionUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // This provider is read anew on every get call, so each SplashViewModel is built with the use
  // case the provider returns at that moment.
  private final Provider<HasValidSessionUseCase> checkSessionUseCaseProvider;

  public SplashViewModel_Factory(
      Provider<HasValidSessionUseCase> checkSessionUseCaseProvider) {
    this.checkSessionUseCaseProvider = checkSessionUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(checkSessionUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<HasValidSessionUseCase> checkSessionUseCaseProvider) {
    return new SplashViewModel_Factory(checkSessionUseCaseProvider);
  }

  // Bypasses the provider entirely, so any caller that already holds a use case can build a view
  // model with it.
  public static SplashViewModel newInstance(HasValidSessionUseCase checkSessionUseCase) {
    return new SplashViewModel(checkSessionUseCase);
  }
}
