/*
 * Fills the debugActions and factory fields of a ConsonantsMainFragment that already exists.
 * injectMembers reads each provider once and passes the values to the static helpers. The helpers
 * assign the fields directly, so those fields cannot be private in the fragment. This class never
 * creates the fragment; it only sets fields on the instance it is handed.
 */
package mobi.evraren.sayest.learning;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class ConsonantsMainFragment_MembersInjector implements MembersInjector<ConsonantsMainFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public ConsonantsMainFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConsonantsMainFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new ConsonantsMainFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ConsonantsMainFragment instance) {
    // Debug actions are assigned before the view model factory, and any value already in either
    // field is overwritten.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(
      ConsonantsMainFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(ConsonantsMainFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
