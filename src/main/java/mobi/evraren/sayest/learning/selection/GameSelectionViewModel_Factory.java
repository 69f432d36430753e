/*
 * The Dagger factory for GameSelectionViewModel: each get() takes the AppDatabase from its
 * provider and builds a new view model through newInstance.
 */
package mobi.evraren.sayest.learning.selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.storage.AppDatabase;

public final class GameSelectionViewModel_Factory implements Factory<GameSelectionViewModel> {
  private final Provider<AppDatabase> appDbProvider;

  public GameSelectionViewModel_Factory(Provider<AppDatabase> appDbProvider) {
    this.appDbProvider = appDbProvider;
  }

  @Override
  public GameSelectionViewModel get() {
    return newInstance(appDbProvider.get());
  }

  public static GameSelectionViewModel_Factory create(Provider<AppDatabase> appDbProvider) {
    return new GameSelectionViewModel_Factory(appDbProvider);
  }

  public static GameSelectionViewModel newInstance(AppDatabase appDb) {
    return new GameSelectionViewModel(appDb);
  }
}
