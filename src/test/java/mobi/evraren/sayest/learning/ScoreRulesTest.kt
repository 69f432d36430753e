/*
 * Checks the score arithmetic behind the hubs and the game lists, which mixed games practice
 * takes, and how a video entry is split. Each database test stores score rows, builds a view model
 * over the same database and asks it for scores. It then runs the looper with idleUntil until the
 * LiveData under test leaves its starting value, and compares with a small float tolerance. The
 * practice test writes game documents into a fresh local Firebase directory instead, and reads the
 * lists the two hub view models build from them.
 */
package mobi.evraren.sayest.learning

import mobi.evraren.sayest.idleUntil
import mobi.evraren.sayest.learning.selection.GameSelectionViewModel
import mobi.evraren.sayest.useFreshFirebaseDir
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The score rules the hubs, the game lists and the videos rest on. */
@RunWith(RobolectricTestRunner::class)
class ScoreRulesTest {

    /**
     * Opened on first use by a test; closeDb closes that same instance after each test.
     */
    private val db by lazy { scoreDb() }

    @After
    fun closeDb() = db.close()

    @Test
    fun hubAveragesWeighEachLetterByThePartsPlayedAndCountUnplayedLettersAsZero() {
        // Hub averages worked through: k_2 plays 1 of 5 parts at 1/2, so 0.5 × 1/5 = 0.1. k_1's
        // five parts at 1/1 give 1. a_1 gives 0.36 and e_1 gives 0, which average to 0.18.
        storeScores(
            // 3 of 5 parts played, 12/20 (the 0.46 video rounds to 5/10): 0.36; nothing played: 0.
            row("a_1", "vowels_pairs_1", 0.46f, 4 to 5, 3 to 5),
            row("e_1", "vowels_pairs_1", 0f),
            row("k_1", "consonants_isolated_1", 0f, 1 to 1, 1 to 1, 1 to 1, 1 to 1, 1 to 1),
            row("k_2", "consonants_pairs_1", 0f, 1 to 2),
        )
        val vowels = LearningViewModel(db)
        vowels.getCategoryScores(vowels = true)
        // Waits until the pair score leaves 0, the value the shown score holds before the averages
        // arrive.
        idleUntil("the vowel pairs average") { vowels.pairScore.value != 0f }
        assertEquals(0.18f, vowels.pairScore.value!!, 1e-4f)
        // No isolated vowel rows: the average is not a number and the shown score stays 0.
        assertEquals(0f, vowels.isolatedScore.value!!, 0f)

        val consonants = LearningViewModel(db)
        consonants.getCategoryScores(vowels = false)
        idleUntil("the consonant averages") { consonants.isolatedScore.value != 0f && consonants.pairScore.value != 0f }
        assertEquals(1f, consonants.isolatedScore.value!!, 1e-4f)
        assertEquals(0.1f, consonants.pairScore.value!!, 1e-4f)
    }

    @Test
    fun gameListGivesEachLetterOfTheListItsWeightedRatio() {
        storeScores(
            // 4 of 5 parts, 26/40 (the 0.75 video rounds to 8/10): 0.52.
            row("a_1", "vowels_isolated_1", 0.75f, 6 to 10, 6 to 10, 6 to 10),
            row("e_1", "vowels_isolated_1", 0f),
            row("k_1", "consonants_isolated_1", 1f),
        )
        val list = GameSelectionViewModel(db)
        list.getCategoryScores("vowels_isolated_1")
        idleUntil("the letter scores") { list.scores.value != null }
        val scores = list.scores.value!!
        // Only the rows of the asked list count, so k_1, stored under another list, is left out.
        assertEquals(setOf("a_1", "e_1"), scores.keys)
        assertEquals(0.52f, scores["a_1"]!!, 1e-4f)
        // A letter with nothing played gives NaN here rather than the hub's 0. JUnit's float
        // assertEquals treats two NaNs as equal.
        assertEquals(Float.NaN, scores["e_1"]!!, 0f)
    }

    @Test
    fun practiceTakesTheMixedGamesOfTheHubsKindByTheGameIdsFirstLetter() {
        val firebase = useFreshFirebaseDir()
        // The empty id has no first letter, so it lands in neither list. ä counts as a vowel.
        for ((id, mixed) in listOf("a_1" to "a_mixed", "ä_1" to "ä_mixed", "k_1" to "k_mixed", "" to "none_mixed")) {
            firebase.document("learningGames", "game$mixed", """{"id":"$id","mixedModePairGameId":"$mixed"}""")
        }
        val vowels = LearningViewModel(db).apply { fireStoreGetGameLists(hasVowels = true) }
        val consonants = LearningViewModel(db).apply { fireStoreGetGameLists(hasVowels = false) }
        idleUntil("both game lists") { vowels.gameIdLists.value != null && consonants.gameIdLists.value != null }
        // peekContent reads the event without marking it handled. The vowels are compared as a
        // set, so only membership is checked.
        assertEquals(setOf("a_mixed", "ä_mixed"), vowels.gameIdLists.value!!.peekContent().toSet())
        assertEquals(listOf("k_mixed"), consonants.gameIdLists.value!!.peekContent())
    }

    @Test
    fun videoEntriesSplitIntoIdAndStartSecond() {
        val fragment = YoutubeFragment()
        // The text after ?t= is the start second. Text that is not a number, or no ?t= at all,
        // gives 0.
        assertEquals("abc" to 30f, fragment.extractIdAndTime("abc?t=30"))
        assertEquals("abc" to 0f, fragment.extractIdAndTime("abc?t=later"))
        assertEquals("abc" to 0f, fragment.extractIdAndTime("abc"))
    }
}
