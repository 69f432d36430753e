/*
 * Supplies the VoiceRecognitionService by handing a Retrofit from retrofitProvider to
 * AppModule.provideVoiceRecognitionService. The chain runs on every get(): the factory first asks
 * its provider for Retrofit, then the module builds the service from it. A null service throws
 * NullPointerException.
 */
package mobi.evraren.sayest.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.evraren.sayest.networking.VoiceRecognitionService;

import retrofit2.Retrofit;

public final class AppModule_ProvideVoiceRecognitionServiceFactory implements Factory<VoiceRecognitionService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideVoiceRecognitionServiceFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoiceRecognitionService get() {
    // retrofitProvider.get() runs first, so each request for the service also triggers whatever
    // that provider does to produce Retrofit.
    return provideVoiceRecognitionService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideVoiceRecognitionServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideVoiceRecognitionServiceFactory(module, retrofitProvider);
  }

  public static VoiceRecognitionService provideVoiceRecognitionService(AppModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceRecognitionService(retrofit));
  }
}
