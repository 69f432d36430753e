/*
 * A single injected holder of the app's private SharedPreferences file. It writes objects as JSON
 * strings through Json.createAdapter, while readers go through prefs directly.
 */
package mobi.evraren.sayest.infrastructure.common.local

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton
import mobi.evraren.sayest.infrastructure.common.json.Json

/**
 * One preference file for the app's local storages. Values are stored as their JSON text, so
 * readers use getString and parse the result.
 */
@Singleton
class SharedPreferenceStorage @Inject constructor(context: Context) {

    /**
     * The file is opened once per instance; MODE_PRIVATE limits access to this app.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Writes the value's JSON text under key; null removes the key. commit() writes synchronously,
     * so the value is on disk when this returns.
     */
    fun putObject(key: String, value: Any?) {
        val editor = prefs.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            // The adapter is chosen by the value's runtime class, so a subtype is serialized with
            // its own fields rather than those of the declared type.
            editor.putString(key, Json.createAdapter<Any>(value.javaClass).toJson(value))
        }
        editor.commit()
    }

    companion object {
        private const val PREFS_NAME = "sayest_storage"
    }
}
