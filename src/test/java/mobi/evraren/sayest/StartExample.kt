/*
 * Starts the app from the splash and saves a PNG of each screen it reaches. The test pauses the
 * choreographer and builds SplashActivity. It then uses the shared helpers: follow takes the
 * intent the splash fires and builds OnboardingActivity from it, and idleUntil waits until the
 * language buttons are inflated. screenshot sizes and lays out the decor view by hand and draws it
 * into a 1080×1920 bitmap, so it works even though no frame is ever scheduled.
 */
package mobi.evraren.sayest

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import mobi.evraren.sayest.login.OnboardingActivity
import mobi.evraren.sayest.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app as the launcher does, with Robolectric as the host: SplashActivity (through App
 * and the manifest), then the activity it opens. A PNG of each screen goes to target/screens/.
 * Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        // Points sayest.firebase.dir at a new empty temp folder before the splash is built, so
        // this run starts from an empty folder.
        useFreshFirebaseDir()
        // The splash keeps itself on screen by cancelling every draw: frames are run by hand here.
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Taken straight after setup, while the splash is still the front screen and before any
        // looper idling lets it move on.
        screenshot(splash, "1-splash")
        val onboarding = follow(splash, OnboardingActivity::class.java)
        // The onboarding content is inflated asynchronously, so the screenshot waits until
        // button_en exists rather than capturing an empty window.
        idleUntil("the language screen") { onboarding.findViewById<android.view.View>(R.id.button_en) != null }
        screenshot(onboarding, "2-onboarding")
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // With frames paused, no layout pass has sized the views. EXACTLY specs at 1080×1920 force
        // the decor view to the same size as the bitmap below, whatever display Robolectric
        // reports.
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory. mkdirs creates target/screens on the
        // first run and does nothing once it exists.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect. use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }
}
