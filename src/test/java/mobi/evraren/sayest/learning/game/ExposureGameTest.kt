/*
 * Plays the exposure exercise over the one-pair list, whose words are kala and kaala. openExposure
 * keeps the GameWorld it is given, so the denied-microphone test can build one without the
 * permission. Each take is written as a WAV file in the fresh Firebase directory's storage, one
 * folder per user and pair game. The tests count those files to know that a take has ended. A
 * record button's tint shows whether a take is running: the default colour while recording, the
 * clouds colour when stopped.
 */
package mobi.evraren.sayest.learning.game

import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import java.io.File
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

/** Job 12: the exposure exercise — hear both words, record and replay yourself, continue. */
@RunWith(RobolectricTestRunner::class)
class ExposureGameTest {
    private lateinit var world: GameWorld

    @After
    fun tearDown() = world.close()

    /** Opens the exposure exercise in [world]. */
    private fun openExposure(world: GameWorld): GamePageHolderFragment {
        // Kept in the field so that tearDown closes it.
        this.world = world
        world.game()
        world.openGameScreen()
        return world.openExercise(R.id.button_exposure, R.string.title_exposure)
    }

    @Test
    fun hearRecordReplayAndContinueForOnePoint() {
        openExposure(GameWorld())
        // The page survives a re-creation of the screen, and counts once towards the maximum.
        val holder = world.recreate()
        val page = world.pageOf(holder, ExposureGamePageFragment::class.java).requireView()
        // The first choice shows the pair's first word.
        assertEquals("kala", world.text(R.id.button_first_choice))

        world.click(page.findViewById(R.id.button_play_second))
        // The sound comes from Storage's prerecorded folder, which GameWorld filled and
        // registered.
        world.waitFor("the second word's sound") { world.lastPlayed().takeIf { it.endsWith("prerecorded/kaala.mp3") } }

        world.click(page.findViewById(R.id.button_continue))
        // Continuing before both words are recorded is refused with a dialog.
        assertEquals(world.string(R.string.description_error_record_yourself), world.latestDialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        // The first recording stops by itself after 2.3 s, the second when tapped again.
        world.click(page.findViewById(R.id.button_record_first))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2300))
        world.click(page.findViewById(R.id.button_record_second))
        world.click(page.findViewById(R.id.button_record_second))
        val recordings = File(world.dir, "storage/userRecordings/${GameWorld.USER}/exp_1")
        // Each stopped take becomes its own file, so two files mean both takes ended.
        world.waitFor("both recordings stored") { recordings.list()?.takeIf { it.size == 2 } }
        assertTrue(recordings.list()!!.any { it.endsWith("_kala0.wav") })
        // A WAV file begins with the RIFF tag.
        assertTrue(File(recordings, recordings.list()!!.first()).readBytes().copyOf(4).decodeToString() == "RIFF")

        // Replay plays the cached copy, which must be registered as playable before the shadow
        // player will start it.
        val recorded = File(world.activity.cacheDir, "kala0.wav").absolutePath
        world.playable(recorded)
        world.click(page.findViewById(R.id.button_record_first_play))
        assertEquals(recorded, world.lastPlayed())

        world.click(page.findViewById(R.id.button_continue))
        val finish = world.pageOf(holder, GameFinishedPageFragment::class.java).requireView()
        // The single pair, once continued, gives one point of one.
        assertEquals(world.string(R.string.game_over_well_done), world.text(R.id.text_description))
        assertEquals("1/1", world.text(R.id.progress_text))
        world.click(finish.findViewById(R.id.button_next))
        // One of one shows as 100 % on the game screen.
        world.waitFor("the point on the game screen") { world.text(R.id.text_exposure_percentage)?.takeIf { it == "100 %" } }
    }

    @Test
    fun deniedMicrophoneShowsDialogAndLeaves() {
        openExposure(GameWorld(microphone = false))
        // Without the permission the exercise asks for it, and the test answers the request as
        // denied.
        val request = world.waitFor("the microphone request") { shadowOf(world.activity).lastRequestedPermission }
        world.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        world.settle()
        assertEquals(world.string(R.string.permissions_not_granted_body), world.latestDialogMessage())
        world.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // The dialog's positive button leaves the exercise for the game screen.
        world.waitFor("the game screen") { world.nav().currentDestination?.id?.takeIf { it == R.id.gameFragment } }
    }

    @Test
    fun aTapStopsTheRunningTakeAndAPauseEndsIt() {
        val holder = openExposure(GameWorld())
        val page = world.pageOf(holder, ExposureGamePageFragment::class.java).requireView()
        val (first, second) = listOf(R.id.button_record_first, R.id.button_record_second).map { page.findViewById<android.view.View>(it) }
        val recordings = File(world.dir, "storage/userRecordings/${GameWorld.USER}/exp_1")
        // The main looper, whose clock the test moves by hand to time the takes.
        fun looper() = shadowOf(android.os.Looper.getMainLooper())

        // The second word's button stops the first word's take, which is uploaded.
        world.click(first)
        world.click(second)
        // Clouds: the first take has stopped.
        assertTrue(world.tint(first, R.color.fbutton_color_clouds))
        world.waitFor("the first take stored") { recordings.list()?.singleOrNull()?.takeIf { it.endsWith("_kala0.wav") } }

        // A take started 1 s after the last one stopped runs past that one's automatic stop.
        looper().idleFor(Duration.ofMillis(1000))
        world.click(second)
        looper().idleFor(Duration.ofMillis(1500))
        // Still recording 2.5 s after the first take started, so the earlier take's automatic stop
        // did not end this one.
        assertTrue(world.tint(second, R.color.fbutton_default_color))
        world.click(second)
        assertTrue(world.tint(second, R.color.fbutton_color_clouds))

        // Going to the background ends a running take; the next tap starts a new one.
        world.click(first)
        world.pauseAndResume()
        // The pause ended the take, so the button is back to clouds after resume.
        assertTrue(world.tint(first, R.color.fbutton_color_clouds))
        // Three stored files in all, the last from the take the pause ended.
        world.waitFor("three takes stored") { recordings.list()?.takeIf { it.size == 3 } }
        world.click(first)
        // The next tap starts a new take.
        assertTrue(world.tint(first, R.color.fbutton_default_color))
    }
}
