/*
 * Supplies the RetrofitFactory, which ResourceModule builds from an ErrorTransformer. The
 * transformer comes from the PlatformModule provider in this document. The factory produced here
 * is an input to both the authorized and the unauthorized resource-factory providers.
 */
package mobi.evraren.sayest.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.common.http.ErrorTransformer;
import mobi.evraren.sayest.infrastructure.common.http.RetrofitFactory;

public final class ResourceModule_ProvideRetrofitFactory$module_infrastructure_releaseFactory implements Factory<RetrofitFactory> {
  private final Provider<ErrorTransformer> errorTransformerProvider;

  public ResourceModule_ProvideRetrofitFactory$module_infrastructure_releaseFactory(
      Provider<ErrorTransformer> errorTransformerProvider) {
    this.errorTransformerProvider = errorTransformerProvider;
  }

  @Override
  public RetrofitFactory get() {
    // Each call reads the transformer provider and calls the module again.
    return provideRetrofitFactory$module_infrastructure_release(errorTransformerProvider.get());
  }

  public static ResourceModule_ProvideRetrofitFactory$module_infrastructure_releaseFactory create(
      Provider<ErrorTransformer> errorTransformerProvider) {
    return new ResourceModule_ProvideRetrofitFactory$module_infrastructure_releaseFactory(errorTransformerProvider);
  }

  public static RetrofitFactory provideRetrofitFactory$module_infrastructure_release(
      ErrorTransformer errorTransformer) {
    // Throws NullPointerException when the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(ResourceModule.INSTANCE.provideRetrofitFactory$module_infrastructure_release(errorTransformer));
  }
}
