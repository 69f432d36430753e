/*
 * Builds GameViewModel objects for Dagger from four providers: the app database, user storage,
 * can-persist-data storage and voice repository. create and the constructor only store the
 * providers. Nothing is resolved until get runs. get reads every provider once per call and passes
 * the results to newInstance in constructor order, so each new view model gets whatever the
 * providers return at that moment.
 */
package mobi.evraren.sayest.learning.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.CanPersistDataStorage;
import mobi.evraren.sayest.domain.storage.UserStorage;
import mobi.evraren.sayest.networking.VoiceRepository;
import mobi.evraren.sayest.storage.AppDatabase;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<AppDatabase> appDbProvider;

  /**
   * Declared as the UserStorage interface, so the view model receives whatever implementation that
   * interface is bound to.
   */
  private final Provider<UserStorage> userIdStorageProvider;

  private final Provider<CanPersistDataStorage> canPersistDataStorageProvider;

  private final Provider<VoiceRepository> voiceRepositoryProvider;

  public GameViewModel_Factory(
      Provider<AppDatabase> appDbProvider,
      Provider<UserStorage> userIdStorageProvider,
      Provider<CanPersistDataStorage> canPersistDataStorageProvider,
      Provider<VoiceRepository> voiceRepositoryProvider) {
    this.appDbProvider = appDbProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.canPersistDataStorageProvider = canPersistDataStorageProvider;
    this.voiceRepositoryProvider = voiceRepositoryProvider;
  }

  @Override
  public GameViewModel get() {
    // The arguments must follow the GameViewModel constructor order: database, user storage,
    // persistence storage, then voice repository. Swapping the two storage arguments would not
    // compile only if their types differ.
    return newInstance(
        appDbProvider.get(),
        userIdStorageProvider.get(),
        canPersistDataStorageProvider.get(),
        voiceRepositoryProvider.get());
  }

  public static GameViewModel_Factory create(
      Provider<AppDatabase> appDbProvider,
      Provider<UserStorage> userIdStorageProvider,
      Provider<CanPersistDataStorage> canPersistDataStorageProvider,
      Provider<VoiceRepository> voiceRepositoryProvider) {
    return new GameViewModel_Factory(
        appDbProvider,
        userIdStorageProvider,
        canPersistDataStorageProvider,
        voiceRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready values and never touches a provider, so it can be
   * called without an injector.
   */
  public static GameViewModel newInstance(
      AppDatabase appDb,
      UserStorage userIdStorage,
      CanPersistDataStorage canPersistDataStorage,
      VoiceRepository voiceRepository) {
    return new GameViewModel(appDb, userIdStorage, canPersistDataStorage, voiceRepository);
  }
}
