/*
 * The Dagger factory for MainViewModel. It holds providers for the database and the two auth use
 * cases and turns them into a new view model on every get(). The static create builds the factory,
 * and the static newInstance builds a view model from given values without any providers.
 */
package mobi.evraren.sayest.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.usecases.auth.GetUserIdUseCase;
import mobi.evraren.sayest.domain.usecases.auth.LogoutUseCase;
import mobi.evraren.sayest.storage.AppDatabase;

/**
 * Each get() resolves the three providers in constructor order and builds a new MainViewModel.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppDatabase> appDbProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * The three provider fields are kept in the same order as the MainViewModel constructor
   * parameters.
   */
  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  public MainViewModel_Factory(
      Provider<AppDatabase> appDbProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    this.appDbProvider = appDbProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(
        appDbProvider.get(),
        logoutUseCaseProvider.get(),
        getUserIdUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<AppDatabase> appDbProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    return new MainViewModel_Factory(appDbProvider, logoutUseCaseProvider, getUserIdUseCaseProvider);
  }

  /**
   * A direct constructor call; useful where the values are already at hand.
   */
  public static MainViewModel newInstance(
      AppDatabase appDb,
      LogoutUseCase logoutUseCase,
      GetUserIdUseCase getUserIdUseCase) {
    return new MainViewModel(appDb, logoutUseCase, getUserIdUseCase);
  }
}
