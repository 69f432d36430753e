// Stand-in for the mobi.evraren "scrolls" logging library (not served here): the file
// implementation of the small working replacement, one log file per day.
package mobi.evraren.scrolls

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends entries to `<dir>/scrolls-<yyyy-MM-dd>.log` (the folder given to [init]), one line per
 * entry: `yyyy-MM-dd HH:mm:ss.SSS P/tag: message`. Entries before [init] are dropped.
 */
class LogImplFile : LogImpl {

    override fun log(priority: Int, tag: String, message: String) {
        write(priority, tag, message)
    }

    companion object {
        private const val PREFIX = "scrolls-"
        private const val SUFFIX = ".log"
        private val FILE_NAME = Regex("""scrolls-\d{4}-\d{2}-\d{2}\.log""")

        private val lock = Any()
        private var dir: File? = null
        private var openDay: String? = null
        private var writer: Writer? = null

        /**
         * Logs into [dir] from now on, and deletes the log files there that [deletePolicy] finds
         * too old. Only this logger's files are touched.
         */
        @JvmStatic
        fun init(dir: File, deletePolicy: LogDeleteImplAge) {
            synchronized(lock) {
                closeWriter()
                this.dir = dir
                dir.mkdirs()
                val now = System.currentTimeMillis()
                dir.listFiles { file -> file.isFile && FILE_NAME.matches(file.name) }
                    ?.filter { deletePolicy.isExpired(it, now) }
                    ?.forEach { it.delete() }
            }
        }

        private fun write(priority: Int, tag: String, message: String) {
            val now = Date()
            val line = timestamp().format(now) + " " + letter(priority) + "/" + tag + ": " + message + "\n"
            synchronized(lock) {
                val folder = dir ?: return
                val day = day().format(now)
                try {
                    if (day != openDay || writer == null) {
                        closeWriter()
                        folder.mkdirs()
                        writer = OutputStreamWriter(FileOutputStream(File(folder, PREFIX + day + SUFFIX), true), Charsets.UTF_8)
                        openDay = day
                    }
                    writer!!.apply {
                        write(line)
                        flush()
                    }
                } catch (e: IOException) {
                    closeWriter()
                    android.util.Log.w("LogImplFile", "Cannot write the log file in $folder", e)
                }
            }
        }

        private fun closeWriter() {
            try {
                writer?.close()
            } catch (ignored: IOException) {
            }
            writer = null
            openDay = null
        }

        private fun letter(priority: Int): Char = when (priority) {
            android.util.Log.VERBOSE -> 'V'
            android.util.Log.DEBUG -> 'D'
            android.util.Log.INFO -> 'I'
            android.util.Log.WARN -> 'W'
            android.util.Log.ERROR -> 'E'
            android.util.Log.ASSERT -> 'A'
            else -> '?'
        }

        private fun timestamp() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

        private fun day() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
