package com.galnedex.wallet.data.network.api

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.DraftCodeRequest
import com.galnedex.wallet.data.network.dto.DraftCodeResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * One-time codes for the payment QR. The session goes in the Cookie header.
 */
internal interface OtpApi {

    @POST("otp/codes")
    suspend fun requestOtpCode(
        @Header(COOKIE_HEADER) session: String,
        @Body request: DraftCodeRequest
    ): BaseWalletResponse<DraftCodeResponse>
}
