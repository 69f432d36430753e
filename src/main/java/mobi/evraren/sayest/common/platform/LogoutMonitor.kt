/*
 * A process-wide guard that turns the first logout call into one delete-session run followed by a
 * restart into the splash. It reads the use case from App.instance, so it only works after
 * App.onCreate has injected that field. The atomic flag makes repeated or concurrent calls return
 * early until reset clears it.
 */
package mobi.evraren.sayest.common.platform

import java.util.concurrent.atomic.AtomicBoolean
import mobi.evraren.sayest.App
import mobi.evraren.sayest.common.util.NavUtil
import mobi.evraren.sayest.common.util.backgroundToMainNoUnauthorizedCheck
import timber.log.Timber

/**
 * Ends the session when the app learns it is no longer authorized, and restarts into the splash.
 */
object LogoutMonitor {

    /**
     * Set by the first logout; later logouts are ignored until a screen calls reset.
     */
    private val loggingOut = AtomicBoolean(false)

    fun reset() {
        loggingOut.set(false)
    }

    fun logout() {
        // compareAndSet lets exactly one caller through, even when several threads call logout at
        // the same moment.
        if (!loggingOut.compareAndSet(false, true)) {
            return
        }

        val app = App.instance
        // The unauthorized check is left out, since a failure here must not call logout again.
        app.deleteSessionUseCase.execute()
            .backgroundToMainNoUnauthorizedCheck()
            .subscribe({
                // The application object serves as context here, which NavUtil handles by starting
                // a new task.
                NavUtil.restartApplication(app)
            }, { e ->
                // The session is still stored, so a restart would only come back here.
                Timber.e(e, "logout")
            })
    }
}
