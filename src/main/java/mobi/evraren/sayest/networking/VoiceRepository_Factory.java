/*
 * Builds VoiceRepository objects for Dagger. get pulls a VoiceRecognitionService from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package mobi.evraren.sayest.networking;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceRepository_Factory implements Factory<VoiceRepository> {
  // This provider is queried on every get call, so each call constructs a fresh VoiceRepository
  // around whatever service instance the provider hands back.
  private final Provider<VoiceRecognitionService> voiceRecognitionServiceProvider;

  public VoiceRepository_Factory(Provider<VoiceRecognitionService> voiceRecognitionServiceProvider) {
    this.voiceRecognitionServiceProvider = voiceRecognitionServiceProvider;
  }

  @Override
  public VoiceRepository get() {
    return newInstance(voiceRecognitionServiceProvider.get());
  }

  public static VoiceRepository_Factory create(
      Provider<VoiceRecognitionService> voiceRecognitionServiceProvider) {
    return new VoiceRepository_Factory(voiceRecognitionServiceProvider);
  }

  public static VoiceRepository newInstance(VoiceRecognitionService voiceRecognitionService) {
    return new VoiceRepository(voiceRecognitionService);
  }
}
