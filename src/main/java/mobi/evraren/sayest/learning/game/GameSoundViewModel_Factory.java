/*
 * Creates GameSoundViewModel objects, which take no dependencies. create always returns one shared
 * factory, while get builds a new view model on every call.
 */
package mobi.evraren.sayest.learning.game;

import dagger.internal.Factory;

public final class GameSoundViewModel_Factory implements Factory<GameSoundViewModel> {
  @Override
  public GameSoundViewModel get() {
    return newInstance();
  }

  public static GameSoundViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameSoundViewModel newInstance() {
    return new GameSoundViewModel();
  }

  /**
   * The holder defers building the shared factory until create first reads INSTANCE, and JVM class
   * initialization runs that setup once.
   */
  private static final class InstanceHolder {
    private static final GameSoundViewModel_Factory INSTANCE = new GameSoundViewModel_Factory();
  }
}
