package mobi.evraren.sayest.learning;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;

/**
 * Injects a DebugActions and a ViewModelFactory into a YoutubeFragment that was built elsewhere.
 * injectMembers pulls a value from each stored provider and routes it through a static helper that
 * writes the fragment's field directly. Because of that direct write, the fields must stay visible
 * to this package.
 */
public final class YoutubeFragment_MembersInjector implements MembersInjector<YoutubeFragment> {
  private final Provider<DebugActions> debugActionsProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public YoutubeFragment_MembersInjector(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    this.debugActionsProvider = debugActionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<YoutubeFragment> create(
      Provider<DebugActions> debugActionsProvider, Provider<ViewModelFactory> factoryProvider) {
    return new YoutubeFragment_MembersInjector(debugActionsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(YoutubeFragment instance) {
    // The order is debug actions first, then factory; neither step depends on the other.
    injectDebugActions(instance, debugActionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDebugActions(YoutubeFragment instance, DebugActions debugActions) {
    instance.debugActions = debugActions;
  }

  public static void injectFactory(YoutubeFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
