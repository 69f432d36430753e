/*
 * Completes a DiscriminationGamePageFragment by assigning its debugActions and factory fields. The
 * constructor and create only hold on to the two providers. injectMembers resolves them on each
 * call and hands the values to the static setters, which do plain field assignment with no checks.
 * Injecting twice therefore overwrites the earlier values rather than keeping them.
 */
package mobi.evraren.sayest.learning.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class DiscriminationGamePageFragment_MembersInjector implements MembersInjector<DiscriminationGamePageFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public DiscriminationGamePageFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DiscriminationGamePageFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new DiscriminationGamePageFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DiscriminationGamePageFragment instance) {
    // Both dependencies are fetched at this point and not when the injector is created, so the
    // providers may resolve lazily.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(
      DiscriminationGamePageFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(
      DiscriminationGamePageFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
