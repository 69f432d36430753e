/*
 * Checks the Timber trees that App plants, by logging through Timber and reading the results back.
 * Every level lands in the .log files in filesDir and in logcat. Crashlytics gets warnings and
 * above only; its entries are read back as logcat lines under the FirebaseCrashlytics tag. The
 * last test builds a ScrollsTree directly to check that old log files are removed by age.
 */
package mobi.evraren.sayest.common

import android.util.Log
import java.io.File
import mobi.evraren.sayest.App
import mobi.evraren.sayest.common.logging.ScrollsTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/** Job 17: the trees App plants send Timber entries to the log file, logcat and Crashlytics. */
@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Joins every .log file in filesDir, so the checks do not depend on which file the tree is
     * writing to. listFiles gives null if the folder is missing, and the !! then throws.
     */
    private fun logFileText(): String =
        app.filesDir.listFiles { file -> file.name.endsWith(".log") }!!.joinToString("") { it.readText() }

    /**
     * Pairs each logcat entry's priority with its message, so a level and its text are checked
     * together.
     */
    private fun logcat(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    private fun crashlytics() = ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg }

    @Test
    fun warningReachesFileLogcatAndCrashlyticsDebugOnlyFileAndLogcat() {
        Timber.tag("Recorder").w("microphone busy")
        Timber.tag("Recorder").d("buffer filled")

        val file = logFileText()
        // Lines in the file take the form level letter, slash, tag, colon, message. The file text
        // is the failure message, so a mismatch shows what was written.
        assertTrue(file, file.contains("W/Recorder: microphone busy"))
        assertTrue(file, file.contains("D/Recorder: buffer filled"))
        assertTrue(logcat("Recorder").containsAll(listOf(Log.WARN to "microphone busy", Log.DEBUG to "buffer filled")))
        assertTrue(crashlytics().toString(), crashlytics().contains("Recorder: microphone busy"))
        // Debug reaches the file and logcat but never Crashlytics, whose lines take the form tag,
        // colon, message.
        assertFalse(crashlytics().any { it.contains("buffer filled") })
    }

    @Test
    fun crashlyticsTakesWarningsAndAboveOnly() {
        Timber.tag("Upload").i("started")
        Timber.tag("Upload").e(IllegalStateException("disk full"), "failed")

        assertTrue(logFileText().contains("I/Upload: started"))
        assertTrue(logFileText().contains("E/Upload: failed"))
        assertFalse(crashlytics().any { it.contains("started") })
        // The throwable's text ends up in the same Crashlytics line as the message, so both the
        // tag prefix and "disk full" are checked on a single entry.
        assertTrue(crashlytics().toString(), crashlytics().any { it.startsWith("Upload: failed") && it.contains("disk full") })
    }

    @Test
    fun untaggedEntryTakesTheCallingClassName() {
        Timber.w("no tag given")

        // Without an explicit tag, logcat and the file take the calling class's simple name.
        assertTrue(logcat("LoggingTest").toString(), logcat("LoggingTest").contains(Log.WARN to "no tag given"))
        assertTrue(logFileText().contains("W/LoggingTest: no tag given"))
        // The Crashlytics line shows "null" where a tag would go when none was given.
        assertTrue(crashlytics().contains("null: no tag given"))
    }

    @Test
    fun logFilesOlderThan31DaysAreDeleted() {
        // 24 × 60 × 60 × 1000 gives 86,400,000 ms in a day.
        val day = 24L * 60 * 60 * 1000
        val now = System.currentTimeMillis()
        // Age is set through the last-modified time: 32 days back is past the 31-day limit, and 30
        // days back is within it.
        val old = File(app.filesDir, "scrolls-2020-01-01.log").apply { writeText("old\n"); setLastModified(now - 32 * day) }
        val recent = File(app.filesDir, "scrolls-2020-01-03.log").apply { writeText("recent\n"); setLastModified(now - 30 * day) }

        // Building the tree is enough to run the cleanup; no entry is logged.
        ScrollsTree(app)

        assertFalse(old.exists())
        assertTrue(recent.exists())
        // The kept file's content is unchanged, so building the tree did not write into it.
        assertEquals("recent\n", recent.readText())
    }
}
