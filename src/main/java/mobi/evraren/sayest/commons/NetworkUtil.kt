/*
 * Reports whether the active network offers internet capability. The checks fall back to true when
 * the connectivity service, active network or its capabilities are unavailable, so callers treat
 * an unknown state as connected.
 */
package mobi.evraren.sayest.commons

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Routes every public call to the capabilities-based check, which is annotated as needing API
 * level M or above.
 */
fun isNetworkConnected(context: Context) = isNetworkConnectedM(context)

private fun isNetworkConnectedPreM(context: Context): Boolean {
    val connectivityManager = (context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager?)
    return connectivityManager?.activeNetworkInfo?.isConnected ?: true
}

@RequiresApi(Build.VERSION_CODES.M)
private fun isNetworkConnectedM(context: Context): Boolean {
    val connectivityManager =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager? ?: return true
    // A null active network also gives null capabilities here, which ends in true rather than
    // false.
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return true
    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
