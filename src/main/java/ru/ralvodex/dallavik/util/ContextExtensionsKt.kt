/*
 * Reports connectivity by looking at the transports of the active network.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Returns true only when an active network exists and uses cellular, Wi-Fi or Ethernet. With no
 * active network the capabilities are null and the result is false. Internet reachability itself
 * is not checked.
 */
fun Context.isOnline(): Boolean {
  val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

  if (capabilities != null) {
    return when {
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
      else -> false
    }
  }
  return false
}
