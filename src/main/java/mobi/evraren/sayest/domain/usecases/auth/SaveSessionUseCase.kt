/*
 * Stores a Session through SessionStorage, wrapped as a Completable.
 */
package mobi.evraren.sayest.domain.usecases.auth

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import mobi.evraren.sayest.domain.entities.Session
import mobi.evraren.sayest.domain.storage.SessionStorage

@Reusable
class SaveSessionUseCase @Inject constructor(
    private val sessionStorage: SessionStorage
) {
    /**
     * The session is written when the Completable is subscribed, not when execute is called.
     */
    fun execute(session: Session): Completable {
        // Each subscription saves again, and an exception from save reaches subscribers as onError
        // rather than being thrown from execute.
        return Completable.fromAction { sessionStorage.save(session) }
    }
}
