/*
 * The Dagger member injector that sets the LoginViewModel.Factory field of a UserProfileFragment.
 * The fragment then passes its own SavedStateHandle to that factory.
 */
package mobi.evraren.sayest.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<LoginViewModel.Factory> factoryProvider;

  public UserProfileFragment_MembersInjector(Provider<LoginViewModel.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<UserProfileFragment> create(Provider<LoginViewModel.Factory> factoryProvider) {
    return new UserProfileFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(UserProfileFragment instance, LoginViewModel.Factory factory) {
    instance.factory = factory;
  }
}
