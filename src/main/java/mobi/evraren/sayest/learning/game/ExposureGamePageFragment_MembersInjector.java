/*
 * Assigns the DebugActions and ViewModelFactory dependencies of an ExposureGamePageFragment.
 * injectMembers asks each provider for a value and passes it to a matching static helper that sets
 * the field directly. The fragment instance is supplied from outside and is never constructed
 * here. Each helper is public and static, so a single field can be set without building an
 * injector.
 */
package mobi.evraren.sayest.learning.game;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

public final class ExposureGamePageFragment_MembersInjector implements MembersInjector<ExposureGamePageFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public ExposureGamePageFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ExposureGamePageFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new ExposureGamePageFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ExposureGamePageFragment instance) {
    // One provider read per field per call; replaced values are not restored if a later step
    // throws.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(
      ExposureGamePageFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(ExposureGamePageFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
