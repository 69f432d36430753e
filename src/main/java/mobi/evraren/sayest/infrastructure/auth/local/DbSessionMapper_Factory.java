/*
 * Dagger factory for DbSessionMapper, which takes no constructor arguments.
 */
package mobi.evraren.sayest.infrastructure.auth.local;

import dagger.internal.Factory;

public final class DbSessionMapper_Factory implements Factory<DbSessionMapper> {
  @Override
  public DbSessionMapper get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so create hands out one shared instance, made when the holder
   * class is first touched; each get on it still builds a new mapper.
   */
  public static DbSessionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbSessionMapper newInstance() {
    return new DbSessionMapper();
  }

  private static final class InstanceHolder {
    private static final DbSessionMapper_Factory INSTANCE = new DbSessionMapper_Factory();
  }
}
