/*
 * Waits for each response and, on a 401 or 403 code, replaces the SmartKit session with a fresh
 * SmartKitGuestState. The response itself is returned unchanged.
 */
package ru.ralvodex.dallavik.data.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import javax.inject.Inject

class AuthSmartKitStateInterceptor @Inject constructor(
  private val sessionPersistence: SmartKitSessionPersistence,
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)
    if (listOf(401, 403).contains(response.code)) {
      val guest = SmartKitGuestState()
      sessionPersistence.setAuthState(guest)
    }
    return response
  }
}
