/*
 * Turns an injected Android Context into the NetworkMonitor that PlatformModule provides, and in
 * this document that monitor is passed on to the ErrorTransformer factory. The context is fetched
 * from its provider on every get. The static method lets callers build a monitor from a context
 * they already hold.
 */
package mobi.evraren.sayest.infrastructure.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.common.platform.NetworkMonitor;

public final class PlatformModule_ProvideNetworkMonitor$module_infrastructure_releaseFactory implements Factory<NetworkMonitor> {
  private final Provider<Context> contextProvider;

  public PlatformModule_ProvideNetworkMonitor$module_infrastructure_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return provideNetworkMonitor$module_infrastructure_release(contextProvider.get());
  }

  public static PlatformModule_ProvideNetworkMonitor$module_infrastructure_releaseFactory create(
      Provider<Context> contextProvider) {
    return new PlatformModule_ProvideNetworkMonitor$module_infrastructure_releaseFactory(contextProvider);
  }

  public static NetworkMonitor provideNetworkMonitor$module_infrastructure_release(
      Context context) {
    // Fails with NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(PlatformModule.INSTANCE.provideNetworkMonitor$module_infrastructure_release(context));
  }
}
