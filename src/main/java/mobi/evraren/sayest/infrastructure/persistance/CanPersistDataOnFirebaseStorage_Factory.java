/*
 * Builds CanPersistDataOnFirebaseStorage objects for Dagger from a SharedPreferenceStorage
 * provider. create and the constructor only store the provider, and nothing is resolved until get
 * runs; get then asks the provider for a value and hands it to newInstance.
 */
package mobi.evraren.sayest.infrastructure.persistance;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage;

public final class CanPersistDataOnFirebaseStorage_Factory implements Factory<CanPersistDataOnFirebaseStorage> {
  private final Provider<SharedPreferenceStorage> sharedPrefsProvider;

  public CanPersistDataOnFirebaseStorage_Factory(
      Provider<SharedPreferenceStorage> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public CanPersistDataOnFirebaseStorage get() {
    // The provider is consulted on every call, and a new object is built each time, so any sharing
    // of one instance must come from how this factory is bound.
    return newInstance(sharedPrefsProvider.get());
  }

  public static CanPersistDataOnFirebaseStorage_Factory create(
      Provider<SharedPreferenceStorage> sharedPrefsProvider) {
    return new CanPersistDataOnFirebaseStorage_Factory(sharedPrefsProvider);
  }

  public static CanPersistDataOnFirebaseStorage newInstance(
      SharedPreferenceStorage sharedPrefs) {
    return new CanPersistDataOnFirebaseStorage(sharedPrefs);
  }
}
