/*
 * The Dagger member injector that sets the factory field of a LanguageSelectionFragment. Each
 * injectMembers call takes a fresh value from the provider, and the static injectFactory assigns
 * that field directly.
 */
package mobi.evraren.sayest.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;

public final class LanguageSelectionFragment_MembersInjector implements MembersInjector<LanguageSelectionFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public LanguageSelectionFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LanguageSelectionFragment> create(Provider<ViewModelFactory> factoryProvider) {
    return new LanguageSelectionFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(LanguageSelectionFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
