/*
 * Forwards each Timber entry at or above logPriority to Crashlytics as a "tag: message" line; the
 * throwable is not passed along.
 */
package mobi.evraren.sayest.common.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Used to mirror log entries to Crashlytics
 */
class CrashlyticsTree(private val logPriority: Int) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Priorities are android.util.Log levels, so a logPriority of WARN (5) drops DEBUG (3)
        // entries.
        if (priority < logPriority) {
            return
        }

        FirebaseCrashlytics.getInstance().log(ensureTag(tag) + ": " + message)
    }

    private fun ensureTag(tag: String?): String = tag ?: "null"
}
