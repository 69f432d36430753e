// Stand-in for Firebase Crashlytics (not served here): a plain replacement that writes the log
// messages it is given to logcat (tag "FirebaseCrashlytics") instead of attaching them to crash
// reports.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    /** Writes [message] to logcat. */
    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        private val shared: FirebaseCrashlytics by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
