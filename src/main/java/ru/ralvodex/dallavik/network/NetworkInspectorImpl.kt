/*
 * Wraps a network check in a deferred RxJava Single: each subscription runs call() on a
 * NetworkStatusChecker built with this inspector and 1, then casts the result to NetworkStatus. A
 * thrown exception or a failed cast reaches the subscriber as onError.
 */
package ru.ralvodex.dallavik.network

import android.content.Context
import app.sale.NetworkStatusChecker
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient

class NetworkInspectorImpl @Inject constructor(
  val context: Context
) : NetworkInspector {

  val httpClient = OkHttpClient.Builder()
    .connectTimeout(3000, TimeUnit.MILLISECONDS)
    .readTimeout(3000, TimeUnit.MILLISECONDS)
    .writeTimeout(3000, TimeUnit.MILLISECONDS)
    .build()

  override fun isSiteWorkOk(): Single<NetworkStatus> {
    val networkStatusChecker = NetworkStatusChecker(this, 1)

    return Single.fromCallable { networkStatusChecker.call() as NetworkStatus }
  }
}
