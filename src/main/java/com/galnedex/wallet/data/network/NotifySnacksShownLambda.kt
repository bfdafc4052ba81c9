/*
 * Defers reporting shown snacks to the common API with a SnackShownRequest.
 */
package com.galnedex.wallet.data.network

import com.galnedex.wallet.data.network.dto.SnackShownRequest

class NotifySnacksShownLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val request: SnackShownRequest
) {
    suspend operator fun invoke(): Any? {
        // The session is converted by getSessionToCookie, and the request goes unchanged.
        return impl.commonApi.notifySnacksShown(getSessionToCookie(session), request)
    }
}
