/*
 * Implements SessionStorage on a shared SharedPreferenceStorage, with DbSessionMapper converting
 * between Session and the stored DbSession. save and clear write through putObject, while load
 * reads the raw string under the same key and parses it. All three must therefore use KEY_SESSION.
 */
package mobi.evraren.sayest.infrastructure.auth.local

import javax.inject.Inject
import javax.inject.Singleton
import mobi.evraren.sayest.domain.entities.Session
import mobi.evraren.sayest.domain.storage.SessionStorage
import mobi.evraren.sayest.infrastructure.common.json.fromJson
import mobi.evraren.sayest.infrastructure.common.local.SharedPreferenceStorage

/**
 * Keeps the session in shared preferences as DbSession JSON.
 */
@Singleton
class SessionPreferenceStorage @Inject constructor(
    private val sharedPrefs: SharedPreferenceStorage,
    private val mapper: DbSessionMapper
) : SessionStorage {

    override fun save(session: Session) {
        sharedPrefs.putObject(KEY_SESSION, mapper.toDb(session))
    }

    /**
     * Null when nothing is stored or the stored text does not parse.
     */
    override fun load(): Session? {
        // The elvis return skips parsing when the key is absent.
        val raw = sharedPrefs.prefs.getString(KEY_SESSION, null) ?: return null
        return fromJson<DbSession>(raw)?.let { mapper.toEntity(it) }
    }

    override fun clear() {
        sharedPrefs.putObject(KEY_SESSION, null)
    }

    companion object {
        private const val KEY_SESSION = "KEY_SESSION"
    }
}
