/*
 * Restarts navigation by launching the splash activity in a new, cleared task.
 */
package mobi.evraren.sayest.common.util

import android.content.Context
import android.content.Intent
import mobi.evraren.sayest.splash.SplashActivity

object NavUtil {

    /**
     * Starts over from the splash in a fresh task, which clears every open screen; the splash then
     * picks onboarding or main from the stored session.
     */
    fun restartApplication(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
