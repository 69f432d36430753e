// Stand-in for the mobi.evraren "scrolls" logging library (not served here): a small working
// replacement. Loggers by tag hand each entry to the chosen implementation (logcat, daily log
// files, or both through LogImplComposite).
package mobi.evraren.scrolls

import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.ConcurrentHashMap

/**
 * The logger of one tag ([getInstance]); entries go to the implementation set with
 * [setImplementation] (logcat until one is set). Priorities are android.util.Log's.
 */
class Log private constructor(val tag: String) {

    fun v(t: Throwable?, message: String) = log(android.util.Log.VERBOSE, t, message)

    fun d(t: Throwable?, message: String) = log(android.util.Log.DEBUG, t, message)

    fun i(t: Throwable?, message: String) = log(android.util.Log.INFO, t, message)

    fun w(t: Throwable?, message: String) = log(android.util.Log.WARN, t, message)

    fun e(t: Throwable?, message: String) = log(android.util.Log.ERROR, t, message)

    fun wtf(t: Throwable?, message: String) = log(android.util.Log.ASSERT, t, message)

    private fun log(priority: Int, t: Throwable?, message: String) {
        implementation.log(priority, tag, withStackTrace(message, t))
    }

    companion object {
        @Volatile
        private var implementation: LogImpl = LogImplCat()

        private val loggers = ConcurrentHashMap<String, Log>()

        /** The logger for [tag]. */
        @JvmStatic
        fun getInstance(tag: String): Log = loggers.getOrPut(tag) { Log(tag) }

        /** Sends every later entry to a new instance of [implementation]. */
        @JvmStatic
        fun setImplementation(implementation: Class<out LogImpl>) {
            this.implementation = instantiate(implementation)
        }

        internal fun instantiate(implementation: Class<out LogImpl>): LogImpl =
            implementation.getDeclaredConstructor().newInstance()

        /** The message followed by the throwable's stack trace, unless the message already holds it. */
        private fun withStackTrace(message: String, t: Throwable?): String {
            if (t == null) return message
            val writer = StringWriter()
            PrintWriter(writer).use { t.printStackTrace(it) }
            val trace = writer.toString().trimEnd()
            return when {
                message.contains(trace) -> message
                message.isEmpty() -> trace
                else -> "$message\n$trace"
            }
        }
    }
}
