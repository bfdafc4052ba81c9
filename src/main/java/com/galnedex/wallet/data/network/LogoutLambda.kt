/*
 * Defers a user API logout that carries a LogoutRequest.
 */
package com.galnedex.wallet.data.network

import com.galnedex.wallet.data.network.dto.LogoutRequest

class LogoutLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val request: LogoutRequest
) {
    suspend operator fun invoke(): Any? {
        // The session passes as given, without getSessionToCookie conversion.
        return impl.userApi.logout(session, request)
    }
}
