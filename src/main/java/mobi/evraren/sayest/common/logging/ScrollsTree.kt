/*
 * Routes Timber log calls into the scrolls logger, which the init block sets up to write both to
 * logcat and to files in the app's private files directory, deleting files older than 31 days.
 * Each entry goes to the scrolls method matching its Android priority, under the given tag or,
 * when none is given, a tag built from the calling class's simple name.
 */
package mobi.evraren.sayest.common.logging

import android.content.Context
import java.util.regex.Pattern
import mobi.evraren.scrolls.Log
import mobi.evraren.scrolls.LogDeleteImplAge
import mobi.evraren.scrolls.LogImplCat
import mobi.evraren.scrolls.LogImplComposite
import mobi.evraren.scrolls.LogImplFile
import timber.log.Timber

/**
 * Tree for writing log entries to scrolls.
 */
class ScrollsTree(context: Context) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logger = Log.getInstance(ensureTag(tag))
        // Priorities outside the six android.util.Log levels match no branch and are dropped
        // silently.
        when (priority) {
            android.util.Log.VERBOSE -> logger.v(t, message)
            android.util.Log.DEBUG -> logger.d(t, message)
            android.util.Log.INFO -> logger.i(t, message)
            android.util.Log.WARN -> logger.w(t, message)
            android.util.Log.ERROR -> logger.e(t, message)
            android.util.Log.ASSERT -> logger.wtf(t, message)
        }
    }

    private fun ensureTag(tag: String?) = tag ?: createDebugTag()

    private fun createDebugTag(): String {
        // Assumes a fixed call depth between the logging caller and this method, so adding or
        // removing a wrapper layer shifts which frame is read.
        val stackTrace = Throwable("Debug stacktrace").stackTrace
        if (stackTrace.size <= CALL_STACK_INDEX) {
            throw IllegalStateException("Synthetic stacktrace didn't have enough elements: " + "are you using proguard?")
        }

        val element = stackTrace[CALL_STACK_INDEX]
        return createStackElementTag(element)
    }

    private fun createStackElementTag(element: StackTraceElement): String {
        // Calling class name, without anonymous class suffixes
        var tag = element.className
        val matcher = ANONYMOUS_CLASS.matcher(tag)
        // For example, com.app.Foo$1$2 becomes com.app.Foo, and the substring below then yields
        // Foo.
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }

        // Strip the class name to only include the appended part starting with the last dot
        return tag.substring(tag.lastIndexOf('.') + 1)
    }

    /**
     * The 31-day age is 2,678,400,000 ms; the Long literals keep that product from overflowing
     * Int.
     */
    init {
        val logDir = context.filesDir

        // Setup scrolls with 31 day max age of files
        LogImplFile.init(logDir, LogDeleteImplAge(31L * 24L * 60L * 60L * 1000L))

        // Set composite implementation with log cat
        LogImplComposite.init(arrayOf(LogImplCat::class.java, LogImplFile::class.java))
        Log.setImplementation(LogImplComposite::class.java)
    }

    companion object {
        private const val CALL_STACK_INDEX = 7
        /**
         * Matches one or more trailing groups of a dollar sign followed by digits.
         */
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    }
}
