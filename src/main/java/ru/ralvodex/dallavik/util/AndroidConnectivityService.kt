/*
 * Tells whether the device has a usable connection. On Android Q and newer it checks the
 * capabilities of the active network. Older versions fall back to the deprecated network info.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import ru.ralvodex.base.core.util.ConnectivityService
import timber.log.Timber

class AndroidConnectivityService(
    context: Context
) : ConnectivityService {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No active network gives null capabilities, so the result is false.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Only cellular or Wi-Fi transports count, so a network without either reports false.
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
        } else {
            try {
                connectivityManager.activeNetworkInfo?.isConnected ?: false
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }
}
