/*
 * Supplies DebugActions from the BuildVariantModule object. create() always returns the single
 * factory in InstanceHolder, which the JVM builds the first time create() touches that holder
 * class, so no locking is needed. get() asks the module each time and rejects null with
 * NullPointerException.
 */
package mobi.evraren.sayest.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mobi.evraren.sayest.common.debug.DebugActions;

/**
 * The module is an object, so this factory has no state and one shared instance serves every
 * caller.
 */
public final class BuildVariantModule_ProvideDebugActionsFactory implements Factory<DebugActions> {
  @Override
  public DebugActions get() {
    return provideDebugActions();
  }

  public static BuildVariantModule_ProvideDebugActionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugActions provideDebugActions() {
    return Preconditions.checkNotNullFromProvides(BuildVariantModule.INSTANCE.provideDebugActions());
  }

  private static final class InstanceHolder {
    private static final BuildVariantModule_ProvideDebugActionsFactory INSTANCE = new BuildVariantModule_ProvideDebugActionsFactory();
  }
}
