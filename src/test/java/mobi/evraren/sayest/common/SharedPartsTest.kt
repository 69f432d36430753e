/*
 * Exercises the pieces the screens share. ProgressButton's states are checked on the main menu's
 * vowels button. A one-shot navigation event must not replay when MainActivity is recreated and
 * the user returns to the menu. Bus delivery is checked with a recording Listener. The restart
 * flow triggers when an error with the LOCAL_UNAUTHORIZED code passes through backgroundToMain.
 * Most tests first store a session with logIn and open the main menu, so the screens under test
 * are the logged-in ones.
 */
package mobi.evraren.sayest.common

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.rxjava3.core.Completable
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import mobi.evraren.progressbutton.ProgressButton
import mobi.evraren.sayest.App
import mobi.evraren.sayest.R
import mobi.evraren.sayest.common.eventbus.DataEvent
import mobi.evraren.sayest.common.eventbus.Bus
import mobi.evraren.sayest.common.eventbus.Event
import mobi.evraren.sayest.common.util.backgroundToMain
import mobi.evraren.sayest.domain.entities.DomainException
import mobi.evraren.sayest.domain.entities.ErrorCode
import mobi.evraren.sayest.domain.usecases.auth.LoginUseCase
import mobi.evraren.sayest.domain.usecases.auth.SaveSessionUseCase
import mobi.evraren.sayest.follow
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.login.OnboardingActivity
import mobi.evraren.sayest.main.MainActivity
import mobi.evraren.sayest.splash.SplashActivity
import mobi.evraren.sayest.useFreshFirebaseDir
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import mobi.evraren.progressbutton.R as ButtonR

/** Job 18: the parts the screens share (ProgressButton, SingleEvent, Bus, LogoutMonitor). */
@RunWith(RobolectricTestRunner::class)
class SharedPartsTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun setUp() {
        useFreshFirebaseDir()
    }

    /**
     * Stores a session through the same use cases the app uses. blockingAwait ensures it is saved
     * before any activity is built.
     */
    private fun logIn() =
        LoginUseCase(SaveSessionUseCase(app.sessionStorage)).execute("ann@example.com", "user-1", "ann@example.com")
            .blockingAwait()

    private fun openMainMenu(): MainActivity {
        logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the main menu") { main.findViewById<View>(R.id.button_vowels) != null }
        return main
    }

    /**
     * Gives null when no destination is current.
     */
    private fun currentDestination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.navigationHostFragment) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun mainMenuButtonShowsItsTextAndProgressState() {
        val button = openMainMenu().findViewById<ProgressButton>(R.id.button_vowels)
        val text = button.findViewById<TextView>(ButtonR.id.progress_button_text)
        val progress = button.findViewById<MaterialProgressBar>(ButtonR.id.progress_button_progress)
        val white = app.getColor(R.color.white)
        assertEquals(app.getString(R.string.title_open_vowels), text.text.toString())
        // textSize is in pixels, so 16sp is converted with scaledDensity; at a scaledDensity of 1
        // the expected value is 16f.
        assertEquals(16f * app.resources.displayMetrics.scaledDensity, text.textSize)
        assertEquals(white, text.currentTextColor)
        assertEquals(white, progress.supportIndeterminateTintList!!.defaultColor)
        // The progress bar starts GONE, so it takes no space until showProgress.
        assertEquals(View.GONE, progress.visibility)

        button.showProgress()
        // INVISIBLE, unlike GONE, keeps the text's space in layout while the spinner shows.
        assertEquals(View.INVISIBLE, text.visibility)
        assertEquals(View.VISIBLE, progress.visibility)
        assertFalse(button.isEnabled)
        // The custom state_progress state lets drawable selectors style the button while it is
        // busy. hideProgress removes it again.
        assertTrue(button.drawableState.contains(ButtonR.attr.state_progress))

        button.hideProgress()
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(View.GONE, progress.visibility)
        assertTrue(button.isEnabled)
        assertFalse(button.drawableState.contains(ButtonR.attr.state_progress))
    }

    @Test
    fun handledEventIsNotRepeatedWhenTheScreenComesBack() {
        logIn()
        // The controller is kept, rather than only the activity, so the same activity can be
        // recreated later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil("the main menu") { controller.get().findViewById<View>(R.id.button_vowels) != null }
        controller.get().findViewById<View>(R.id.button_vowels).performClick()
        idleUntil("the vowels screen") { currentDestination(controller.get()) == R.id.vowelsMainFragment }

        // The recreated main menu observes the view model's last event again when it comes back.
        controller.recreate()
        idleUntil("the recreated vowels screen") { currentDestination(controller.get()) == R.id.vowelsMainFragment }
        // Goes back from the vowels screen to the main menu of the recreated activity.
        controller.get().onBackPressedDispatcher.onBackPressed()
        idleUntil("the main menu again") { controller.get().findViewById<View>(R.id.button_vowels)?.isShown == true }
        // One more idle pass runs anything posted after the menu appears. A replayed event would
        // have navigated to the vowels screen again before the assert below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainFragment, currentDestination(controller.get()))
    }

    /**
     * Records every delivered event in arrival order. It has one handler for DataEvent<String> and
     * one for Event.
     */
    class Listener {
        val events = mutableListOf<Any>()

        @Subscribe
        fun onData(event: DataEvent<String>) {
            events += event
        }

        @Subscribe
        fun onEvent(event: Event) {
            events += event
        }
    }

    @Test
    fun busDeliversToSubscribedObjectsOnlyOnceEach() {
        val subscribed = Listener()
        val unsubscribed = Listener()
        val never = Listener()
        Bus.subscribe(subscribed)
        // Subscribing twice must still give a single delivery per post.
        Bus.subscribe(subscribed)
        Bus.subscribe(unsubscribed)
        // Unsubscribed before any post, so it must receive nothing.
        Bus.unsubscribe(unsubscribed)
        try {
            val data = DataEvent("ready")
            val error = Event(IllegalStateException("offline"))
            Bus.post(data)
            Bus.post(error)

            // Event inheritance is off: the DataEvent reaches only the DataEvent handler.
            assertEquals(listOf(data, error), subscribed.events)
            assertTrue(unsubscribed.events.isEmpty())
            // Never subscribed at all, so it must receive nothing.
            assertTrue(never.events.isEmpty())
        } finally {
            // Bus is a shared object, so the listener is removed even when an assert fails,
            // keeping it out of later tests.
            Bus.unsubscribe(subscribed)
        }
    }

    /**
     * Passes a failing Completable through backgroundToMain and waits until the error callback has
     * run on the main looper. Only the error code differs between calls.
     */
    private fun failBackgroundToMain(code: ErrorCode) {
        var delivered = false
        Completable.error(DomainException(code)).backgroundToMain().subscribe({}, { delivered = true })
        idleUntil("the error on the main thread") { delivered }
    }

    /**
     * Idles for a fixed time with no exit condition, for checks that something does not happen.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Waits until the application context has started an activity and the stored session is gone,
     * then returns that intent.
     */
    private fun awaitRestart(): Intent {
        var intent: Intent? = null
        idleUntil("the restart") {
            intent = shadowOf(app).nextStartedActivity
            // Both conditions must hold in the same pass, so the intent is checked only after
            // logout has cleared the session.
            intent != null && app.sessionStorage.load() == null
        }
        return intent!!
    }

    @Test
    fun unauthorizedErrorLogsOutAndRestartsIntoOnboardingOnceUntilReset() {
        openMainMenu()
        // An error with a code other than LOCAL_UNAUTHORIZED neither clears the session nor starts
        // anything.
        failBackgroundToMain(ErrorCode.UNKNOWN)
        idleFor(300)
        assertNotNull(app.sessionStorage.load())
        assertNull(shadowOf(app).nextStartedActivity)

        failBackgroundToMain(ErrorCode.LOCAL_UNAUTHORIZED)
        val restart = awaitRestart()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // NEW_TASK together with CLEAR_TASK removes the existing task, so the splash starts alone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        // With the session cleared, the splash routes to onboarding.
        follow(splash, OnboardingActivity::class.java)

        // A second unauthorized error before any screen resets the monitor is ignored.
        logIn()
        // A fresh session is stored, yet this error is ignored, because no screen has reset the
        // monitor since the last logout.
        failBackgroundToMain(ErrorCode.LOCAL_UNAUTHORIZED)
        idleFor(300)
        assertNotNull(app.sessionStorage.load())
        assertNull(shadowOf(app).nextStartedActivity)

        // The main menu resets it, so the next one logs out again.
        openMainMenu()
        // The main menu has just reset the monitor, so this error logs out and restarts again.
        failBackgroundToMain(ErrorCode.LOCAL_UNAUTHORIZED)
        assertEquals(SplashActivity::class.java.name, awaitRestart().component!!.className)
    }
}
