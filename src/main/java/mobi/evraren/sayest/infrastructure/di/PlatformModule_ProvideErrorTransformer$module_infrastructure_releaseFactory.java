/*
 * Builds an ErrorTransformer from a NetworkMonitor and an ApiErrorResponseMapper, both taken from
 * providers when get is called. The monitor comes from the NetworkMonitor factory and the mapper
 * from the MapperModule factory in this document. The transformer it produces is the input of the
 * RetrofitFactory provider. Each get resolves both inputs again and runs PlatformModule's method
 * anew, and this class keeps no built transformer.
 */
package mobi.evraren.sayest.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.common.http.ErrorTransformer;
import mobi.evraren.sayest.infrastructure.common.platform.NetworkMonitor;
import mobi.evraren.sayest.infrastructure.common.remote.error.ApiErrorResponseMapper;

public final class PlatformModule_ProvideErrorTransformer$module_infrastructure_releaseFactory implements Factory<ErrorTransformer> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ApiErrorResponseMapper> errorMapperProvider;

  public PlatformModule_ProvideErrorTransformer$module_infrastructure_releaseFactory(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ApiErrorResponseMapper> errorMapperProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ErrorTransformer get() {
    // The providers are read in argument order, the monitor first, before the module method runs.
    return provideErrorTransformer$module_infrastructure_release(networkMonitorProvider.get(), errorMapperProvider.get());
  }

  public static PlatformModule_ProvideErrorTransformer$module_infrastructure_releaseFactory create(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ApiErrorResponseMapper> errorMapperProvider) {
    return new PlatformModule_ProvideErrorTransformer$module_infrastructure_releaseFactory(networkMonitorProvider, errorMapperProvider);
  }

  public static ErrorTransformer provideErrorTransformer$module_infrastructure_release(
      NetworkMonitor networkMonitor, ApiErrorResponseMapper errorMapper) {
    // A null result from PlatformModule raises NullPointerException here instead of reaching the
    // transformer's users.
    return Preconditions.checkNotNullFromProvides(PlatformModule.INSTANCE.provideErrorTransformer$module_infrastructure_release(networkMonitor, errorMapper));
  }
}
