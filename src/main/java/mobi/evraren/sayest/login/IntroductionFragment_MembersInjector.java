/*
 * The Dagger member injector that sets the factory field of an IntroductionFragment. Each
 * injectMembers call asks the provider again, and the static injectFactory assigns that field
 * directly.
 */
package mobi.evraren.sayest.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;

public final class IntroductionFragment_MembersInjector implements MembersInjector<IntroductionFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public IntroductionFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<IntroductionFragment> create(Provider<ViewModelFactory> factoryProvider) {
    return new IntroductionFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(IntroductionFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(IntroductionFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
