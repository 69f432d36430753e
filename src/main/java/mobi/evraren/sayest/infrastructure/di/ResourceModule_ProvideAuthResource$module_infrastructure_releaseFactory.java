/*
 * Provides the AuthResource by asking ResourceModule to derive it from a RetrofitResourceFactory.
 * That resource factory comes from the RetrofitResourceFactory provider in this document. So
 * building an AuthResource first builds the chain behind it: the environment, the session storage,
 * the Retrofit factory and the error transformer.
 */
package mobi.evraren.sayest.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.auth.remote.AuthResource;
import mobi.evraren.sayest.infrastructure.common.http.RetrofitResourceFactory;

public final class ResourceModule_ProvideAuthResource$module_infrastructure_releaseFactory implements Factory<AuthResource> {
  private final Provider<RetrofitResourceFactory> resFactoryProvider;

  public ResourceModule_ProvideAuthResource$module_infrastructure_releaseFactory(
      Provider<RetrofitResourceFactory> resFactoryProvider) {
    this.resFactoryProvider = resFactoryProvider;
  }

  @Override
  public AuthResource get() {
    // The resource factory is resolved again on every call, and no AuthResource is kept here.
    return provideAuthResource$module_infrastructure_release(resFactoryProvider.get());
  }

  public static ResourceModule_ProvideAuthResource$module_infrastructure_releaseFactory create(
      Provider<RetrofitResourceFactory> resFactoryProvider) {
    return new ResourceModule_ProvideAuthResource$module_infrastructure_releaseFactory(resFactoryProvider);
  }

  public static AuthResource provideAuthResource$module_infrastructure_release(
      RetrofitResourceFactory resFactory) {
    // A null from the module surfaces as NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(ResourceModule.INSTANCE.provideAuthResource$module_infrastructure_release(resFactory));
  }
}
