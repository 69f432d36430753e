// Stand-in for Firebase Analytics (not served here): a plain replacement that writes the events
// and user ids it is given to logcat (tag "FirebaseAnalytics") instead of sending them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** Logs event [name] with its parameters, e.g. `open_game {game_id=a_1}`. */
    fun logEvent(name: String, params: Bundle?) {
        // Any event name is logged here; the real SDK drops events whose name breaks its naming
        // rules.
        Log.i(TAG, "logEvent: $name ${describe(params)}")
    }

    /** Logs the user id that later events would be attributed to (null clears it). */
    fun setUserId(id: String?) {
        Log.i(TAG, "setUserId: $id")
    }

    private fun describe(params: Bundle?): String {
        if (params == null) return "{}"
        return params.keySet().sorted().joinToString(", ", "{", "}") { key ->
            @Suppress("DEPRECATION")
            "$key=${params.get(key)}"
        }
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"

        private val shared: FirebaseAnalytics by lazy { FirebaseAnalytics() }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
