/*
 * Watches responses for a Set-Cookie header carrying session_id and stores that value in
 * SessionManager. The response itself is returned unchanged.
 */
package com.galnedex.wallet.data.network.interceptors

import com.galnedex.wallet.data.manager.session.SessionManager

import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor(
    private val sessionManager: SessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers.names().contains("Set-Cookie")) {
            // Only one Set-Cookie value is read. Each part between semicolons is split at its
            // first "=", so "session_id=ab=c; Path=/" gives session_id to "ab=c" and Path to "/".
            // A part with no "=", such as "HttpOnly", maps to itself.
            val sessionCookie = (response.header("Set-Cookie") ?: "").split(";")
                .map {
                    val splittedVal = it.split("=", limit = 2)
                    splittedVal.first().trim() to splittedVal.last().trim()
                }.toMap()
            // The stored id is replaced only when the cookie names session_id. Otherwise the
            // earlier id is kept.
            if (sessionCookie.containsKey("session_id")) {
                sessionManager.sessionId = sessionCookie["session_id"]
            }
        }
        return response
    }
}
