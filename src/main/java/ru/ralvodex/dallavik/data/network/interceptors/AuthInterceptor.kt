/*
 * Attaches the stored session to every outgoing request by appending session_id and user_id query
 * parameters to its URL. When no auth state is stored, the request goes out untouched.
 */
package ru.ralvodex.dallavik.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import timber.log.Timber

class AuthInterceptor(
  private val sessionPersistence: SessionPersistence
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val acceptedRequest = chain.request()
    // The auth state is read again on every call, so any change to the stored session applies to
    // the next request.
    val authorizedRequest = when (val authState = sessionPersistence.authState()) {
      null -> {
        Timber.d("authState is null, nothing to attach")
        acceptedRequest
      }
      else -> {
        val newUrl = acceptedRequest.url.newBuilder()
          .addQueryParameter("session_id", authState.sessionId)
          .addQueryParameter("user_id", authState.contactId)
          .build()
        acceptedRequest.newBuilder().url(newUrl).build()
      }
    }
    return chain.proceed(authorizedRequest)
  }
}
