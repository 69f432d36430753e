/*
 * Supplies Retrofit by passing an OkHttpClient and a URL into AppModule.provideRetrofit. get()
 * resolves the client first, then the URL, and hands both to the static method. That method throws
 * NullPointerException if the module returns null.
 */
package mobi.evraren.sayest.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the speech server's Retrofit from the client and the base URL. Both providers are asked
 * again on every get().
 */
public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> urlProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved before the module call, so an exception from either one stops
    // the build before provideRetrofit runs.
    return provideRetrofit(module, okHttpClientProvider.get(), urlProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> urlProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okHttpClientProvider, urlProvider);
  }

  /**
   * Takes ready values, so code already holding a client and a URL can build Retrofit without
   * providers.
   */
  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient okHttpClient,
      String url) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, url));
  }
}
