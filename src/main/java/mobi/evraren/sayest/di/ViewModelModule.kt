/*
 * Registers each screen's view model in a Dagger multibound map keyed by its class, so code
 * holding that map can look up a provider for the requested ViewModel type. The @Binds methods
 * must be abstract, and a Kotlin object cannot declare abstract members. For that reason they live
 * in the nested Definitions interface, which the object's module includes. Each bound view model
 * must be constructor-injectable for its binding to resolve.
 */
package mobi.evraren.sayest.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import mobi.evraren.sayest.di.annotations.ViewModelKey
import mobi.evraren.sayest.learning.LearningViewModel
import mobi.evraren.sayest.learning.game.GameSoundViewModel
import mobi.evraren.sayest.learning.game.GameViewModel
import mobi.evraren.sayest.learning.selection.GameSelectionViewModel
import mobi.evraren.sayest.login.LanguageSelectionViewModel
import mobi.evraren.sayest.main.MainViewModel
import mobi.evraren.sayest.splash.SplashViewModel

@Module(includes = [ViewModelModule.Definitions::class])
object ViewModelModule {

    @Module
    interface Definitions {

        /**
         * The ViewModelKey class must match the parameter type; otherwise a lookup by that class
         * returns a different view model.
         */
        @Binds
        @IntoMap
        @ViewModelKey(SplashViewModel::class)
        fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(MainViewModel::class)
        fun bindMainViewModel(viewModel: MainViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(LanguageSelectionViewModel::class)
        fun bindLanguageSelectionViewModel(viewModel: LanguageSelectionViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(GameSelectionViewModel::class)
        fun bindGameSelectionViewModel(viewModel: GameSelectionViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(GameViewModel::class)
        fun bindGameViewModel(viewModel: GameViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(LearningViewModel::class)
        fun bindLearningViewModel(viewModel: LearningViewModel): ViewModel

        @Binds
        @IntoMap
        @ViewModelKey(GameSoundViewModel::class)
        fun bindGameSoundViewModel(viewModel: GameSoundViewModel): ViewModel
    }
}
