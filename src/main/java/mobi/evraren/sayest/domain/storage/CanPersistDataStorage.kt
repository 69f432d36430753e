/*
 * Defines the save, load and clear contract that implementations of this consent store follow.
 */
package mobi.evraren.sayest.domain.storage

/**
 * Keeps the user's consent to storing data remotely. load returns null when no answer is stored.
 */
interface CanPersistDataStorage {
    fun save(canPersist: Boolean)

    fun load(): Boolean?

    fun clear()
}
