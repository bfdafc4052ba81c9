/*
 * Waits for each response and, on a 401 code, replaces the stored session with a fresh GuestState.
 * The response itself is passed on unchanged.
 */
package ru.ralvodex.dallavik.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import javax.inject.Inject

class AuthExpiredStateInterceptor @Inject constructor(
  private val sessionPersistence: SessionPersistence,
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)
    if (listOf(401).contains(response.code)) {
      val guest = GuestState()
      sessionPersistence.setAuthState(guest)
    }
    return response
  }
}
