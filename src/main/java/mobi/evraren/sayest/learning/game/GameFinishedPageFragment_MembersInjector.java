/*
 * Fills in the debugActions and factory fields of a GameFinishedPageFragment after it has been
 * created. The two providers are kept as fields and resolved only when injectMembers is called.
 * Each value is then written through a static helper that assigns straight to the fragment's
 * field. Those fields therefore cannot be private.
 */
package mobi.evraren.sayest.learning.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class GameFinishedPageFragment_MembersInjector implements MembersInjector<GameFinishedPageFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public GameFinishedPageFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GameFinishedPageFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new GameFinishedPageFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(GameFinishedPageFragment instance) {
    // Debug actions are injected first and then the view model factory; any previous values are
    // overwritten.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(
      GameFinishedPageFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(GameFinishedPageFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
