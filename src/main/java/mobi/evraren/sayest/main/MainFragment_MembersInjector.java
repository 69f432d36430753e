/*
 * The Dagger member injector that fills the debugActions and factory fields of a MainFragment.
 * injectMembers takes one value from each provider per call, debug actions first, and each static
 * inject method assigns a single field directly. The fragment's fields must therefore be visible
 * from this package.
 */
package mobi.evraren.sayest.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public MainFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new MainFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Both fields are set only when this method runs, so they are unset before injection.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(MainFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(MainFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
