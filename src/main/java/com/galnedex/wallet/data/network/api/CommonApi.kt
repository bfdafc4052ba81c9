/*
 * Declares a ping and a version-info lookup, neither of which sends a session cookie, plus a
 * cookie-authenticated report that snacks were shown.
 */
package com.galnedex.wallet.data.network.api

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.SnackShownRequest
import com.galnedex.wallet.data.network.dto.SnackShownResponseData
import com.galnedex.wallet.data.network.dto.responses.VersionDataResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface CommonApi {

    /**
     * Has no return value, so only normal completion or a thrown exception tells the caller
     * whether the server answered.
     */
    @GET("ping")
    suspend fun ping()

    /**
     * version defaults to SDK_VERSION, but the parameters after it have no defaults, so callers
     * must pass those by name to rely on that default.
     */
    @GET("version/info")
    suspend fun getVersionInfo(
        @Query("version") version: String = SDK_VERSION,
        @Query("buyer_id") buyerId: Int,
        @Query("platform") platform: String,
        @Query("app_version") appVersion: String
    ): BaseWalletResponse<VersionDataResponse>

    @POST("snacks/shown")
    suspend fun notifySnacksShown(
        @Header(COOKIE_HEADER) session: String,
        @Body body: SnackShownRequest
    ): BaseWalletResponse<SnackShownResponseData>
}
