/*
 * Completes a PronunciationGamePageFragment by setting its debugActions and factory fields. The
 * two providers are stored when the injector is built. injectMembers reads each provider once and
 * hands the value to a static helper that assigns the field with no checks. Because the assignment
 * is direct, the fields must not be private, and injecting again overwrites whatever was set
 * before.
 */
package mobi.evraren.sayest.learning.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class PronunciationGamePageFragment_MembersInjector implements MembersInjector<PronunciationGamePageFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public PronunciationGamePageFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PronunciationGamePageFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new PronunciationGamePageFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PronunciationGamePageFragment instance) {
    // Dependencies are resolved at injection time and not at construction, so the providers may be
    // lazy or unscoped.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(
      PronunciationGamePageFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(
      PronunciationGamePageFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
