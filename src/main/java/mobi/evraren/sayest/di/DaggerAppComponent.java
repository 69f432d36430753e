/*
 * Builds the app's object graph and hands dependencies to the application, the splash activity and
 * the screen fragments. A caller obtains a Builder, must supply an AppModule, and calls build,
 * which creates AppComponentImpl; its initialize method wires the providers once, in dependency
 * order, using that module. The inject overloads then copy values from those providers into a
 * target's fields, mostly a fresh ViewModelFactory backed by a class-keyed map of view-model
 * providers, plus a shared DebugActions. Storage, database, network and session objects are cached
 * for the component's lifetime, while the view-model providers stored as fields are unwrapped and
 * build a new instance on each get.
 */
package mobi.evraren.sayest.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import mobi.evraren.sayest.App;
import mobi.evraren.sayest.App_MembersInjector;
import mobi.evraren.sayest.common.ViewModelFactory;
import mobi.evraren.sayest.common.debug.DebugActions;
import mobi.evraren.sayest.domain.di.UseCaseModule;
import mobi.evraren.sayest.domain.usecases.auth.DeleteSessionUseCase;
import mobi.evraren.sayest.domain.usecases.auth.DeleteSessionUseCase_Factory;
import mobi.evraren.sayest.domain.usecases.auth.GetUserIdUseCase;
import mobi.evraren.sayest.domain.usecases.auth.GetUserIdUseCase_Factory;
import mobi.evraren.sayest.domain.usecases.auth.HasValidSessionUseCase;
import mobi.evraren.sayest.domain.usecases.auth.HasValidSessionUseCase_Factory;
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase;
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase_Factory;
import mobi.evraren.sayest.domain.usecases.auth.LogoutUseCase;
import mobi.evraren.sayest.domain.usecases.auth.LogoutUseCase_Factory;
import mobi.evraren.sayest.domain.usecases.auth.SaveSessionUseCase;
import mobi.evraren.sayest.domain.usecases.auth.SaveSessionUseCase_Factory;
import mobi.evraren.sayest.infrastructure.auth.local.DbSessionMapper_Factory;
import mobi.evraren.sayest.infrastructure.auth.local.SessionPreferenceStorage;
import mobi.evraren.sayest.infrastructure.auth.local.SessionPreferenceStorage_Factory;
import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage;
import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage_Factory;
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment;
import mobi.evraren.sayest.infrastructure.di.GatewayModule;
import mobi.evraren.sayest.infrastructure.di.MapperModule;
import mobi.evraren.sayest.infrastructure.di.PlatformModule;
import mobi.evraren.sayest.infrastructure.di.ResourceModule;
import mobi.evraren.sayest.infrastructure.di.StorageModule;
import mobi.evraren.sayest.infrastructure.persistance.CanPersistDataOnFirebaseStorage;
import mobi.evraren.sayest.infrastructure.persistance.CanPersistDataOnFirebaseStorage_Factory;
import mobi.evraren.sayest.infrastructure.score.UserIdStorage;
import mobi.evraren.sayest.infrastructure.score.UserIdStorage_Factory;
import mobi.evraren.sayest.learning.ConsonantsMainFragment;
import mobi.evraren.sayest.learning.ConsonantsMainFragment_MembersInjector;
import mobi.evraren.sayest.learning.LearningViewModel;
import mobi.evraren.sayest.learning.LearningViewModel_Factory;
import mobi.evraren.sayest.learning.VowelsMainFragment;
import mobi.evraren.sayest.learning.VowelsMainFragment_MembersInjector;
import mobi.evraren.sayest.learning.YoutubeFragment;
import mobi.evraren.sayest.learning.YoutubeFragment_MembersInjector;
import mobi.evraren.sayest.learning.game.DiscriminationGamePageFragment;
import mobi.evraren.sayest.learning.game.DiscriminationGamePageFragment_MembersInjector;
import mobi.evraren.sayest.learning.game.ExposureGamePageFragment;
import mobi.evraren.sayest.learning.game.ExposureGamePageFragment_MembersInjector;
import mobi.evraren.sayest.learning.game.GameFinishedPageFragment;
import mobi.evraren.sayest.learning.game.GameFinishedPageFragment_MembersInjector;
import mobi.evraren.sayest.learning.game.GameFragment;
import mobi.evraren.sayest.learning.game.GameFragment_MembersInjector;
import mobi.evraren.sayest.learning.game.GamePageHolderFragment;
import mobi.evraren.sayest.learning.game.GamePageHolderFragment_MembersInjector;
import mobi.evraren.sayest.learning.game.GameSoundViewModel;
import mobi.evraren.sayest.learning.game.GameSoundViewModel_Factory;
import mobi.evraren.sayest.learning.game.GameStartedPageFragment;
import mobi.evraren.sayest.learning.game.GameStartedPageFragment_MembersInjector;
import mobi.evraren.sayest.learning.game.GameViewModel;
import mobi.evraren.sayest.learning.game.GameViewModel_Factory;
import mobi.evraren.sayest.learning.game.PronunciationGamePageFragment;
import mobi.evraren.sayest.learning.game.PronunciationGamePageFragment_MembersInjector;
import mobi.evraren.sayest.learning.selection.GameSelectionListFragment;
import mobi.evraren.sayest.learning.selection.GameSelectionListFragment_MembersInjector;
import mobi.evraren.sayest.learning.selection.GameSelectionViewModel;
import mobi.evraren.sayest.learning.selection.GameSelectionViewModel_Factory;
import mobi.evraren.sayest.login.IntroductionFragment;
import mobi.evraren.sayest.login.IntroductionFragment_MembersInjector;
import mobi.evraren.sayest.login.LanguageSelectionFragment;
import mobi.evraren.sayest.login.LanguageSelectionFragment_MembersInjector;
import mobi.evraren.sayest.login.LanguageSelectionViewModel;
import mobi.evraren.sayest.login.LanguageSelectionViewModel_Factory;
import mobi.evraren.sayest.login.LoginViewModel;
import mobi.evraren.sayest.login.LoginViewModel_Factory;
import mobi.evraren.sayest.login.LoginViewModel_Factory_Impl;
import mobi.evraren.sayest.login.UserProfileFragment;
import mobi.evraren.sayest.login.UserProfileFragment_MembersInjector;
import mobi.evraren.sayest.main.MainFragment;
import mobi.evraren.sayest.main.MainFragment_MembersInjector;
import mobi.evraren.sayest.main.MainViewModel;
import mobi.evraren.sayest.main.MainViewModel_Factory;
import mobi.evraren.sayest.networking.VoiceRecognitionService;
import mobi.evraren.sayest.networking.VoiceRepository;
import mobi.evraren.sayest.networking.VoiceRepository_Factory;
import mobi.evraren.sayest.splash.SplashActivity;
import mobi.evraren.sayest.splash.SplashActivity_MembersInjector;
import mobi.evraren.sayest.splash.SplashViewModel;
import mobi.evraren.sayest.splash.SplashViewModel_Factory;
import mobi.evraren.sayest.storage.AppDatabase;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Raw Provider casts appear throughout the wiring below, so unchecked and rawtypes warnings are
 * silenced for the whole class rather than at each cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Private, so a component can only be obtained through builder().
  private DaggerAppComponent() {
  }

  // Each call returns an independent Builder; caches live in the AppComponentImpl that build
  // creates, so components from different builders share no cached instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only module the builder keeps; it stays null until appModule is called, and build
     * refuses to proceed without it.
     */
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Like the other module setters apart from appModule, this only rejects null with a
     * NullPointerException and returns the builder; the argument is not stored, so passing a
     * configured instance has no effect on the graph.
     */
    @Deprecated
    public Builder resourceModule(ResourceModule resourceModule) {
      Preconditions.checkNotNull(resourceModule);
      return this;
    }

    @Deprecated
    public Builder useCaseModule(UseCaseModule useCaseModule) {
      Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    @Deprecated
    public Builder gatewayModule(GatewayModule gatewayModule) {
      Preconditions.checkNotNull(gatewayModule);
      return this;
    }

    @Deprecated
    public Builder mapperModule(MapperModule mapperModule) {
      Preconditions.checkNotNull(mapperModule);
      return this;
    }

    @Deprecated
    public Builder storageModule(StorageModule storageModule) {
      Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * Stores the module after a null check; calling it twice keeps the last module passed.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder viewModelModule(ViewModelModule viewModelModule) {
      Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    @Deprecated
    public Builder buildVariantModule(BuildVariantModule buildVariantModule) {
      Preconditions.checkNotNull(buildVariantModule);
      return this;
    }

    @Deprecated
    public Builder platformModule(PlatformModule platformModule) {
      Preconditions.checkNotNull(platformModule);
      return this;
    }

    /**
     * Throws an IllegalStateException if appModule was never set; otherwise every call creates a
     * new component with its own provider caches, so two builds over the same module run the
     * module's provide methods again for the second component.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  // Holds one provider per binding; fields are assigned once in initialize and afterwards only
  // read, so the instances they cache live as long as this component.
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Providers wrapped with DoubleCheck create their value on the first get and return that same
     * object afterwards, locking so that concurrent first calls still end up with one instance.
     */
    private Provider<AppEnvironment> provideAppEnvironmentProvider;

    private Provider<Context> provideContextProvider;

    private Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

    private Provider<SessionPreferenceStorage> sessionPreferenceStorageProvider;

    /**
     * SingleCheck wrappers also cache after the first get but without locking, so two threads
     * racing on the first call may each run the factory; after that the stored value is returned.
     */
    private Provider<DeleteSessionUseCase> deleteSessionUseCaseProvider;

    private Provider<HasValidSessionUseCase> hasValidSessionUseCaseProvider;

    /**
     * View-model providers are not wrapped, so each get builds a new instance from their cached
     * dependencies.
     */
    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<LearningViewModel> learningViewModelProvider;

    private Provider<CanPersistDataOnFirebaseStorage> canPersistDataOnFirebaseStorageProvider;

    private Provider<LanguageSelectionViewModel> languageSelectionViewModelProvider;

    private Provider<GameSelectionViewModel> gameSelectionViewModelProvider;

    private Provider<UserIdStorage> userIdStorageProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Left unwrapped, so each get calls the module again; its only consumer here is the Retrofit
     * provider, which is cached, so the base URL is read at most once through that path.
     */
    private Provider<String> provideBaseUrlProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<VoiceRecognitionService> provideVoiceRecognitionServiceProvider;

    private Provider<VoiceRepository> voiceRepositoryProvider;

    private Provider<GameViewModel> gameViewModelProvider;

    private Provider<DebugActions> provideDebugActionsProvider;

    private Provider<SaveSessionUseCase> saveSessionUseCaseProvider;

    private Provider<LoginUseCase> loginUseCaseProvider;

    /**
     * Supplies the factory that UserProfileFragment receives in place of the shared
     * ViewModelFactory; LoginViewModel has no entry in the class-keyed map.
     */
    private Provider<LoginViewModel.Factory> factoryProvider;

    /**
     * Kept as the concrete factory type because factoryProvider is built from it at the end of
     * initialize.
     */
    private LoginViewModel_Factory loginViewModelProvider;

    /**
     * All wiring happens here, so a component is fully usable as soon as build returns; no
     * provider does any work until its first get.
     */
    private AppComponentImpl(AppModule appModuleParam) {

      initialize(appModuleParam);

    }

    /**
     * Order matters: each create call captures the current value of the provider fields it is
     * given, so a provider must be assigned before any later line passes it on. Moving, for
     * example, the SharedPreferenceStorage line below the SessionPreferenceStorage line would hand
     * that factory a null provider instead of the storage one.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam) {
      // Environment, context, database, HTTP client, base URL, Retrofit and the voice service come
      // from the supplied AppModule; the module instance is passed into each of these factories.
      this.provideAppEnvironmentProvider = DoubleCheck.provider(AppModule_ProvideAppEnvironmentFactory.create(appModuleParam));
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      // The context provider is cached, so the shared preference storage and everything built on
      // it see one Context.
      this.sharedPreferenceStorageProvider = DoubleCheck.provider(SharedPreferenceStorage_Factory.create(provideContextProvider));
      // Session storage sits on the shared preference storage plus a mapper factory; because this
      // provider is cached, the delete, valid-session, user-id and save use cases all work against
      // the same storage object.
      this.sessionPreferenceStorageProvider = DoubleCheck.provider(SessionPreferenceStorage_Factory.create(sharedPreferenceStorageProvider, DbSessionMapper_Factory.create()));
      // The raw cast drops the provider's type argument so it can be passed to the use-case
      // factory without a compile-time generic check.
      this.deleteSessionUseCaseProvider = SingleCheck.provider(DeleteSessionUseCase_Factory.create((Provider) sessionPreferenceStorageProvider));
      this.hasValidSessionUseCaseProvider = SingleCheck.provider(HasValidSessionUseCase_Factory.create((Provider) sessionPreferenceStorageProvider));
      this.splashViewModelProvider = SplashViewModel_Factory.create(hasValidSessionUseCaseProvider);
      this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(appModuleParam));
      // Logout reuses deleteSessionUseCaseProvider, so logout and the delete-session use case
      // injected into App share the cached instance.
      this.logoutUseCaseProvider = SingleCheck.provider(LogoutUseCase_Factory.create(deleteSessionUseCaseProvider));
      this.getUserIdUseCaseProvider = SingleCheck.provider(GetUserIdUseCase_Factory.create((Provider) sessionPreferenceStorageProvider));
      this.mainViewModelProvider = MainViewModel_Factory.create(provideAppDatabaseProvider, logoutUseCaseProvider, getUserIdUseCaseProvider);
      // LearningViewModel and, two lines down, GameSelectionViewModel need only the cached
      // database.
      this.learningViewModelProvider = LearningViewModel_Factory.create(provideAppDatabaseProvider);
      // Cached storage over shared preferences; the language-selection, game and login view models
      // all receive this same provider.
      this.canPersistDataOnFirebaseStorageProvider = DoubleCheck.provider(CanPersistDataOnFirebaseStorage_Factory.create(sharedPreferenceStorageProvider));
      this.languageSelectionViewModelProvider = LanguageSelectionViewModel_Factory.create((Provider) canPersistDataOnFirebaseStorageProvider);
      this.gameSelectionViewModelProvider = GameSelectionViewModel_Factory.create(provideAppDatabaseProvider);
      this.userIdStorageProvider = DoubleCheck.provider(UserIdStorage_Factory.create(sharedPreferenceStorageProvider));
      // The network chain is built bottom-up: HTTP client and base URL feed Retrofit, Retrofit
      // feeds the voice recognition service, and that service feeds VoiceRepository. Client,
      // Retrofit and service are each created at most once, whereas the repository provider is
      // unwrapped, so each get yields a new repository around the shared service.
      this.provideOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(appModuleParam));
      this.provideBaseUrlProvider = AppModule_ProvideBaseUrlFactory.create(appModuleParam);
      this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(appModuleParam, provideOkHttpClientProvider, provideBaseUrlProvider));
      this.provideVoiceRecognitionServiceProvider = DoubleCheck.provider(AppModule_ProvideVoiceRecognitionServiceFactory.create(appModuleParam, provideRetrofitProvider));
      this.voiceRepositoryProvider = VoiceRepository_Factory.create(provideVoiceRecognitionServiceProvider);
      // GameViewModel has the most inputs: the database, user-id storage, the persistence storage
      // and the voice repository; each get produces a new view model over those shared
      // dependencies.
      this.gameViewModelProvider = GameViewModel_Factory.create(provideAppDatabaseProvider, (Provider) userIdStorageProvider, (Provider) canPersistDataOnFirebaseStorageProvider, voiceRepositoryProvider);
      // DebugActions comes from BuildVariantModule without any module instance, and the
      // DoubleCheck wrapper makes every fragment below receive the same object.
      this.provideDebugActionsProvider = DoubleCheck.provider(BuildVariantModule_ProvideDebugActionsFactory.create());
      this.saveSessionUseCaseProvider = SingleCheck.provider(SaveSessionUseCase_Factory.create((Provider) sessionPreferenceStorageProvider));
      this.loginUseCaseProvider = SingleCheck.provider(LoginUseCase_Factory.create(saveSessionUseCaseProvider));
      // The login use case depends on the save-session use case, which sits on the same cached
      // session storage as the use cases behind the splash and main view models.
      this.loginViewModelProvider = LoginViewModel_Factory.create((Provider) userIdStorageProvider, loginUseCaseProvider, (Provider) canPersistDataOnFirebaseStorageProvider);
      // Wraps the login view-model factory so that UserProfileFragment can be handed a
      // LoginViewModel.Factory.
      this.factoryProvider = LoginViewModel_Factory_Impl.create(loginViewModelProvider);
    }

    /**
     * Each inject overload delegates to a private method that sets the target's fields; the
     * returned instance is discarded, and calling inject again on the same target overwrites those
     * fields with values fetched anew from the providers.
     */
    @Override
    public void inject(App target) {
      injectApp(target);
    }

    @Override
    public void inject(SplashActivity target) {
      injectSplashActivity(target);
    }

    @Override
    public void inject(MainFragment target) {
      injectMainFragment(target);
    }

    @Override
    public void inject(UserProfileFragment target) {
      injectUserProfileFragment(target);
    }

    @Override
    public void inject(IntroductionFragment target) {
      injectIntroductionFragment(target);
    }

    @Override
    public void inject(LanguageSelectionFragment target) {
      injectLanguageSelectionFragment(target);
    }

    @Override
    public void inject(VowelsMainFragment target) {
      injectVowelsMainFragment(target);
    }

    @Override
    public void inject(ConsonantsMainFragment target) {
      injectConsonantsMainFragment(target);
    }

    @Override
    public void inject(GameSelectionListFragment target) {
      injectGameSelectionListFragment(target);
    }

    @Override
    public void inject(GameFragment target) {
      injectGameFragment(target);
    }

    @Override
    public void inject(YoutubeFragment target) {
      injectYoutubeFragment(target);
    }

    @Override
    public void inject(GamePageHolderFragment target) {
      injectGamePageHolderFragment(target);
    }

    @Override
    public void inject(DiscriminationGamePageFragment target) {
      injectDiscriminationGamePageFragment(target);
    }

    @Override
    public void inject(ExposureGamePageFragment target) {
      injectExposureGamePageFragment(target);
    }

    @Override
    public void inject(GameFinishedPageFragment target) {
      injectGameFinishedPageFragment(target);
    }

    @Override
    public void inject(PronunciationGamePageFragment target) {
      injectPronunciationGamePageFragment(target);
    }

    @Override
    public void inject(GameStartedPageFragment target) {
      injectGameStartedPageFragment(target);
    }

    /**
     * Builds a new immutable map on each call, keyed by view-model class, with seven entries; it
     * backs every ViewModelFactory handed to the activity and fragments.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The expected size is only a sizing hint, but a duplicate class key makes build throw, so
      // adding a view model needs one new put with a distinct class. GameSoundViewModel has no
      // stored field and gets its provider from a create call made each time this map is built.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(7).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(LearningViewModel.class, (Provider) learningViewModelProvider).put(LanguageSelectionViewModel.class, (Provider) languageSelectionViewModelProvider).put(GameSelectionViewModel.class, (Provider) gameSelectionViewModelProvider).put(GameViewModel.class, (Provider) gameViewModelProvider).put(GameSoundViewModel.class, (Provider) GameSoundViewModel_Factory.create()).build();
    }

    /**
     * Every injection gets its own factory and map, although the providers inside are the shared
     * fields from initialize, so cached dependencies still come out as the same objects.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The first get on these providers triggers construction: fetching session storage, for
     * instance, first builds SharedPreferenceStorage from the context provider, and both are then
     * cached for the component's lifetime.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectEnvironment(instance, provideAppEnvironmentProvider.get());
      App_MembersInjector.injectSessionStorage(instance, sessionPreferenceStorageProvider
          .get());
      App_MembersInjector.injectDeleteSessionUseCase(instance, deleteSessionUseCaseProvider
          .get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The activity receives only a ViewModelFactory, whose map includes the SplashViewModel
      // provider.
      SplashActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Most fragments get two values: the shared DebugActions from its cached provider, and a newly
     * built ViewModelFactory.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      MainFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      // Receives the LoginViewModel.Factory from factoryProvider rather than the class-keyed
      // factory, and no DebugActions.
      UserProfileFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Like the language-selection screen below, this fragment gets only the map-backed factory and
     * no DebugActions.
     */
    private IntroductionFragment injectIntroductionFragment(IntroductionFragment instance) {
      IntroductionFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private LanguageSelectionFragment injectLanguageSelectionFragment(
        LanguageSelectionFragment instance) {
      LanguageSelectionFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * From here on, each fragment injector follows the same two-step pattern as MainFragment: the
     * shared DebugActions first, then a fresh ViewModelFactory.
     */
    private VowelsMainFragment injectVowelsMainFragment(VowelsMainFragment instance) {
      VowelsMainFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      VowelsMainFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ConsonantsMainFragment injectConsonantsMainFragment(ConsonantsMainFragment instance) {
      ConsonantsMainFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      ConsonantsMainFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private GameSelectionListFragment injectGameSelectionListFragment(
        GameSelectionListFragment instance) {
      GameSelectionListFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      GameSelectionListFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private GameFragment injectGameFragment(GameFragment instance) {
      GameFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      GameFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private YoutubeFragment injectYoutubeFragment(YoutubeFragment instance) {
      YoutubeFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      YoutubeFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private GamePageHolderFragment injectGamePageHolderFragment(GamePageHolderFragment instance) {
      GamePageHolderFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      GamePageHolderFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The game page fragments each get a separate ViewModelFactory, but the providers inside are
     * shared, so pages asking for GameViewModel through their own factories still reach the same
     * database and voice service.
     */
    private DiscriminationGamePageFragment injectDiscriminationGamePageFragment(
        DiscriminationGamePageFragment instance) {
      DiscriminationGamePageFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      DiscriminationGamePageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ExposureGamePageFragment injectExposureGamePageFragment(
        ExposureGamePageFragment instance) {
      ExposureGamePageFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      ExposureGamePageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private GameFinishedPageFragment injectGameFinishedPageFragment(
        GameFinishedPageFragment instance) {
      GameFinishedPageFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      GameFinishedPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private PronunciationGamePageFragment injectPronunciationGamePageFragment(
        PronunciationGamePageFragment instance) {
      PronunciationGamePageFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      PronunciationGamePageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Last of the injectors; supporting a new screen type takes an inject overload on
     * AppComponent, a matching delegating override above, and a private method here.
     */
    private GameStartedPageFragment injectGameStartedPageFragment(GameStartedPageFragment instance) {
      GameStartedPageFragment_MembersInjector.injectDebugActions(instance, provideDebugActionsProvider.get());
      GameStartedPageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }
  }
}
