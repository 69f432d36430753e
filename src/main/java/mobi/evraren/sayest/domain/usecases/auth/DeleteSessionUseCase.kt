/*
 * Removes the stored session through SessionStorage.clear, wrapped as an Rx Completable.
 */
package mobi.evraren.sayest.domain.usecases.auth

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import mobi.evraren.sayest.domain.storage.SessionStorage

@Reusable
class DeleteSessionUseCase @Inject constructor(
    private val sessionStorage: SessionStorage
) {
    /**
     * The session is cleared when the Completable is subscribed.
     */
    fun execute(): Completable {
        // An exception from clear becomes the Completable's error, and each new subscription
        // clears again.
        return Completable.fromAction { sessionStorage.clear() }
    }
}
