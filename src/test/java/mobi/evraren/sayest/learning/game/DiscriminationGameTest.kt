/*
 * Plays the discrimination exercise of GameWorld's game over the two-pair list. Exposure is
 * already scored 1/1, so the exercise is open. One test answers the first pair right and the
 * second wrong, then checks the tints, the snackbars, the 1/2 progress and the finish score. The
 * other re-creates the activity on a pair page and again on the finish page, then checks that the
 * game goes on and that its 2 of 2 reaches the game screen as 100 %.
 */
package mobi.evraren.sayest.learning.game

import java.time.Duration
import mobi.evraren.sayest.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 13: the discrimination exercise — hear one of two words and pick it. */
@RunWith(RobolectricTestRunner::class)
class DiscriminationGameTest {
    /**
     * Set by openDiscrimination; tearDown closes it.
     */
    private lateinit var world: GameWorld

    @After
    fun tearDown() = world.close()

    /** Opens the discrimination exercise over two pairs, past its start page. */
    private fun openDiscrimination(): GamePageHolderFragment {
        world = GameWorld()
        world.game(discriminationList = "list_2")
        // Video 0 and exposure 1/1: the finished exposure is what lets discrimination open.
        world.scores(0f, "exp_1" to (1 to 1))
        world.openGameScreen()
        return world.openExercise(R.id.button_discrimination, R.string.title_discrimination)
    }

    @Test
    fun playedWordScoresGreenOtherWordRed() {
        val holder = openDiscrimination()

        val first = world.pageOf(holder, DiscriminationGamePageFragment::class.java).requireView()
        // Choosing before the sound has played is refused with a dialog. The dialog is dismissed
        // so the next taps reach the page.
        world.click(first.findViewById(R.id.button_first_choice))
        assertEquals(world.string(R.string.description_error_play_sound), world.latestDialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        world.answer(first, right = true)
        // The first choice's container carries the result tint: green after the right answer here,
        // red after the wrong one below.
        assertTrue(world.tint(first.findViewById(R.id.first_choice_container), R.color.successGreen))
        assertTrue(world.string(R.string.discrimination_correct) in world.snackbars())
        world.click(first.findViewById(R.id.button_continue))
        // The pager moves on after a delay; 400 ms of looper time covers it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        world.waitFor("the second pair") { world.text(R.id.progress_text)?.takeIf { it == "1/2" } }

        val second = world.pageOf(holder, DiscriminationGamePageFragment::class.java).requireView()
        world.answer(second, right = false)
        assertTrue(world.tint(second.findViewById(R.id.first_choice_container), R.color.failureRed))
        assertTrue(world.string(R.string.discrimination_incorrect) in world.snackbars())
        world.click(second.findViewById(R.id.button_continue))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        world.pageOf(holder, GameFinishedPageFragment::class.java)
        // One right answer out of two gives a score of 1.
        assertEquals(world.string(R.string.game_over_with_score, 1), world.text(R.id.text_description))
    }

    @Test
    fun aGameReCreatedOnThePairAndFinishPagesGoesOnAndStoresItsOwnMaximum() {
        openDiscrimination()
        var holder = world.recreate()
        world.answerRight(holder, 2)
        world.pageOf(holder, GameFinishedPageFragment::class.java)
        holder = world.recreate()
        world.click(world.pageOf(holder, GameFinishedPageFragment::class.java).requireView().findViewById(R.id.button_continue))
        // Two right out of two pairs shows 100 %, so the maximum stays at the list's two pairs
        // across both re-creations.
        world.waitFor("the game screen") { world.text(R.id.text_discrimination_percentage)?.takeIf { it == "100 %" } }
    }
}
