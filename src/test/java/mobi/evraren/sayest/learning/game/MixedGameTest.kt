package mobi.evraren.sayest.learning.game

import java.time.Duration
import mobi.evraren.sayest.R
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 15: mixed mode — each pair's page is one of the three exercises, picked at random. */
@RunWith(RobolectricTestRunner::class)
class MixedGameTest {
    private lateinit var world: GameWorld

    @After
    fun tearDown() = world.close()

    @Test
    fun mixedModePlaysARandomExerciseAndStoresItsScore() {
        world = GameWorld()
        world.game()
        world.scores(0f, "exp_1" to (1 to 1), "dis_1" to (1 to 1), "pro_1" to (2 to 2))
        world.openGameScreen()
        val holder = world.openExercise(R.id.button_mixed_mode, R.string.title_mixed_mode)
        val page = world.waitFor("an exercise page") { runCatching { world.page(holder) }.getOrNull()?.takeIf { it.view != null && it !is GameStartedPageFragment } }
        val view = page.requireView()
        val expected = when (page) {
            is DiscriminationGamePageFragment -> {
                world.answer(view, right = true)
                "100 %"
            }
            is ExposureGamePageFragment -> {
                for (button in listOf(R.id.button_record_first, R.id.button_record_second)) repeat(2) { world.click(view.findViewById(button)) }
                "100 %"
            }
            else -> {
                assertTrue(page is PronunciationGamePageFragment)
                for (button in listOf(R.id.record_first_container, R.id.record_second_container)) {
                    world.server.enqueue(MockResponse().setBody("""{"hypotheses":[{"utterance":""}]}"""))
                    repeat(2) { world.click(view.findViewById(button)) }
                }
                "0 %"
            }
        }
        world.click(view.findViewById(R.id.button_continue))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val finish = world.pageOf(holder, GameFinishedPageFragment::class.java).requireView()
        assertEquals(world.string(R.string.game_over_well_done), world.text(R.id.text_description))
        world.click(finish.findViewById(R.id.button_continue))
        world.waitFor("the mixed mode score") { world.text(R.id.text_mixed_percentage)?.takeIf { it == expected } }
    }
}
