/*
 * Holds the system splash screen while the view model checks the session, then starts the main
 * screen on success or onboarding otherwise, and finishes so that back does not return here.
 */
package mobi.evraren.sayest.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import javax.inject.Inject
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.BaseMvvmActivity
import mobi.evraren.sayest.common.ViewModelFactory
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.login.OnboardingActivity
import mobi.evraren.sayest.main.MainActivity

class SplashActivity : BaseMvvmActivity(R.layout.activity_splash) {

    @Inject
    lateinit var factory: ViewModelFactory

    override val viewModel: SplashViewModel by viewModels { factory }

    init {
        // This runs during construction, so factory is set before the lazy viewModel delegate
        // first reads it.
        Injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // Started from the launcher on top of an existing task: just return to that task
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }

        // The condition is always true, so the splash stays until navigation finishes this
        // activity; a relaunch on top of an existing task never gets this far.
        splashScreen.setKeepOnScreenCondition { true }
        initViewModel()
    }

    private fun initViewModel() {
        onEachEvent(viewModel.action) { action ->
            val intent = when (action) {
                SplashViewModel.Action.LaunchApplication -> MainActivity.getIntent(this)
                SplashViewModel.Action.LaunchLanguageSelection -> OnboardingActivity.getIntent(this)
            }
            startActivity(intent)
            finish()
        }
    }
}
