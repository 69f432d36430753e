/*
 * Supplies AppEnvironment by delegating to AppModule.provideAppEnvironment through the static
 * method, which checkNotNullFromProvides guards so that a null result throws NullPointerException.
 * The factory holds only the module and caches nothing, so each get() calls the module again.
 */
package mobi.evraren.sayest.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment;

public final class AppModule_ProvideAppEnvironmentFactory implements Factory<AppEnvironment> {
  private final AppModule module;

  public AppModule_ProvideAppEnvironmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppEnvironment get() {
    return provideAppEnvironment(module);
  }

  public static AppModule_ProvideAppEnvironmentFactory create(AppModule module) {
    return new AppModule_ProvideAppEnvironmentFactory(module);
  }

  public static AppEnvironment provideAppEnvironment(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppEnvironment());
  }
}
