/*
 * Wraps the isNetworkConnected helper in an injectable object, which MyErrorTransformer asks when
 * an I/O error occurs.
 */
package mobi.evraren.sayest.infrastructure.common.platform

import android.content.Context
import mobi.evraren.sayest.commons.isNetworkConnected

/**
 * Tells whether the device currently has a network with internet access.
 */
class NetworkMonitor(private val context: Context) {
    fun isConnected(): Boolean {
        return isNetworkConnected(context)
    }
}
