/*
 * The Dagger member injector that fills the debugActions and factory fields of a
 * GameSelectionListFragment. injectMembers gets a value from each provider on every call, debug
 * actions first, and the static inject methods each assign one field directly. Because of that
 * direct assignment, the fragment's fields must be visible from this package.
 */
package mobi.evraren.sayest.learning.selection;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class GameSelectionListFragment_MembersInjector implements MembersInjector<GameSelectionListFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public GameSelectionListFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GameSelectionListFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new GameSelectionListFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(GameSelectionListFragment instance) {
    // The fields stay unset until injectMembers runs for this fragment instance.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the given value as-is, with no null check.
   */
  public static void injectDebugActions(GameSelectionListFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(GameSelectionListFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
