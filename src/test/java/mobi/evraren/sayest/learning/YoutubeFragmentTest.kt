/*
 * Drives the theory video screen inside a real MainActivity, with the test playing the web page's
 * side by hand. It finds the player's WebView, takes the YouTubePlayerBridge registered on it, and
 * calls the bridge's send methods to report readiness, duration and playing time. The player's
 * replies appear as the javascript: URLs that ShadowWebView records. openVideos must come before
 * play, and storedOnStop runs only while the video screen is showing. The one test covers the 80 %
 * gate, moving on to the second video, full screen, and the score stored on leaving.
 */
package mobi.evraren.sayest.learning

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.time.Duration
import mobi.evraren.sayest.R
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.main.MainActivity
import mobi.evraren.sayest.useFreshFirebaseDir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** Job 9: the theory videos, with the test playing the YouTube page through the player's JavaScript bridge. */
@RunWith(RobolectricTestRunner::class)
class YoutubeFragmentTest {

    /**
     * Searches the view tree depth first for the first WebView; gives null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** Opens the vowel videos and plays the page's part up to "ready"; gives the page's side. */
    private fun MainActivity.openVideos(): Pair<YouTubePlayerBridge, ShadowWebView> {
        clickTo(R.id.button_introductory_videos, R.id.youtubeFragment)
        // The system's part: the connectivity broadcast the player waits for before loading its page.
        sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Waits until the WebView exists and carries the interface the player page calls into.
        // Only then can the test speak for the page.
        idleUntil("the player page") { webView(screen()!!.requireView())?.let { shadowOf(it).getJavascriptInterface("YouTubePlayerBridge") } != null }
        val page = shadowOf(webView(screen()!!.requireView())!!)
        val bridge = page.getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Same order as a loading page: API ready, then player ready, then the 200 s duration that
        // the progress checks below are scaled to.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        bridge.sendVideoDuration("200")
        // Cueing at 0.0 starts the first video from its beginning.
        idleUntil("the first video cued") { page.lastLoadedUrl == "javascript:cueVideo('K7WcGe6t3I8', 0.0)" }
        return bridge to page
    }

    private fun MainActivity.play(bridge: YouTubePlayerBridge, second: Int) {
        // The bar shows the share of the 200 s duration in percent, so second 160 waits for a
        // progress of 80.
        bridge.sendVideoCurrentTime("$second")
        idleUntil("second $second") { onScreen<LinearProgressIndicator>(R.id.progress_bar).progress == second / 2 }
    }

    /**
     * The label lives inside the progress button's own layout, which is why the library's id is
     * used.
     */
    private fun MainActivity.nextButtonText() =
        onScreen<View>(R.id.button_next_video).findViewById<android.widget.TextView>(mobi.evraren.progressbutton.R.id.progress_button_text).text.toString()

    private fun MainActivity.withinScreen(view: View): Boolean {
        // True when the view's rectangle, in window coordinates, lies wholly inside the decor
        // view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.decorView.width && at[1] + view.height <= window.decorView.height
    }

    /** Lays the screen out, then taps the middle of the view [id] where it lies, as a finger does. */
    private fun MainActivity.tap(id: Int) {
        // Positions are read from the laid-out screen, so any pending layout is finished first.
        idleUntil("the layout") { !window.decorView.isLayoutRequested }
        val view = onScreen<View>(id)
        assertTrue("the view lies within the screen", withinScreen(view))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Sends down and then up at the view's centre to the decor view. The touch goes through
        // the hierarchy's hit testing as a real tap does, unlike performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        // Waits again for the layout the tap may set off, such as the switch to full screen.
        idleUntil("the layout") { !window.decorView.isLayoutRequested }
    }

    /** Runs [leave] (which stops the video screen) and waits until the stop has stored the score. */
    private fun MainActivity.storedOnStop(leave: () -> Unit): Float {
        val scores = (screen() as YoutubeFragment).viewModel.videoPercentage
        var seen = 0
        // LiveData hands a new observer any value it already holds, so that value is counted
        // first. A count above 1 means the stop posted a new percentage.
        val count = androidx.lifecycle.Observer<Float> { seen++ }
        scores.observeForever(count)
        leave()
        idleUntil("the video score stored") { seen > 1 }
        scores.removeObserver(count)
        // Reads back the vowels row the test seeded, after the stop has written it.
        return storedScore("vowels")!!.videoScore
    }

    @Test
    fun videosFollowTheProgressUnlockAt80PercentCueTheNextToggleFullScreenAndStoreTheScore() {
        useFreshFirebaseDir()
        // The stored video score starts at 0.9, so the later checks show when it is kept and when
        // it is raised.
        storeScores(row("vowels", "vowels", 0.9f))
        val main = openMainMenu()
        main.clickTo(R.id.button_vowels, R.id.vowelsMainFragment)
        var (bridge, page) = main.openVideos()
        // With more videos still to come the button reads Next video; on the last one it reads
        // Continue.
        assertEquals("Next video", main.nextButtonText())

        // 100 of 200 s is 50 %, below the gate, so the button is disabled and a click only shows
        // the message.
        main.play(bridge, 100)
        assertFalse(main.onScreen<View>(R.id.button_next_video).isEnabled)
        main.onScreen<View>(R.id.button_next_video).performClick()
        idleUntil("the watch-first message") {
            main.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
                ?.text?.toString() == "Please watch at least 80% of the video first."
        }
        // 160 of 200 s is exactly 80 %, which unlocks the button.
        main.play(bridge, 160)
        assertTrue(main.onScreen<View>(R.id.button_next_video).isEnabled)
        main.onScreen<View>(R.id.button_next_video).performClick()
        idleUntil("the second video cued") { page.lastLoadedUrl == "javascript:cueVideo('_SgbdOChFjw', 0.0)" }
        assertEquals("Continue", main.nextButtonText())
        // The second video has to be watched too: the gate, button and bar start over.
        assertFalse(main.onScreen<View>(R.id.button_next_video).isEnabled)
        assertEquals(0, main.onScreen<LinearProgressIndicator>(R.id.progress_bar).progress)

        // The watch-first message has gone by the time the learner reaches for full screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Full screen stretches the player over the whole window height, hides the toolbar,
        // picture and button, and asks for landscape. A second tap brings them back, in portrait.
        main.tap(R.id.button_fullscreen)
        assertTrue(main.onScreen<YouTubePlayerView>(R.id.youtube_player_view).isFullScreen())
        assertEquals(main.window.decorView.height, main.onScreen<View>(R.id.youtube_player_view).height)
        for (id in listOf(R.id.toolbar, R.id.image_lower, R.id.button_next_video)) assertEquals(View.GONE, main.onScreen<View>(id).visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        main.tap(R.id.button_fullscreen)
        assertFalse(main.onScreen<YouTubePlayerView>(R.id.youtube_player_view).isFullScreen())
        for (id in listOf(R.id.toolbar, R.id.image_lower, R.id.button_next_video, R.id.progress_bar)) {
            assertEquals(View.VISIBLE, main.onScreen<View>(id).visibility)
            assertTrue(main.withinScreen(main.onScreen(id)))
        }
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertTrue(main.screen() is YoutubeFragment)

        // Continue after the last video closes the screen; 0.85 does not lower the stored 0.9.
        main.play(bridge, 170)
        assertEquals(0.9f, main.storedOnStop {
            main.onScreen<View>(R.id.button_next_video).performClick()
            idleUntil("back at the hub") { main.screen() is VowelsMainFragment }
        }, 0f)

        // Above 0.9 is stored as 1, also when leaving with back.
        bridge = main.openVideos().first
        // 182 of 200 s is 0.91.
        main.play(bridge, 182)
        assertEquals(1f, main.storedOnStop { main.back(R.id.vowelsMainFragment) }, 0f)
    }
}
