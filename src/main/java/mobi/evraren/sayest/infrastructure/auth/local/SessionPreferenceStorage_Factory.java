/*
 * Dagger factory for SessionPreferenceStorage, which is built from a SharedPreferenceStorage and a
 * DbSessionMapper. get() resolves both providers and constructs a new storage on each call. When
 * the mapper provider is DbSessionMapper_Factory, each storage gets its own mapper, because that
 * factory's get builds a new one on every call.
 */
package mobi.evraren.sayest.infrastructure.auth.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage;

public final class SessionPreferenceStorage_Factory implements Factory<SessionPreferenceStorage> {
  private final Provider<SharedPreferenceStorage> sharedPrefsProvider;

  private final Provider<DbSessionMapper> mapperProvider;

  public SessionPreferenceStorage_Factory(
      Provider<SharedPreferenceStorage> sharedPrefsProvider,
      Provider<DbSessionMapper> mapperProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SessionPreferenceStorage get() {
    // Provider results are passed in constructor order: shared preferences first, then the mapper.
    return newInstance(sharedPrefsProvider.get(), mapperProvider.get());
  }

  public static SessionPreferenceStorage_Factory create(
      Provider<SharedPreferenceStorage> sharedPrefsProvider,
      Provider<DbSessionMapper> mapperProvider) {
    return new SessionPreferenceStorage_Factory(sharedPrefsProvider, mapperProvider);
  }

  public static SessionPreferenceStorage newInstance(
      SharedPreferenceStorage sharedPrefs, DbSessionMapper mapper) {
    return new SessionPreferenceStorage(sharedPrefs, mapper);
  }
}
