/*
 * Helpers shared by the Robolectric tests. useFreshFirebaseDir isolates each test's backing data,
 * idleUntil drives the main looper until a condition holds, and follow builds on idleUntil to pick
 * up the activity another activity started.
 */
package mobi.evraren.sayest

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.io.File
import java.nio.file.Files
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A fresh folder for the Firebase stand-ins, set as `sayest.firebase.dir`. */
fun useFreshFirebaseDir(): File =
    Files.createTempDirectory("firebase").toFile().also { System.setProperty("sayest.firebase.dir", it.path) }

/** Runs the main looper (Rx and Firebase results arrive there) until [condition] holds. */
fun idleUntil(what: String, timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    // The deadline is wall-clock time, because the work being waited on runs on real background
    // threads.
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Runs every task due on the main looper. The condition is checked only afterwards, so
        // results posted since the last pass are applied first.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // fail throws an AssertionError, which ends the loop.
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        // The short sleep lets background threads post their results before the next pass.
        Thread.sleep(10)
    }
}

/** Waits for [from] to start an activity, then creates, starts and resumes it. */
fun <T : Activity> follow(from: Activity, expected: Class<T>): T {
    var intent: Intent? = null
    idleUntil("an activity started by ${from.javaClass.simpleName}") {
        // nextStartedActivity removes the intent from the shadow's queue. It gives null until the
        // activity has started something.
        intent = shadowOf(from).nextStartedActivity
        intent != null
    }
    // A started intent with no component makes the !! throw instead of failing the check.
    if (intent!!.component!!.className != expected.name) fail("started ${intent!!.component} instead of $expected")
    // The same intent is passed on, so its extras and flags reach the new activity, which is taken
    // through create, start and resume.
    return Robolectric.buildActivity(expected, intent).setup().get()
}
