/*
 * Robolectric tests of the mixed mode, where the single pair's page may be an exposure,
 * discrimination or pronunciation exercise. The mode is reached both from the game screen's mixed
 * button and from the consonants hub's practice button. Each test builds a fresh GameWorld, seeds
 * the game and earlier scores, and navigates to the page holder. It then hands the holder to
 * playPageAndFinish, which detects the drawn kind, plays it and returns the percentage that kind
 * should yield. tearDown closes the world after every test, so each test must assign world before
 * anything can fail.
 */
package mobi.evraren.sayest.learning.game

import android.view.View
import java.time.Duration
import mobi.evraren.sayest.R
import mobi.evraren.sayest.main.MainActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: mixed mode and practice — each pair's page is one of the three exercises, at random. */
@RunWith(RobolectricTestRunner::class)
class MixedGameTest {
    /**
     * Assigned at the start of each test; tearDown reads it, so no test may fail before this is
     * set.
     */
    private lateinit var world: GameWorld

    @After
    fun tearDown() = world.close()

    @Test
    fun mixedModePlaysARandomExerciseAndStoresItsScore() {
        world = GameWorld()
        world.game()
        // Results for all three exercises are seeded before the game screen opens, so the mixed
        // mode percentage checked later can only come from the page played here.
        world.scores(0f, "exp_1" to (1 to 1), "dis_1" to (1 to 1), "pro_1" to (2 to 2))
        world.openGameScreen()
        val expected = playPageAndFinish(world.openExercise(R.id.button_mixed_mode, R.string.title_mixed_mode))
        // waitFor keeps polling while the block gives null; takeIf turns a mismatched text into
        // null, so the wait ends only when the stored score shows the expected percentage.
        world.waitFor("the mixed mode score") { world.text(R.id.text_mixed_percentage)?.takeIf { it == expected } }
    }

    @Test
    fun practiceFromTheConsonantsHubOpensAMixedGame() {
        world = GameWorld()
        world.game()
        world.activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        world.click(R.id.button_consonants)
        // g_1 starts with a consonant, so its mixed mode game is the hub's practice.
        val holder = world.waitFor("the practice") {
            world.activity.findViewById<View?>(R.id.button_practice)?.performClick()
            world.current() as? GamePageHolderFragment
        }
        world.waitFor("the title") { world.text(R.id.toolbar_title)?.takeIf { it == world.string(R.string.title_mixed_mode) } }
        // The holder opens on GameStartedPageFragment, and play must be tapped before an exercise
        // page appears for playPageAndFinish to find.
        world.click(world.pageOf(holder, GameStartedPageFragment::class.java).requireView().findViewById(R.id.button_play))
        playPageAndFinish(holder)
        // After the finish page's continue, the game returns to the hub it was opened from.
        world.waitFor("the hub") { world.nav().currentDestination?.id?.takeIf { it == R.id.consonantsMainFragment } }
    }

    /** Plays the one pair's page, whatever its kind, and continues on the finish page; the expected percentage. */
    private fun playPageAndFinish(holder: GamePageHolderFragment): String {
        val page = world.waitFor("an exercise page") {
            // page(holder) may throw while the pager is still being built, so runCatching turns
            // that into null and the wait goes on; the started page and pages without a view are
            // skipped as well.
            runCatching { world.page(holder) }.getOrNull()?.takeIf { it.view != null && it !is GameStartedPageFragment }
        }
        val view = page.requireView()
        // The expected percentage depends on the drawn kind: a right discrimination answer and an
        // exposure with both words recorded give 100 %, while pronunciation hears an empty
        // utterance for each word, which matches nothing, giving 0 %.
        val expected = when (page) {
            is DiscriminationGamePageFragment -> "100 %".also { world.answer(view, right = true) }
            is ExposureGamePageFragment -> "100 %".also {
                // Each record button is tapped twice, once to start a take and once to stop it.
                for (button in listOf(R.id.button_record_first, R.id.button_record_second)) repeat(2) { world.click(view.findViewById(button)) }
            }
            else -> "0 %".also {
                assertTrue(page is PronunciationGamePageFragment)
                for (button in listOf(R.id.record_first_container, R.id.record_second_container)) {
                    // One recognition response is queued per word before its two taps, so the
                    // request sent when the take stops has an answer.
                    world.server.enqueue(MockResponse().setBody("""{"hypotheses":[{"utterance":""}]}"""))
                    repeat(2) { world.click(view.findViewById(button)) }
                }
            }
        }
        world.click(view.findViewById(R.id.button_continue))
        // Idling the main looper for 400 ms lets the pager move on to the finish page before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val finish = world.pageOf(holder, GameFinishedPageFragment::class.java).requireView()
        // The "well done" description is expected for every kind, including the 0 % pronunciation
        // run.
        assertEquals(world.string(R.string.game_over_well_done), world.text(R.id.text_description))
        world.click(finish.findViewById(R.id.button_continue))
        return expected
    }
}
