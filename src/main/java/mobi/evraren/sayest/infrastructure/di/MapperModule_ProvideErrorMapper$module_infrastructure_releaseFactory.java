/*
 * Supplies the ApiErrorResponseMapper from MapperModule for dependency injection. It needs no
 * inputs, so create always hands back the one factory held in InstanceHolder.
 */
package mobi.evraren.sayest.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mobi.evraren.sayest.infrastructure.common.remote.error.ApiErrorResponseMapper;

public final class MapperModule_ProvideErrorMapper$module_infrastructure_releaseFactory implements Factory<ApiErrorResponseMapper> {
  @Override
  public ApiErrorResponseMapper get() {
    return provideErrorMapper$module_infrastructure_release();
  }

  public static MapperModule_ProvideErrorMapper$module_infrastructure_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module directly and throws NullPointerException if the module returns null, so a
   * null mapper is never injected.
   */
  public static ApiErrorResponseMapper provideErrorMapper$module_infrastructure_release() {
    return Preconditions.checkNotNullFromProvides(MapperModule.INSTANCE.provideErrorMapper$module_infrastructure_release());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization builds this instance once, on the first create call.
     */
    private static final MapperModule_ProvideErrorMapper$module_infrastructure_releaseFactory INSTANCE = new MapperModule_ProvideErrorMapper$module_infrastructure_releaseFactory();
  }
}
