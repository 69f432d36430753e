/*
 * The Dagger factory for LanguageSelectionViewModel: each get() takes a CanPersistDataStorage from
 * its provider and builds a new view model. The static newInstance builds one directly from a
 * given storage, without the provider.
 */
package mobi.evraren.sayest.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.CanPersistDataStorage;

public final class LanguageSelectionViewModel_Factory implements Factory<LanguageSelectionViewModel> {
  private final Provider<CanPersistDataStorage> canPersistDataStorageProvider;

  public LanguageSelectionViewModel_Factory(
      Provider<CanPersistDataStorage> canPersistDataStorageProvider) {
    this.canPersistDataStorageProvider = canPersistDataStorageProvider;
  }

  @Override
  public LanguageSelectionViewModel get() {
    return newInstance(canPersistDataStorageProvider.get());
  }

  public static LanguageSelectionViewModel_Factory create(
      Provider<CanPersistDataStorage> canPersistDataStorageProvider) {
    return new LanguageSelectionViewModel_Factory(canPersistDataStorageProvider);
  }

  public static LanguageSelectionViewModel newInstance(
      CanPersistDataStorage canPersistDataStorage) {
    return new LanguageSelectionViewModel(canPersistDataStorage);
  }
}
