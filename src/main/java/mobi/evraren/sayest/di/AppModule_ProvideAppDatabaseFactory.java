/*
 * Supplies the AppDatabase from AppModule: get() calls the static provideAppDatabase, which asks
 * the module for a value on every call. It throws NullPointerException if the module method
 * returns null.
 */
package mobi.evraren.sayest.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mobi.evraren.sayest.storage.AppDatabase;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  public AppModule_ProvideAppDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module);
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module) {
    return new AppModule_ProvideAppDatabaseFactory(module);
  }

  public static AppDatabase provideAppDatabase(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase());
  }
}
