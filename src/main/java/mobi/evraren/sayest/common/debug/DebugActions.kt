package mobi.evraren.sayest.common.debug

import android.content.Context

/**
 * Gives access to debug only stuff
 */
interface DebugActions {
    /**
     * Context is required by the caller to start the debug activity.
     */
    fun launchDebugActivity(context: Context)
}
