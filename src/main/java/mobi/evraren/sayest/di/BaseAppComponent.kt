/*
 * Lists the member-injection entry points: the application class, the splash activity, and
 * fragments for the main, learning, game, selection and login screens. AppComponent extends it, so
 * Dagger generates an implementation of each method. Injector also implements it by forwarding
 * every call to that component, which lets a screen call Injector.inject(this) without holding the
 * graph. A new injectable screen needs an overload here, and Injector must then override it too.
 */
package mobi.evraren.sayest.di

import mobi.evraren.sayest.App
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

interface BaseAppComponent {

    /**
     * The overload is chosen by the static type of the target, so each injected class needs its
     * own method.
     */
    fun inject(target: App)

    fun inject(target: SplashActivity)

    fun inject(target: MainFragment)

    fun inject(target: VowelsMainFragment)

    fun inject(target: ConsonantsMainFragment)

    fun inject(target: UserProfileFragment)

    fun inject(target: LanguageSelectionFragment)

    fun inject(target: GameSelectionListFragment)

    fun inject(target: GameFragment)

    fun inject(target: YoutubeFragment)

    fun inject(target: GamePageHolderFragment)

    fun inject(target: DiscriminationGamePageFragment)

    fun inject(target: ExposureGamePageFragment)

    fun inject(target: GameFinishedPageFragment)

    fun inject(target: PronunciationGamePageFragment)

    fun inject(target: IntroductionFragment)

    fun inject(target: GameStartedPageFragment)
}
