/*
 * Onboarding helpers shared with other tests, plus tests of the language and consent screens.
 * Choosing a language recreates OnboardingActivity, so Screens records the newest created activity
 * to stand in for a reference that would go stale. startOnboarding must run first: it resets the
 * Firebase folder, starts tracking and follows SplashActivity into onboarding. destination reads
 * the current navigation screen, dialogMessage reads the showing dialog, and stored reads raw
 * preference values, which hold JSON text. openProfile chains the language, consent and continue
 * taps that UserProfileTest builds on.
 */
package mobi.evraren.sayest.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import mobi.evraren.sayest.R
import mobi.evraren.sayest.follow
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.splash.SplashActivity
import mobi.evraren.sayest.useFreshFirebaseDir
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The activity most recently created (a language change recreates the onboarding activity). */
internal object Screens : Application.ActivityLifecycleCallbacks {
    /**
     * Null until an activity is created after track; each later creation overwrites it, so it
     * holds the newest one.
     */
    var current: Activity? = null
    /**
     * current is cleared before registering, so an activity left over from an earlier test is
     * never mistaken for a new one.
     */
    fun track() = run { current = null }.also { RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this) }
    override fun onActivityCreated(activity: Activity, state: Bundle?) { current = activity }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Starts the app with no session, as the launcher does, and waits for the language screen. */
internal fun startOnboarding(): OnboardingActivity {
    useFreshFirebaseDir()
    Screens.track()
    // setup drives the splash through create, start and resume; follow then takes the activity it
    // starts, which is onboarding when there is no session.
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val onboarding = follow(splash, OnboardingActivity::class.java)
    // The language screen's views appear only after navigation settles, hence the wait.
    idleUntil("the language screen") { onboarding.findViewById<View>(R.id.button_en) != null }
    return onboarding
}

/**
 * Gives the current destination id, or null when there is none yet; the cast fails if
 * navigationHostFragment is not a NavHostFragment.
 */
internal fun destination(activity: AppCompatActivity): Int? =
    (activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment)
        .navController.currentDestination?.id

/** Language screen -> English -> introduction; consent ticked -> the profile screen. */
internal fun openProfile(onboarding: OnboardingActivity) {
    onboarding.findViewById<View>(R.id.button_en).performClick()
    idleUntil("the introduction") { onboarding.findViewById<View>(R.id.checkbox_consent) != null }
    // performClick toggles the checkbox, so this ticks consent only if it starts unticked.
    onboarding.findViewById<CheckBox>(R.id.checkbox_consent).performClick()
    onboarding.findViewById<View>(R.id.button_continue).performClick()
    idleUntil("the profile screen") { onboarding.findViewById<View>(R.id.user_profile_button_continue) != null }
}

/** The message of the dialog on screen, or null. */
internal fun dialogMessage(): String? =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The value stored under [key] by the app's SharedPreferenceStorage (JSON text). */
internal fun stored(key: String): String? =
    RuntimeEnvironment.getApplication().getSharedPreferences("sayest_storage", Context.MODE_PRIVATE)
        .getString(key, null)

/** Jobs 2 and 3: language choice and consent on the onboarding screens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private lateinit var onboarding: OnboardingActivity

    @Before
    fun setUp() {
        // Each test begins on the language screen with a fresh onboarding activity.
        onboarding = startOnboarding()
    }

    @Test
    fun languageButtonsOpenTheIntroductionInThatLanguage() {
        // Choosing Russian recreates the activity, so the wait looks in Screens for a new instance
        // instead of using onboarding.
        onboarding.findViewById<View>(R.id.button_ru).performClick()
        idleUntil("the introduction in Russian") {
            val activity = Screens.current as? OnboardingActivity
            // The old activity may still be current for a while; identity, finishing state and the
            // presence of the consent checkbox together pick out the recreated one on the
            // introduction.
            activity != null && activity !== onboarding && !activity.isFinishing &&
                activity.findViewById<View>(R.id.checkbox_consent) != null
        }
        val russian = Screens.current as OnboardingActivity
        assertEquals(R.id.introductionFragment, destination(russian))
        assertEquals("ru", russian.currentLanguage.language)
        // Both the activity's language and its resources' configuration are checked, so the locale
        // really reaches resource lookup.
        assertEquals("ru", russian.resources.configuration.locales[0].language)
        // The exact Russian text shows that the strings come from the Russian resources.
        assertEquals("Я согласен(на) на сохранение и использование моих данных для исследований",
            russian.findViewById<CheckBox>(R.id.checkbox_consent).text.toString())

        // Back returns to the language screen in the same Russian activity, before English
        // recreates it again.
        russian.onBackPressedDispatcher.onBackPressed()
        idleUntil("the language screen") { russian.findViewById<View>(R.id.button_en) != null }
        russian.findViewById<View>(R.id.button_en).performClick()
        idleUntil("the introduction in English") {
            val activity = Screens.current as? OnboardingActivity
            // Here the earlier activity is told apart by identity only; its finishing state is not
            // checked.
            activity != null && activity !== russian && activity.findViewById<View>(R.id.checkbox_consent) != null
        }
        val english = Screens.current as OnboardingActivity
        assertEquals(R.id.introductionFragment, destination(english))
        assertEquals("en", english.currentLanguage.language)
        assertEquals("en", english.resources.configuration.locales[0].language)
    }

    @Test
    fun continueWithoutConsentShowsTheDialogAndStaysWithConsentOpensTheProfile() {
        onboarding.findViewById<View>(R.id.button_en).performClick()
        idleUntil("the introduction") { onboarding.findViewById<View>(R.id.button_continue) != null }

        onboarding.findViewById<View>(R.id.button_continue).performClick()
        idleUntil("the consent dialog") { dialogMessage() != null }
        // Continuing without consent shows this message and leaves navigation on the introduction.
        assertEquals(onboarding.getString(R.string.consent_body_introduction), dialogMessage())
        assertEquals(R.id.introductionFragment, destination(onboarding))
        // Stored values are JSON text, so the boolean reads as the string "false".
        assertEquals("false", stored("KEY_CAN_PERSIST"))

        // Once the dialog is gone, ticking consent and continuing reaches the profile screen and
        // stores "true".
        ShadowDialog.getLatestDialog().dismiss()
        onboarding.findViewById<CheckBox>(R.id.checkbox_consent).performClick()
        onboarding.findViewById<View>(R.id.button_continue).performClick()
        idleUntil("the profile screen") { destination(onboarding) == R.id.createAccountFragment }
        assertEquals("true", stored("KEY_CAN_PERSIST"))
    }
}
