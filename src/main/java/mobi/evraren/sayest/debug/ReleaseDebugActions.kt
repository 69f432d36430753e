/*
 * Supplies a DebugActions whose debug-activity launch does nothing.
 */
package mobi.evraren.sayest.debug

import android.content.Context
import mobi.evraren.sayest.common.debug.DebugActions

internal class ReleaseDebugActions : DebugActions {
    override fun launchDebugActivity(context: Context) {
        // No-op
    }
}
