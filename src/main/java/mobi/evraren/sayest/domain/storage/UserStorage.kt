/*
 * Defines writing, reading back and removing one user id string.
 */
package mobi.evraren.sayest.domain.storage

/**
 * Keeps the id of the local user. load returns null when none is stored.
 */
interface UserStorage {
    fun save(userId: String)

    fun load(): String?

    fun clear()
}
