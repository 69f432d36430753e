/*
 * Supplies UserIdStorage objects to Dagger. get reads the SharedPreferenceStorage provider each
 * time and passes the value to newInstance, which calls the constructor directly.
 */
package mobi.evraren.sayest.infrastructure.score;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage;

public final class UserIdStorage_Factory implements Factory<UserIdStorage> {
  private final Provider<SharedPreferenceStorage> sharedPrefsProvider;

  public UserIdStorage_Factory(Provider<SharedPreferenceStorage> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UserIdStorage get() {
    // Nothing is cached here, so two get calls produce two separate UserIdStorage objects.
    return newInstance(sharedPrefsProvider.get());
  }

  public static UserIdStorage_Factory create(Provider<SharedPreferenceStorage> sharedPrefsProvider) {
    return new UserIdStorage_Factory(sharedPrefsProvider);
  }

  public static UserIdStorage newInstance(SharedPreferenceStorage sharedPrefs) {
    return new UserIdStorage(sharedPrefs);
  }
}
