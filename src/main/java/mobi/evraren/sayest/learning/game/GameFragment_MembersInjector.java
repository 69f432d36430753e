/*
 * Gives a GameFragment its DebugActions and ViewModelFactory. The injector stores the two
 * providers and, on injectMembers, reads each once and assigns it to the fragment through static
 * helpers. Callers can also use the helpers directly to set a single field.
 */
package mobi.evraren.sayest.learning.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public GameFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GameFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new GameFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    // Values are fetched here at injection time, so each call may pick up different instances if
    // the providers are unscoped.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(GameFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(GameFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
