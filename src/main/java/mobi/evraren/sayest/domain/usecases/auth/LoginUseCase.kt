/*
 * Turns a login into a stored session by delegating to SaveSessionUseCase.
 */
package mobi.evraren.sayest.domain.usecases.auth

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import mobi.evraren.sayest.domain.entities.Session

/**
 * Login is local: no server is asked. The user id becomes the session token, so email and
 * password are not checked.
 */
@Reusable
class LoginUseCase @Inject constructor(
    private val saveSessionUseCase: SaveSessionUseCase
) {
    @Suppress("UNUSED_PARAMETER")
    fun execute(email: String, userId: String, password: String): Completable {
        // Nothing is written until the returned Completable is subscribed, because
        // SaveSessionUseCase defers the save.
        return saveSessionUseCase.execute(Session(token = userId))
    }
}
