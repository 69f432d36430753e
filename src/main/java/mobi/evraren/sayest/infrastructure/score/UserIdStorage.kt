/*
 * Keeps the user id string in shared preferences under KEY_USER_ID, with an in-memory cache in
 * front of it. save writes the preference and then the cache. load serves the cache when it is
 * set; otherwise it reads, parses and caches the stored value. Cache access is locked on this
 * instance, and failures in save and load are logged, with load then returning null.
 */
package mobi.evraren.sayest.infrastructure.score

import java.io.IOException
import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

import mobi.evraren.sayest.commons.isStringEmpty
import mobi.evraren.sayest.domain.storage.UserStorage
import mobi.evraren.sayest.infrastructure.common.json.Json
import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage

import timber.log.Timber

@Singleton
class UserIdStorage @Inject constructor(private val sharedPrefs: SharedPreferenceStorage): UserStorage {

    /**
     * Null means the id has not been loaded yet or has been cleared.
     */
    private var cache: String? = null

    override fun save(userId: String) {
        try {
            saveToPreferences(userId)
            setCache(userId)
        } catch (e: Exception) {
            Timber.w(e, "save")
        }
    }

    override fun load(): String? {
        val cache = getCache()
        return if (cache != null) {
            Timber.d("load CACHE this=$this")
            cache
        } else {
            try {
                Timber.d("load STORAGE this=$this")
                val fromPreferences = loadFromPreferences()
                setCache(fromPreferences)
                fromPreferences
            } catch (e: Exception) {
                Timber.w(e, "load")
                null
            }
        }
    }

    /**
     * Only the getString branch can run, since the when subject is fixed to String::class.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun loadFromPreferences(): String? {
        val raw: Any? = with(sharedPrefs) {
            when (String::class) {
                String::class -> prefs.getString(KEY, null)
                Int::class -> prefs.getInt(KEY, -1)
                Boolean::class -> prefs.getBoolean(KEY, false)
                Float::class -> prefs.getFloat(KEY, -1F)
                Long::class -> prefs.getLong(KEY, -1)
                else -> throw UnsupportedOperationException("Unknown preference type")
            }
        }

        var parsed: String? = null
        // The stored text is passed through the Json adapter for String. Empty or missing text, or
        // an IOException while parsing, gives null; other exceptions reach the catch in load.
        if (!isStringEmpty(raw?.toString())) {
            val type: Type = String::class.java
            try {
                parsed = Json.createAdapter<String>(type).fromJson(raw.toString())
            } catch (e: IOException) {
                Timber.e(e, "fromJson type=$type raw=$raw")
            }
        }
        return parsed
    }

    private fun saveToPreferences(id: String) {
        sharedPrefs.putObject(KEY, id)
    }

    /**
     * Unlike setCache in the Boolean storage, this writes null through, which leaves the cache
     * empty so the next load reads preferences.
     */
    private fun setCache(id: String?) {
        synchronized(this) {
            cache = id
        }
    }

    private fun getCache(): String? {
        synchronized(this) {
            return cache
        }
    }

    /**
     * After clear, the cache is null, so the next load goes back to preferences.
     */
    override fun clear() {
        cache = null
        sharedPrefs.putObject(KEY, null)
    }

    companion object {
        private const val KEY = "KEY_USER_ID"
    }
}
