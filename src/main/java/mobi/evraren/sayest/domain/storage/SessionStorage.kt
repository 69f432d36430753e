/*
 * Defines writing, reading back and removing the Session, so use cases depend on no storage
 * details.
 */
package mobi.evraren.sayest.domain.storage

import mobi.evraren.sayest.domain.entities.Session

/**
 * Keeps the current [Session]. load returns null when none is stored.
 */
interface SessionStorage {
    fun save(session: Session)

    fun load(): Session?

    fun clear()
}
