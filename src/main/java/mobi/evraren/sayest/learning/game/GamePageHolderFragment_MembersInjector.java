/*
 * Injects the debugActions and factory fields of a GamePageHolderFragment that was created
 * elsewhere. The constructor only captures the providers. injectMembers resolves both and passes
 * them to static helpers, which assign directly to the fields, so those fields need package or
 * wider visibility. Running it again on the same fragment overwrites both fields.
 */
package mobi.evraren.sayest.learning.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class GamePageHolderFragment_MembersInjector implements MembersInjector<GamePageHolderFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public GamePageHolderFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GamePageHolderFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new GamePageHolderFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(GamePageHolderFragment instance) {
    // The two assignments do not depend on each other; debug actions simply come first.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(
      GamePageHolderFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(GamePageHolderFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
