/*
 * Assigns a DebugActions and a ViewModelFactory to a GameStartedPageFragment built outside this
 * class. The providers are held from construction and resolved only when injectMembers runs. Each
 * value is passed to a static helper that writes the matching field directly. A single field can
 * be set by calling the helper on its own.
 */
package mobi.evraren.sayest.learning.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class GameStartedPageFragment_MembersInjector implements MembersInjector<GameStartedPageFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public GameStartedPageFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GameStartedPageFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new GameStartedPageFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(GameStartedPageFragment instance) {
    // Each provider is read exactly once per injection; calling again replaces both fields with
    // fresh provider results.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(
      GameStartedPageFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(GameStartedPageFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
