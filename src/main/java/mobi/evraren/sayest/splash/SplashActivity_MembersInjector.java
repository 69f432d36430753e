/*
 * Fills the factory field of a SplashActivity that has already been constructed. injectMembers
 * fetches a ViewModelFactory from the provider and hands it to the static injectFactory, which
 * writes the field.
 */
package mobi.evraren.sayest.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ViewModelFactory> factoryProvider;

  public SplashActivity_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ViewModelFactory> factoryProvider) {
    return new SplashActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  // Assigns the field directly with no null check, so SplashActivity must keep the field
  // non-private for this same-package write to compile.
  public static void injectFactory(SplashActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
