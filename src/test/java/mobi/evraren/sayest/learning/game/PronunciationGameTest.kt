/*
 * Robolectric tests of the pronunciation exercise against a mock speech server. Each take is two
 * taps on a word's record button; the recording is sent by PUT, and the queued JSON response
 * decides what was heard. openPronunciation seeds exposure and discrimination results and opens
 * the exercise, while say waits out earlier messages, queues one response and taps twice. The
 * tests then read the word containers' tints, the snackbars, the server's request log and the
 * recordings folder, whose existence depends on the consent flag GameWorld is built with. Every
 * response must be queued before the tap that stops its take, because the mock server answers
 * requests in queue order.
 */
package mobi.evraren.sayest.learning.game

import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import mobi.evraren.sayest.R
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: the pronunciation exercise — say a word, the speech server recognises it. */
@RunWith(RobolectricTestRunner::class)
class PronunciationGameTest {
    /**
     * Set by openPronunciation, which every test calls first, so tearDown closes the world that
     * test built.
     */
    private lateinit var world: GameWorld

    @After
    fun tearDown() = world.close()

    /** Opens the pronunciation exercise in [world], with exposure and discrimination done. */
    private fun openPronunciation(world: GameWorld): GamePageHolderFragment {
        // Storing the argument in the field is what lets tearDown close this world after the test.
        this.world = world
        world.game()
        world.scores(0f, "exp_1" to (1 to 1), "dis_1" to (1 to 1))
        world.openGameScreen()
        return world.openExercise(R.id.button_pronunciation, R.string.title_pronunciation)
    }

    @Test
    fun blankWrongAndRightRecognitionWithConsentStoresRecordings() {
        openPronunciation(GameWorld(consent = true))
        // From here on, the holder returned by recreate is used, and the one openPronunciation
        // returned is discarded.
        val holder = world.recreate()
        val page = world.pageOf(holder, PronunciationGamePageFragment::class.java).requireView()
        val first = page.findViewById<View>(R.id.first_choice_container)

        say(page, R.id.record_first_container, "")
        world.waitFor("please repeat") { world.string(R.string.pronunciation_please_repeat).takeIf { it in world.snackbars() } }
        // A blank utterance marks the word neither right nor wrong: the container takes neither
        // tint.
        assertFalse(world.tint(first, R.color.failureRed) || world.tint(first, R.color.successGreen))
        // takeRequest gives the oldest recorded request, which is the blank take's, since no
        // earlier take reached the server.
        val request = world.server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/new/speech-api/v1/recognize", request.path)
        // Only the first four bytes of the upload are decoded; they must be the RIFF container
        // header.
        assertEquals("RIFF", request.body.readByteArray().copyOf(4).decodeToString())

        say(page, R.id.record_first_container, "kaala")
        world.waitFor("the wrong word") { first.takeIf { world.tint(it, R.color.failureRed) } }
        // The wrong-word snackbar is formatted with the utterance the server returned.
        assertTrue(world.string(R.string.incorrect_pronunciation, "kaala", 2) in world.snackbars())

        // The alternative answer counts as the word, in any case.
        say(page, R.id.record_first_container, "Kalla")
        world.waitFor("the right word") { first.takeIf { world.tint(it, R.color.successGreen) } }
        // Once a word is recognised, its record button is disabled, so that word cannot be
        // recorded again.
        assertFalse(page.findViewById<View>(R.id.record_first_container).isEnabled)

        // The second word has no alternative answer: a blank result is no match for it.
        say(page, R.id.record_second_container, "")
        world.waitFor("please repeat") { world.string(R.string.pronunciation_please_repeat).takeIf { it in world.snackbars() } }
        assertFalse(world.tint(page.findViewById(R.id.second_choice_container), R.color.successGreen))
        say(page, R.id.record_second_container, "kaala")
        world.waitFor("the second word") { page.findViewById<View>(R.id.second_choice_container).takeIf { world.tint(it, R.color.successGreen) } }
        world.waitFor("the recordings stored") {
            // Five files are expected because say ran five times: blank, wrong and right for the
            // first word, then blank and right for the second; they are stored only because this
            // world has consent.
            File(world.dir, "storage/userRecordings/${GameWorld.USER}/pro_1").list()?.takeIf { it.size == 5 }
        }

        world.click(page.findViewById(R.id.button_continue))
        world.pageOf(holder, GameFinishedPageFragment::class.java)
        // The finish page reports a score of 2 after both words were recognised.
        assertEquals(world.string(R.string.game_over_with_score, 2), world.text(R.id.text_description))
    }

    @Test
    fun withoutConsentTheRecordingIsNotStored() {
        val holder = openPronunciation(GameWorld(consent = false))
        val page = world.pageOf(holder, PronunciationGamePageFragment::class.java).requireView()
        // Here "kala" is accepted for the first word, since the wait ends on the green tint.
        say(page, R.id.record_first_container, "kala")
        world.waitFor("the right word") { page.findViewById<View>(R.id.first_choice_container).takeIf { world.tint(it, R.color.successGreen) } }
        // Without consent, not even the userRecordings folder is created.
        assertFalse(File(world.dir, "storage/userRecordings").exists())
    }

    @Test
    fun aTapStopsTheRunningTakeForItsOwnWordAndLeavingEndsIt() {
        val holder = openPronunciation(GameWorld())
        val page = world.pageOf(holder, PronunciationGamePageFragment::class.java).requireView()
        val (first, second) = listOf(R.id.record_first_container, R.id.record_second_container).map { page.findViewById<View>(it) }
        // Four identical responses are queued up front, so every take in this test is heard as the
        // first word.
        repeat(4) { world.server.enqueue(MockResponse().setBody("""{"hypotheses":[{"utterance":"kala"}]}""")) }

        // The second word's button stops the first word's take, which is recognised as the first word.
        world.click(first)
        // This tap stops the running take for the first word, and that take's response is applied
        // to the first word.
        world.click(second)
        world.waitFor("the first word") { page.findViewById<View>(R.id.first_choice_container).takeIf { world.tint(it, R.color.successGreen) } }

        // A take started 1 s after the last one stopped runs past that one's automatic stop.
        world.click(second)
        world.click(second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        world.click(second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // The third tap came 1000 ms after the second take stopped; 1500 ms later the button still
        // has its default tint, so no result has been applied to the second word yet.
        assertTrue(world.tint(second, R.color.fbutton_default_color))

        // Leaving the exercise during a take ends it; its automatic stop finds nothing left to do.
        world.activity.onBackPressedDispatcher.onBackPressed()
        // The back press returns navigation to the game screen.
        world.waitFor("the game screen") { world.nav().currentDestination?.id?.takeIf { it == R.id.gameFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300))
        // Three requests are expected in all: the first word's take, the take stopped by the
        // second pair of taps, and the take still running when the exercise was left, which is
        // sent as it ends.
        world.waitFor("the last take recognised") { world.server.requestCount.takeIf { it == 3 } }
    }

    /** Records with two taps; the speech server hears [utterance]. */
    private fun say(page: View, button: Int, utterance: String) {
        // The learner pauses between takes, so the earlier take's messages have gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300))
        // The utterance is put into the first hypothesis; an empty string gives a blank result.
        world.server.enqueue(MockResponse().setBody("""{"status":0,"hypotheses":[{"utterance":"$utterance"}],"id":"r"}"""))
        // The first tap starts the take and the second stops it, which sends the recording.
        world.click(page.findViewById(button))
        world.click(page.findViewById(button))
    }
}
