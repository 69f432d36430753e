/*
 * Dagger factory for ApiSessionMapper, which takes no constructor arguments.
 */
package mobi.evraren.sayest.infrastructure.auth.remote;

import dagger.internal.Factory;

public final class ApiSessionMapper_Factory implements Factory<ApiSessionMapper> {
  @Override
  public ApiSessionMapper get() {
    return newInstance();
  }

  /**
   * Returns one shared factory, made when the holder class is first touched; sharing it is
   * possible because the factory has no fields, while get still builds a new mapper.
   */
  public static ApiSessionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiSessionMapper newInstance() {
    return new ApiSessionMapper();
  }

  private static final class InstanceHolder {
    private static final ApiSessionMapper_Factory INSTANCE = new ApiSessionMapper_Factory();
  }
}
