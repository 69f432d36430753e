/*
 * Checks which screen the splash routes to. Each test starts with an empty folder for the app's
 * backing data and builds SplashActivity. It then uses follow, which fails unless the next started
 * activity has the expected class. A stored session leads to MainActivity, and its absence leads
 * to OnboardingActivity. idleUntil waits for a known button before asserting on the new screen.
 */
package mobi.evraren.sayest

import android.view.View
import org.robolectric.RuntimeEnvironment
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase
import mobi.evraren.sayest.domain.usecases.auth.SaveSessionUseCase
import mobi.evraren.sayest.login.OnboardingActivity
import mobi.evraren.sayest.main.MainActivity
import mobi.evraren.sayest.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: the splash checks the session and opens onboarding or the main menu. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // Runs before every test, so a session saved by storedSessionLeadsToTheMainMenu never
        // reaches freshInstallLeadsToTheLanguageChoice.
        useFreshFirebaseDir()
    }

    @Test
    fun freshInstallLeadsToTheLanguageChoice() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val onboarding = follow(splash, OnboardingActivity::class.java)
        idleUntil("the language screen") { onboarding.findViewById<View>(R.id.button_en) != null }
        // button_ru is checked only after button_en exists, so both language buttons come from the
        // same inflated layout.
        assertEquals(View.VISIBLE, onboarding.findViewById<View>(R.id.button_ru).visibility)
    }

    @Test
    fun storedSessionLeadsToTheMainMenu() {
        val app = RuntimeEnvironment.getApplication() as App
        // blockingAwait blocks until the Completable completes, so the session is stored before
        // the splash checks for it. An error thrown here fails the test.
        LoginUseCase(SaveSessionUseCase(app.sessionStorage)).execute("ann@example.com", "user-1", "ann@example.com")
            .blockingAwait()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val main = follow(splash, MainActivity::class.java)
        idleUntil("the main menu") { main.findViewById<View>(R.id.button_vowels) != null }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.button_consonants).visibility)
    }
}
