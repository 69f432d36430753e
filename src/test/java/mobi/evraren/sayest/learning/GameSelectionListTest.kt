/*
 * Opens the isolated vowels game list from the vowels hub and checks its rows. The list document
 * is written as a JSON file in the fresh Firebase folder. Scores are written to the score database
 * before the main menu opens: a video score of 1 unlocks the isolated vowels button. Rows are
 * found by their letter, because the list shows the games shuffled. Clicking a row opens the game
 * fragment with that game's id and the list's id.
 */
package mobi.evraren.sayest.learning

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import mobi.evraren.sayest.R
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.learning.game.GameFragmentArgs
import mobi.evraren.sayest.useFreshFirebaseDir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: the game list of the isolated vowels, opened from the vowels hub. */
@RunWith(RobolectricTestRunner::class)
class GameSelectionListTest {

    /**
     * The tall 1200dp screen lets the RecyclerView lay out all eight rows at once; childCount
     * counts only rows that have been laid out.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    fun listShowsTheShuffledGamesWithTheirProgressAndOpensTheClickedGame() {
        val letters = listOf("a", "e", "i", "o", "u", "õ", "ä", "ö")
        useFreshFirebaseDir().document(
            "gameSelectionLists", "vowels_isolated_1",
            """{"id":"vowels_isolated_1","gameSelectionListItems":[${letters.joinToString { """{"subTitle":"$it","gameId":"${it}_1"}""" }}]}"""
        )
        storeScores(row("vowels", "vowels", 1f), row("a_1", "vowels_isolated_1", 0f, 5 to 5, 5 to 5))
        val main = openMainMenu()
        main.clickTo(R.id.button_vowels, R.id.vowelsMainFragment)
        // The isolated vowels button is clicked only once the video percentage shows 100 %, the
        // state in which it is unlocked.
        idleUntil("the vowel games unlocked") { main.text(R.id.text_videos_percentage) == "100 %" }
        main.clickTo(R.id.button_isolated_vowels, R.id.gameSelectionListFragment)

        val rows = main.onScreen<RecyclerView>(R.id.recycler_view)
        // Finds a row by its letter text, not its position, because the order is shuffled.
        fun row(letter: String) = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.letter_text).text == letter }
        idleUntil("the games with their progress") {
            // Waits both for all eight rows and for the a_1 progress text, which arrives after the
            // rows are bound.
            rows.childCount == letters.size && row("a").findViewById<TextView>(R.id.progress_indicator_center_text).text == "40%"
        }
        assertEquals("Isolated vowels", main.text(R.id.text_title))
        val shown = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.letter_text).text.toString() }
        assertEquals(letters.sorted(), shown.sorted())
        // With eight distinct letters, only one of 8! = 40,320 orders matches the document's
        // order, so this rarely fails by chance.
        assertNotEquals(letters, shown)
        // The indicator holds 4 while the centre text reads 40%.
        assertEquals(4, row("a").findViewById<CircularProgressIndicator>(R.id.progress_indicator).progress)

        row("õ").performClick()
        idleUntil("the game") { main.navController.currentDestination?.id == R.id.gameFragment }
        val game = GameFragmentArgs.fromBundle(main.navController.currentBackStackEntry!!.arguments!!)
        // The game gets its own id as gameId and the list's id as hostId.
        assertEquals("õ_1" to "vowels_isolated_1", game.gameId to game.hostId)
    }
}
