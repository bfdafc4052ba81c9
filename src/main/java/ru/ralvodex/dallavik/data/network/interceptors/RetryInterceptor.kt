package ru.ralvodex.dallavik.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.net.SocketTimeoutException

/**
 * Retries a request up to [numberRetries] times with an interval of [intervalMills] milliseconds
 * when it times out or gets a 5xx code. Any other unsuccessful response, or running out of retries,
 * ends in [SocketTimeoutException].
 */
class RetryInterceptor(
  private val numberRetries: Int,
  private val intervalMills: Long,
) : Interceptor {

  /**
   * Shared across calls and reset after a successful response or when a request gives up.
   */
  private var retryCount = 0

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    var response: Response? = null
    try {
      response = chain.proceed(request)
      if (response.isSuccessful) {
        retryCount = 0
        return response
      }
    } catch (e: SocketTimeoutException) {
      // a timeout is treated as a missing response and retried
    }
    val isServerError = response?.code?.let { it in serverErrorRange } == true
    // A non-5xx failure throws at once; a timeout or 5xx is retried until retryCount reaches
    // numberRetries.
    if (!isServerError && response != null || retryCount >= numberRetries) {
      response?.close()
      retryCount = 0
      throw SocketTimeoutException()
    }

    Timber.d("Request is not successful - ${response?.body}")

    Thread.sleep(intervalMills)

    // retry the request
    retryCount++
    response?.close()
    // The cloned call runs the client's whole chain again, including this interceptor.
    return chain.call().clone().execute()
  }
}
