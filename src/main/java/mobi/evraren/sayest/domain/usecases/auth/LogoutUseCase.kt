/*
 * Delegates to DeleteSessionUseCase and returns its Completable unchanged, so the session is
 * cleared only when the caller subscribes.
 */
package mobi.evraren.sayest.domain.usecases.auth

import dagger.Reusable
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Logging out ends the local session.
 */
@Reusable
class LogoutUseCase @Inject constructor(
    private val deleteSessionUseCase: DeleteSessionUseCase
) {
    fun execute(): Completable {
        return deleteSessionUseCase.execute()
    }
}
