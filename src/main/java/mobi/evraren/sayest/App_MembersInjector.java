/*
 * Fills three fields of an App instance, each from its own Provider, in the way Dagger's
 * MembersInjector contract expects. The constructor and create() only store the providers, and
 * injectMembers then fetches each value and passes it to a matching static setter. The values go
 * in a fixed order: environment, session storage, then the delete-session use case. The static
 * setters can also be called on their own with values already in hand.
 */
package mobi.evraren.sayest;

import dagger.MembersInjector;

import javax.inject.Provider;

import mobi.evraren.sayest.domain.storage.SessionStorage;
import mobi.evraren.sayest.domain.usecases.auth.DeleteSessionUseCase;
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<AppEnvironment> environmentProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider;

  public App_MembersInjector(Provider<AppEnvironment> environmentProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider) {
    this.environmentProvider = environmentProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.deleteSessionUseCaseProvider = deleteSessionUseCaseProvider;
  }

  /**
   * Builds the injector without calling any provider; values are first fetched when injectMembers
   * runs.
   */
  public static MembersInjector<App> create(Provider<AppEnvironment> environmentProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider) {
    return new App_MembersInjector(environmentProvider, sessionStorageProvider, deleteSessionUseCaseProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get() runs once per call here, so a provider that creates new objects gives each
    // injected App its own instance.
    injectEnvironment(instance, environmentProvider.get());
    injectSessionStorage(instance, sessionStorageProvider.get());
    injectDeleteSessionUseCase(instance, deleteSessionUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so App's field must not be private and must stay visible to this
   * package.
   */
  public static void injectEnvironment(App instance, AppEnvironment environment) {
    instance.environment = environment;
  }

  public static void injectSessionStorage(App instance, SessionStorage sessionStorage) {
    instance.sessionStorage = sessionStorage;
  }

  public static void injectDeleteSessionUseCase(App instance, DeleteSessionUseCase deleteSessionUseCase) {
    instance.deleteSessionUseCase = deleteSessionUseCase;
  }
}
