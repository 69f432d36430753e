/*
 * Opens GameWorld's game screen over different stored scores. It checks the percentages, which
 * exercises are locked, the dialogs a locked or replayable exercise shows, and where an open
 * exercise leads. Each test builds its own GameWorld, which tearDown closes. Analytics is checked
 * through the captured log, and an event is expected only when consent is given.
 */
package mobi.evraren.sayest.learning.game

import android.view.View
import mobi.evraren.sayest.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Job 11: the game screen, its locks and dialogs, and the exercise holder it opens. */
@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    private lateinit var world: GameWorld

    @After
    fun tearDown() = world.close()

    @Test
    fun scoresSetPercentagesLocksAndPlayAgain() {
        world = GameWorld()
        world.game(videos = listOf("vid_en"), discriminationList = "list_2")
        // Points over maximum give the percentages: 3/4 is 75 %, 4/5 is 80 %, 1/2 is 50 %. A video
        // score of 1 gives 100 %.
        world.scores(1f, "exp_1" to (3 to 4), "dis_1" to (4 to 5), "pro_1" to (1 to 2))
        world.openGameScreen()

        assertEquals(world.string(R.string.game_generic_description, "A and O"), world.text(R.id.text_description))
        // The test waits for the pronunciation percentage because the percentages can appear after
        // the screen does.
        world.waitFor("the percentages") { world.text(R.id.text_pronunciation_percentage)?.takeIf { it.isNotEmpty() } }
        assertEquals("100 %", world.text(R.id.text_theory_percentage))
        assertEquals("75 %", world.text(R.id.text_exposure_percentage))
        assertEquals("80 %", world.text(R.id.text_discrimination_percentage))
        assertEquals("50 %", world.text(R.id.text_pronunciation_percentage))
        // No consent: no analytics event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").none { it.msg.contains("open_game") })

        // Pronunciation scored 0.5, so mixed mode stays locked.
        world.click(R.id.button_mixed_mode)
        assertEquals(world.string(R.string.previous_exercise_unfinished_body), world.latestDialogMessage())
        assertEquals(R.id.gameFragment, world.nav().currentDestination?.id)
        ShadowDialog.getLatestDialog().dismiss()

        // Discrimination scored 0.8: asked to play again, then the holder opens it.
        world.click(R.id.button_discrimination)
        // An exercise already played below full marks asks whether to play again, naming its
        // percentage.
        assertEquals(world.string(R.string.play_again_description, "80"), world.latestDialogMessage())
        world.click((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        world.waitFor("the exercise") { world.text(R.id.toolbar_title)?.takeIf { it == world.string(R.string.title_discrimination) } }
        // list_2 has two pairs, so discrimination counts 0/2.
        assertEquals("0/2", world.text(R.id.progress_text))
    }

    @Test
    fun unwatchedVideoLocksExposureAndTheoryOpensTheVideosWithConsentTracked() {
        world = GameWorld(consent = true)
        world.game(videos = listOf("vid_en"))
        // Only a half-watched video, and no exercise scores.
        world.scores(0.5f)
        world.openGameScreen()
        world.waitFor("the video percentage") { world.text(R.id.text_theory_percentage)?.takeIf { it == "50 %" } }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("open_game") && it.msg.contains("g_1") })

        world.click(R.id.button_exposure)
        // Exposure stays locked behind the video, and the message says so.
        assertEquals(world.string(R.string.youtube_video_progress_check), world.latestDialogMessage())
        assertEquals(R.id.gameFragment, world.nav().currentDestination?.id)
        ShadowDialog.getLatestDialog().dismiss()

        world.click(R.id.button_theory)
        world.waitFor("the videos") { world.nav().currentDestination?.id?.takeIf { it == R.id.youtubeFragment } }
        // The theory button passes the game's English video ids as vid_ids.
        assertEquals(listOf("vid_en"), world.nav().currentBackStackEntry!!.arguments!!.getStringArray("vid_ids")!!.toList())
    }

    @Test
    fun gameWithoutVideosHidesTheoryAndOpensOnlyExposure() {
        world = GameWorld()
        world.game()
        world.openGameScreen()
        world.settle()
        // With no videos the theory row is hidden.
        assertEquals(View.GONE, world.activity.findViewById<View>(R.id.theory_button_container).visibility)

        world.click(R.id.button_discrimination)
        // Discrimination is locked until exposure has been played.
        assertEquals(world.string(R.string.previous_exercise_unfinished_body), world.latestDialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        world.click(R.id.button_exposure)
        world.waitFor("the exposure exercise") { world.text(R.id.toolbar_title)?.takeIf { it == world.string(R.string.title_exposure) } }
        // list_1 has one pair, so the exercise counts 0/1.
        assertEquals("0/1", world.text(R.id.progress_text))
    }
}
