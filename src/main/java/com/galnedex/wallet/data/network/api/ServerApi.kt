package com.galnedex.wallet.data.network.api

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.ServerPublicKeyResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The server's public key, asked for again when a reply carries Need-Update-Server-key.
 */
internal interface ServerApi {

    @GET("server/public_key")
    suspend fun getServerPublicKey(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int
    ): BaseWalletResponse<ServerPublicKeyResponse>
}
