/*
 * Defers an OTP code request built from a session and a DraftCodeRequest.
 */
package com.galnedex.wallet.data.network

import com.galnedex.wallet.data.network.dto.DraftCodeRequest

class RequestOtpCodeLambda(
    private val impl: com.galnedex.wallet.data.network.NetworkServiceImpl,
    private val session: kotlin.String,
    private val request: DraftCodeRequest
) {
    suspend operator fun invoke(): Any? {
        // Each invoke issues a fresh call, and nothing is cached.
        return impl.otpApi.requestOtpCode(getSessionToCookie(session), request)
    }
}
