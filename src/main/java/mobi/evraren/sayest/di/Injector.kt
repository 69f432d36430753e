/*
 * Holds the process-wide AppComponent and exposes its injection methods through a global object.
 * buildGraph must run before any inject call. appComponent is lateinit, so reading it earlier
 * throws UninitializedPropertyAccessException. Every inject override forwards to the component
 * unchanged. As a result, this object's methods must stay in step with BaseAppComponent, or the
 * object no longer compiles.
 */
package mobi.evraren.sayest.di

import android.app.Application
import mobi.evraren.sayest.App
import mobi.evraren.sayest.domain.di.UseCaseModule
import mobi.evraren.sayest.infrastructure.di.GatewayModule
import mobi.evraren.sayest.infrastructure.di.MapperModule
import mobi.evraren.sayest.infrastructure.di.PlatformModule
import mobi.evraren.sayest.infrastructure.di.ResourceModule
import mobi.evraren.sayest.infrastructure.di.StorageModule
import mobi.evraren.sayest.learning.ConsonantsMainFragment
import mobi.evraren.sayest.learning.VowelsMainFragment
import mobi.evraren.sayest.learning.YoutubeFragment
import mobi.evraren.sayest.learning.game.DiscriminationGamePageFragment
import mobi.evraren.sayest.learning.game.ExposureGamePageFragment
import mobi.evraren.sayest.learning.game.GameFinishedPageFragment
import mobi.evraren.sayest.learning.game.GameFragment
import mobi.evraren.sayest.learning.game.GamePageHolderFragment
import mobi.evraren.sayest.learning.game.GameStartedPageFragment
import mobi.evraren.sayest.learning.game.PronunciationGamePageFragment
import mobi.evraren.sayest.learning.selection.GameSelectionListFragment
import mobi.evraren.sayest.login.IntroductionFragment
import mobi.evraren.sayest.login.LanguageSelectionFragment
import mobi.evraren.sayest.login.UserProfileFragment
import mobi.evraren.sayest.main.MainFragment
import mobi.evraren.sayest.splash.SplashActivity

object Injector : BaseAppComponent {

    /**
     * Replaced as a whole if buildGraph runs again. Objects injected before that keep references
     * from the earlier graph, including its singletons.
     */
    private lateinit var appComponent: AppComponent

    fun buildGraph(application: Application) {
        // The Kotlin object modules are passed as their single instances. AppModule is the one
        // module here that takes a constructor argument, the Application behind the context and
        // database. ViewModelModule and BuildVariantModule are not listed because AppModule
        // includes them.
        appComponent = DaggerAppComponent
            .builder()
            .resourceModule(ResourceModule)
            .mapperModule(MapperModule)
            .appModule(AppModule(application))
            .platformModule(PlatformModule)
            .useCaseModule(UseCaseModule)
            .gatewayModule(GatewayModule)
            .storageModule(StorageModule)
            .build()
    }

    /**
     * Each override returns Unit from the component call, so these can be expression bodies with
     * no added logic.
     */
    override fun inject(target: App) = appComponent.inject(target)

    override fun inject(target: SplashActivity) = appComponent.inject(target)

    override fun inject(target: MainFragment) = appComponent.inject(target)

    override fun inject(target: VowelsMainFragment) = appComponent.inject(target)

    override fun inject(target: ConsonantsMainFragment) = appComponent.inject(target)

    override fun inject(target: UserProfileFragment) = appComponent.inject(target)

    override fun inject(target: LanguageSelectionFragment) = appComponent.inject(target)

    override fun inject(target: GameSelectionListFragment) = appComponent.inject(target)

    override fun inject(target: GameFragment) = appComponent.inject(target)

    override fun inject(target: YoutubeFragment) = appComponent.inject(target)

    override fun inject(target: GamePageHolderFragment) = appComponent.inject(target)

    override fun inject(target: DiscriminationGamePageFragment) = appComponent.inject(target)

    override fun inject(target: ExposureGamePageFragment) = appComponent.inject(target)

    override fun inject(target: GameFinishedPageFragment) = appComponent.inject(target)

    override fun inject(target: PronunciationGamePageFragment) = appComponent.inject(target)

    override fun inject(target: IntroductionFragment) = appComponent.inject(target)

    override fun inject(target: GameStartedPageFragment) = appComponent.inject(target)
}
