/*
 * Builds the RetrofitUnauthorizedResourceFactory from the AppEnvironment and a RetrofitFactory.
 * Unlike the RetrofitResourceFactory provider in this document, it takes no SessionStorage, so the
 * session is not among its inputs. Both inputs are fetched from providers on each get and passed
 * straight to ResourceModule.
 */
package mobi.evraren.sayest.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.common.http.RetrofitFactory;
import mobi.evraren.sayest.infrastructure.common.http.RetrofitUnauthorizedResourceFactory;
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment;

public final class ResourceModule_ProvideUnauthorizedResourceFactory$module_infrastructure_releaseFactory implements Factory<RetrofitUnauthorizedResourceFactory> {
  private final Provider<AppEnvironment> envProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public ResourceModule_ProvideUnauthorizedResourceFactory$module_infrastructure_releaseFactory(
      Provider<AppEnvironment> envProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.envProvider = envProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public RetrofitUnauthorizedResourceFactory get() {
    // The environment is resolved first, then the Retrofit factory, matching the module method's
    // parameter order.
    return provideUnauthorizedResourceFactory$module_infrastructure_release(envProvider.get(), retrofitFactoryProvider.get());
  }

  public static ResourceModule_ProvideUnauthorizedResourceFactory$module_infrastructure_releaseFactory create(
      Provider<AppEnvironment> envProvider, Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new ResourceModule_ProvideUnauthorizedResourceFactory$module_infrastructure_releaseFactory(envProvider, retrofitFactoryProvider);
  }

  /**
   * Static entry point for callers that already hold both inputs. It skips the providers but
   * applies the same null check, throwing NullPointerException when the module returns null.
   */
  public static RetrofitUnauthorizedResourceFactory provideUnauthorizedResourceFactory$module_infrastructure_release(
      AppEnvironment env, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNullFromProvides(ResourceModule.INSTANCE.provideUnauthorizedResourceFactory$module_infrastructure_release(env, retrofitFactory));
  }
}
