/*
 * Keeps one Boolean flag in shared preferences under a fixed key, with an in-memory cache in front
 * of it. save writes the preference first and only then the cache, so a failed write leaves the
 * cache as it was. load answers from the cache when it holds a value; otherwise it reads, parses
 * and caches the stored string. Cache access is locked on this instance, and errors in save and
 * load are logged rather than thrown.
 */
package mobi.evraren.sayest.infrastructure.persistance

import java.io.IOException
import java.lang.reflect.Type

import javax.inject.Inject
import javax.inject.Singleton

import mobi.evraren.sayest.commons.isStringEmpty
import mobi.evraren.sayest.domain.storage.CanPersistDataStorage
import mobi.evraren.sayest.infrastructure.common.json.Json
import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage

import timber.log.Timber

@Singleton
class CanPersistDataOnFirebaseStorage @Inject constructor(private val sharedPrefs: SharedPreferenceStorage): CanPersistDataStorage {

    /**
     * Null means the value is not known yet, so the next load goes to preferences.
     */
    private var cache: Boolean? = null

    override fun save(canPersist: Boolean) {
        try {
            saveToPreferences(canPersist)
            setCache(canPersist)
        } catch (e: Exception) {
            Timber.w(e, "save")
        }
    }

    override fun load(): Boolean? {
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
     * Because the when subject is String::class, only the getString branch runs, so raw is the
     * stored string or null.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun loadFromPreferences(): Boolean? {
        val raw: Any? = with(sharedPrefs) {
            when (String::class) {
                String::class -> prefs.getString(KEY_CAN_PERSIST, null)
                Int::class -> prefs.getInt(KEY_CAN_PERSIST, -1)
                Boolean::class -> prefs.getBoolean(KEY_CAN_PERSIST, false)
                Float::class -> prefs.getFloat(KEY_CAN_PERSIST, -1F)
                Long::class -> prefs.getLong(KEY_CAN_PERSIST, -1)
                else -> throw UnsupportedOperationException("Unknown preference type")
            }
        }

        // Empty or missing text leaves parsed null; an IOException while parsing is logged and
        // also gives null, while other exceptions reach the catch in load.
        var parsed: Boolean? = null
        if (!isStringEmpty(raw?.toString())) {
            // javaObjectType gives the boxed java.lang.Boolean class rather than the primitive
            // boolean type.
            val type: Type = Boolean::class.javaObjectType
            try {
                parsed = Json.createAdapter<Boolean>(type).fromJson(raw.toString())
            } catch (e: IOException) {
                Timber.e(e, "fromJson type=$type raw=$raw")
            }
        }
        return parsed
    }

    private fun saveToPreferences(canPersist: Boolean?) {
        sharedPrefs.putObject(KEY_CAN_PERSIST, canPersist)
    }

    /**
     * A null result is ignored, so a missing preference keeps the cache empty and every later load
     * retries storage.
     */
    private fun setCache(canPersist: Boolean?) {
        synchronized(this) {
            if (canPersist != null)
                cache = canPersist
        }
    }

    private fun getCache(): Boolean? {
        synchronized(this) {
            return cache
        }
    }

    /**
     * The cache is set to false, not null, so after clear, load returns false from the cache
     * without reading preferences.
     */
    override fun clear() {
        cache = false
        sharedPrefs.putObject(KEY_CAN_PERSIST, null)
    }

    companion object {
        private const val KEY_CAN_PERSIST = "KEY_CAN_PERSIST"
    }
}
