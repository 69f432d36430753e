/*
 * Builds LearningViewModel objects for Dagger from an AppDatabase provider. get resolves the
 * database and passes it to newInstance, which calls the constructor.
 */
package mobi.evraren.sayest.learning;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.storage.AppDatabase;

public final class LearningViewModel_Factory implements Factory<LearningViewModel> {
  private final Provider<AppDatabase> appDbProvider;

  public LearningViewModel_Factory(Provider<AppDatabase> appDbProvider) {
    this.appDbProvider = appDbProvider;
  }

  @Override
  public LearningViewModel get() {
    // A new view model comes back on each call; keeping one alive is the caller's job.
    return newInstance(appDbProvider.get());
  }

  public static LearningViewModel_Factory create(Provider<AppDatabase> appDbProvider) {
    return new LearningViewModel_Factory(appDbProvider);
  }

  public static LearningViewModel newInstance(AppDatabase appDb) {
    return new LearningViewModel(appDb);
  }
}
