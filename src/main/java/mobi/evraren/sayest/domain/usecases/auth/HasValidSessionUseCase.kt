/*
 * Checks for a usable stored session and reports the result as a Completable.
 */
package mobi.evraren.sayest.domain.usecases.auth

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import mobi.evraren.sayest.domain.entities.DomainException
import mobi.evraren.sayest.domain.storage.SessionStorage

@Reusable
class HasValidSessionUseCase @Inject constructor(
    private val sessionStorage: SessionStorage
) {
    /**
     * Completes when a valid session is stored; otherwise fails with a LOCAL_UNAUTHORIZED
     * DomainException. The storage is read on subscription.
     */
    fun execute(): Completable {
        return Completable.fromAction {
            // A null session and an isValid of false both differ from true. With nothing stored,
            // load() gives null, null != true holds, and fromAction delivers the thrown exception
            // as onError.
            if (sessionStorage.load()?.isValid != true) {
                throw DomainException.unauthorized()
            }
        }
    }
}
