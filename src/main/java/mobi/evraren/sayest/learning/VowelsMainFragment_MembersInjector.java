/*
 * Sets two fields on a given VowelsMainFragment: its DebugActions and its ViewModelFactory. Both
 * providers are stored at construction and are read only when injectMembers runs. The static
 * inject helpers can also be called on their own to set one field, for example with a test double.
 */
package mobi.evraren.sayest.learning;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class VowelsMainFragment_MembersInjector implements MembersInjector<VowelsMainFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public VowelsMainFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<VowelsMainFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new VowelsMainFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(VowelsMainFragment instance) {
    // Each provider is read once per injection, so injecting the same fragment again replaces both
    // fields with whatever the providers return then.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(VowelsMainFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(VowelsMainFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
