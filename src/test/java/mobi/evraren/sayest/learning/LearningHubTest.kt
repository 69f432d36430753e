/*
 * Checks the vowels and consonants hubs. setUp writes three learning-game documents, each naming a
 * mixed-mode pair game. Each test stores score rows, opens the main menu, enters a hub and waits
 * for its three percentage texts. It then checks which buttons are clickable at those scores and
 * what arguments each button passes on. The last test deletes a game document and adds another one
 * while the hub is showing, to check that practice is skipped when there are no games and that the
 * game list is listened to once.
 */
package mobi.evraren.sayest.learning

import android.content.Context
import android.view.View
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.io.File
import mobi.evraren.sayest.R
import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.learning.game.GamePageHolderFragmentArgs
import mobi.evraren.sayest.learning.selection.GameSelectionListFragmentArgs
import mobi.evraren.sayest.main.MainActivity
import mobi.evraren.sayest.useFreshFirebaseDir
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 8: the vowels and consonants hubs, from the main menu. */
@RunWith(RobolectricTestRunner::class)
class LearningHubTest {

    /**
     * Kept so a test can remove a document that setUp wrote.
     */
    private lateinit var firebase: File

    @Before
    fun setUp() {
        firebase = useFreshFirebaseDir()
        // The mixed-mode ids are what practice passes on as pairGameId.
        for ((id, mixed) in listOf("a_1" to "a_mixed", "õ_1" to "õ_mixed", "k_1" to "k_mixed")) {
            firebase.document("learningGames", id, """{"id":"$id","mixedModePairGameId":"$mixed"}""")
        }
    }

    /**
     * Waits until all three percentage texts match at once, because they fill in separately.
     */
    private fun MainActivity.waitForPercentages(video: String, isolated: String, pairs: String) =
        idleUntil("percentages $video / $isolated / $pairs") {
            text(R.id.text_videos_percentage) == video && text(R.id.text_isolated_vowels_percentage) == isolated &&
                text(R.id.text_minimal_pairs_percentage) == pairs
        }

    /**
     * Locked buttons are reported as not clickable.
     */
    private fun MainActivity.clickable(id: Int) = onScreen<View>(id).isClickable

    @Test
    fun vowelsHubShowsStoredScoresUnlocksAtTheThresholdsAndOpensEachPart() {
        // Video score 0.8 shows as 80 %. The expected isolated and pairs percentages, 10 % and 60
        // %, are the values the hub shows for these rows.
        storeScores(
            row("vowels", "vowels", 0.8f),
            row("a_1", "vowels_isolated_1", 0f, 1 to 2),
            row("a_2", "vowels_pairs_1", 0f, 5 to 5, 5 to 5, 5 to 5),
        )
        val main = openMainMenu()
        main.clickTo(R.id.button_vowels, R.id.vowelsMainFragment)
        main.waitForPercentages("80 %", "10 %", "60 %")
        // At 80 % video and 60 % pairs every part is unlocked; the consonants test shows that 79 %
        // and 30 % keep them locked.
        assertTrue(main.clickable(R.id.button_isolated_vowels) && main.clickable(R.id.button_minimal_pairs))
        assertTrue(main.clickable(R.id.button_practice))

        val videos = YoutubeFragmentArgs.fromBundle(main.clickTo(R.id.button_introductory_videos, R.id.youtubeFragment))
        // The video ids are fixed for the vowels hub in this language.
        assertArrayEquals(arrayOf("K7WcGe6t3I8", "_SgbdOChFjw"), videos.vidIds)
        assertEquals("vowels", videos.parentGameId)
        // Each button is clicked from the hub, so the test returns to it after each check.
        main.back(R.id.vowelsMainFragment)

        val isolated = main.clickTo(R.id.button_isolated_vowels, R.id.gameSelectionListFragment)
        assertEquals("vowels_isolated_1", GameSelectionListFragmentArgs.fromBundle(isolated).gameListId)
        main.back(R.id.vowelsMainFragment)
        val pairs = main.clickTo(R.id.button_minimal_pairs, R.id.gameSelectionListFragment)
        assertEquals("vowels_pairs_1", GameSelectionListFragmentArgs.fromBundle(pairs).gameListId)
        main.back(R.id.vowelsMainFragment)

        val practice = GamePageHolderFragmentArgs.fromBundle(main.clickTo(R.id.button_practice, R.id.gamePageHolderFragment))
        // The practice game may be either vowel game, so membership is checked rather than one
        // value.
        assertTrue(practice.pairGameId in setOf("a_mixed", "õ_mixed"))
        assertEquals("vowels" to "vowels", practice.parentGameId to practice.hostId)
    }

    @Test
    fun consonantsHubBelowTheThresholdsStaysLockedAndOpensTheRussianVideos() {
        // The language is saved before the activity is built, and commit writes synchronously, so
        // the screens come up in Russian.
        RuntimeEnvironment.getApplication().getSharedPreferences("localization_activity", Context.MODE_PRIVATE)
            .edit().putString("language", "ru").commit()
        storeScores(
            row("consonants", "consonants", 0.79f),
            row("k_1", "consonants_pairs_1", 0f, 1 to 2, 1 to 2, 1 to 2),
        )
        val main = openMainMenu()
        main.clickTo(R.id.button_consonants, R.id.consonantsMainFragment)
        // 0.79 shows as 79 %, and with no isolated row the middle text is 0 %.
        main.waitForPercentages("79 %", "0 %", "30 %")
        assertFalse(main.clickable(R.id.button_isolated_vowels) || main.clickable(R.id.button_minimal_pairs))
        assertFalse(main.clickable(R.id.button_practice))

        val videos = YoutubeFragmentArgs.fromBundle(main.clickTo(R.id.button_introductory_videos, R.id.youtubeFragment))
        assertArrayEquals(arrayOf("7w1z9p3nEP8", "TVYBXKTLQSU"), videos.vidIds)
        // Here the hub id is checked through hostId instead of parentGameId.
        assertEquals("consonants", videos.hostId)
    }

    @Test
    fun practiceWithoutGamesStaysOnTheHubAndFollowsTheGameListWithOneListener() {
        // Without k_1 there is no consonant game to practise, so clicking practice must leave the
        // hub in place.
        File(firebase, "firestore/learningGames/k_1.json").delete()
        storeScores(row("consonants", "consonants", 0.8f), row("k_1", "consonants_pairs_1", 0f, 5 to 5, 5 to 5, 5 to 5))
        val main = openMainMenu()
        main.clickTo(R.id.button_consonants, R.id.consonantsMainFragment)
        main.waitForPercentages("80 %", "0 %", "60 %")
        main.onScreen<View>(R.id.button_practice).performClick()
        // The condition is already true, so this runs a single looper pass to let the click's work
        // finish.
        idleUntil("the click handled") { true }
        assertEquals(R.id.consonantsMainFragment, main.navController.currentDestination?.id)

        // A game added to the collection reaches the hub once, through the one listener of its screen.
        main.clickTo(R.id.button_introductory_videos, R.id.youtubeFragment)
        // Coming back to the hub rebuilds its screen; the check below shows this does not add a
        // second listener.
        main.back(R.id.consonantsMainFragment)
        // observeForever counts the current value as the first emission. The new document makes
        // the second, so exactly 2 means a single listener reacted.
        var lists = 0
        (main.screen() as ConsonantsMainFragment).viewModel.gameIdLists.observeForever { lists++ }
        Firebase.firestore.collection("learningGames").document("p_1")
            .set(mapOf("id" to "p_1", "mixedModePairGameId" to "p_mixed"))
        idleUntil("the new game list") { lists > 1 }
        assertEquals(2, lists)
        val practice = GamePageHolderFragmentArgs.fromBundle(main.clickTo(R.id.button_practice, R.id.gamePageHolderFragment))
        // p_1 is now the only game, so practice passes its mixed-mode id.
        assertEquals(listOf("p_mixed", "consonants", "consonants"), listOf(practice.pairGameId, practice.parentGameId, practice.hostId))
    }
}
