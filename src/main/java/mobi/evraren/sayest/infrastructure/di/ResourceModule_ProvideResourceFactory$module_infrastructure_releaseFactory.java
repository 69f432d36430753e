/*
 * Assembles the RetrofitResourceFactory from three injected inputs: the AppEnvironment, the
 * SessionStorage and a RetrofitFactory. It sits between the RetrofitFactory provider, which
 * supplies its last input, and the AuthResource provider, which consumes its output. Nothing is
 * built until get runs, and each get builds anew through ResourceModule.
 */
package mobi.evraren.sayest.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.SessionStorage;
import mobi.evraren.sayest.infrastructure.common.http.RetrofitFactory;
import mobi.evraren.sayest.infrastructure.common.http.RetrofitResourceFactory;
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment;

public final class ResourceModule_ProvideResourceFactory$module_infrastructure_releaseFactory implements Factory<RetrofitResourceFactory> {
  /**
   * There is one provider per module argument, and each is read only when get runs, not at
   * construction.
   */
  private final Provider<AppEnvironment> envProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public ResourceModule_ProvideResourceFactory$module_infrastructure_releaseFactory(
      Provider<AppEnvironment> envProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.envProvider = envProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public RetrofitResourceFactory get() {
    // Java evaluates these three get calls left to right, so the environment is resolved first,
    // then the session storage, then the Retrofit factory. Their order must match the module
    // method's parameter list because the values are passed by position.
    return provideResourceFactory$module_infrastructure_release(envProvider.get(), sessionStorageProvider.get(), retrofitFactoryProvider.get());
  }

  public static ResourceModule_ProvideResourceFactory$module_infrastructure_releaseFactory create(
      Provider<AppEnvironment> envProvider, Provider<SessionStorage> sessionStorageProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new ResourceModule_ProvideResourceFactory$module_infrastructure_releaseFactory(envProvider, sessionStorageProvider, retrofitFactoryProvider);
  }

  public static RetrofitResourceFactory provideResourceFactory$module_infrastructure_release(
      AppEnvironment env, SessionStorage sessionStorage, RetrofitFactory retrofitFactory) {
    // A null from the module becomes a NullPointerException rather than a null injection.
    return Preconditions.checkNotNullFromProvides(ResourceModule.INSTANCE.provideResourceFactory$module_infrastructure_release(env, sessionStorage, retrofitFactory));
  }
}
