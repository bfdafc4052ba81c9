/*
 * Runs one of two jobs chosen by `index` when `call` is invoked. Index 0 turns a category-change
 * request into an UpdateCategory action. Any other index runs a blocking connectivity check on the
 * inspector's OkHttp client. The check first probes a public host and reports NoInternetConnection
 * if that fails. It then probes two service hosts with up to five attempts each, reporting Ok only
 * when both answered. The network path blocks the calling thread for every request and retry.
 */
package app.sale

import okhttp3.Request
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.network.NetworkInspectorImpl
import ru.ralvodex.dallavik.network.NetworkStatus
import timber.log.Timber
import java.net.SocketTimeoutException
import java.util.concurrent.Callable

/**
 * `argument` is cast according to `index`, so a mismatched pair throws ClassCastException from
 * `call`, not from the constructor.
 */
class NetworkStatusChecker(@JvmField val argument: Any?, index: Int) : Callable<Any> {
    @JvmField val index = index
    override fun call(): Any {
        when (index) {
            0 -> {
                val request = (argument as SaleModelImpl.Request.ChangeCategory)
                return SaleModelImpl.Action.UpdateCategory(request.newCategory)
            }

            else -> {
                val networkInspectorImpl = argument as NetworkInspectorImpl
                val request = Request.Builder()
                    .url("https://www.google.com/")
                    .build()
                // A thrown exception and a non-2xx status both count as no internet. `use` closes
                // the response in either case.
                val response = try {
                    networkInspectorImpl.httpClient.newCall(request).execute().use { it.isSuccessful }
                } catch (e: Exception) {
                    false
                }
                if (!response) {
                    return NetworkStatus.Error.NoInternetConnection
                }
                // The call is built once and cloned for each attempt, because an OkHttp Call can
                // be executed only once.
                val call =
                    networkInspectorImpl.httpClient.newCall(
                        Request.Builder().url("https://api.rewards-app.example/").build()
                    )
                // A timeout ends this check at once; other errors are retried.
                val amAlive = run {
                    // Allows up to five attempts (i = 0..4). Any response, even an error status,
                    // counts as alive, since only exceptions are caught.
                    for (i in 0..4) {
                        try {
                            call.clone().execute().close()
                            return@run true
                        } catch (e: SocketTimeoutException) {
                            Timber.e(e)
                            return@run false
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    Timber.e("return false")
                    false
                }
                val call2 =
                    networkInspectorImpl.httpClient.newCall(
                        Request.Builder().url("https://lk.rewards-app.example/CustomerOfficeService/Partner/GetAll").build()
                    )
                // Here timeouts are retried and any other error ends the check at once.
                val oldServerResponse = run {
                    // Uses the opposite policy to the first probe. This probe runs even when the
                    // first one has already failed.
                    for (i in 0..4) {
                        try {
                            call2.clone().execute().close()
                            return@run true
                        } catch (e: SocketTimeoutException) {
                            Timber.e(e)
                        } catch (e: Exception) {
                            Timber.e(e)
                            return@run false
                        }
                    }
                    Timber.e("return false")
                    false
                }
                // Both probes must succeed. If the first host answers but the second throws a
                // non-timeout error, the result is NoServerConnection.
                return if (amAlive && oldServerResponse) {
                    NetworkStatus.Ok
                } else {
                    NetworkStatus.Error.NoServerConnection
                }
            }
        }
    }
}
