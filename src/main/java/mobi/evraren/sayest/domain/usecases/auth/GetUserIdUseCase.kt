/*
 * Reads the stored session and returns its id with no Rx wrapping, so the storage read happens on
 * the calling thread.
 */
package mobi.evraren.sayest.domain.usecases.auth

import dagger.Reusable
import javax.inject.Inject
import mobi.evraren.sayest.domain.storage.SessionStorage

@Reusable
class GetUserIdUseCase @Inject constructor(
    private val sessionStorage: SessionStorage
) {
    /**
     * The stored session's id, or null when no valid session is stored.
     */
    fun execute(): String? {
        return sessionStorage.load()?.id
    }
}
