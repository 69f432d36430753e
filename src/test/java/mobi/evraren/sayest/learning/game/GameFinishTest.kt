/*
 * Finishes the discrimination exercise with analytics consent given, and checks what continuing
 * from the finish page sets off. The stored score shows on the game screen, a game_completed event
 * carrying the score is logged, and pronunciation, locked before, now opens.
 */
package mobi.evraren.sayest.learning.game

import mobi.evraren.sayest.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Job 16: the finish page shows the score; continue stores it and the game screen follows. */
@RunWith(RobolectricTestRunner::class)
class GameFinishTest {
    private lateinit var world: GameWorld

    @After
    fun tearDown() = world.close()

    @Test
    fun continueStoresTheScoreAndUnlocksTheNextExercise() {
        // Consent lets the analytics event be logged, which the log check below needs.
        world = GameWorld(consent = true)
        world.game(discriminationList = "list_2")
        world.scores(0f, "exp_1" to (1 to 1))
        world.openGameScreen()
        // Pronunciation stays locked until discrimination has been played.
        world.click(R.id.button_pronunciation)
        assertEquals(world.string(R.string.previous_exercise_unfinished_body), world.latestDialogMessage())
        ShadowDialog.getLatestDialog().dismiss()
        val holder = world.openExercise(R.id.button_discrimination, R.string.title_discrimination)
        world.answerRight(holder, 2)
        val finish = world.pageOf(holder, GameFinishedPageFragment::class.java).requireView()
        // Both pairs answered right give 2.
        assertEquals(world.string(R.string.game_over_with_score, 2), world.text(R.id.text_description))

        world.click(finish.findViewById(R.id.button_continue))
        world.waitFor("the game screen") { world.text(R.id.text_discrimination_percentage)?.takeIf { it == "100 %" } }
        // The event is read from Robolectric's captured log under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("game_completed") && it.msg.contains("game_score=2") })
        world.click(R.id.button_pronunciation)
        world.waitFor("the pronunciation exercise") { world.text(R.id.toolbar_title)?.takeIf { it == world.string(R.string.title_pronunciation) } }
    }
}
