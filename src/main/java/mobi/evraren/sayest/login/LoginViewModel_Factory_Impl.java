/*
 * Adapts LoginViewModel_Factory to the LoginViewModel.Factory interface that fragments receive.
 * Its create(handle) forwards to the delegate, and the static create wraps one instance in a
 * Provider for injection.
 */
package mobi.evraren.sayest.login;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements the @AssistedFactory interface by handing the SavedStateHandle to the delegate
 * factory.
 */
public final class LoginViewModel_Factory_Impl implements LoginViewModel.Factory {
  private final LoginViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside this package instances come only through the
   * static create.
   */
  LoginViewModel_Factory_Impl(LoginViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    return delegateFactory.get(handle);
  }

  /**
   * The provider always returns the same Factory instance.
   */
  public static Provider<LoginViewModel.Factory> create(LoginViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LoginViewModel_Factory_Impl(delegateFactory));
  }
}
