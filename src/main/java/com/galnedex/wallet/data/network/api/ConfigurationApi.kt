/*
 * Declares the experiments lookup, which sends no session cookie. Platform and sdk_version default
 * to PLATFORM and SDK_VERSION, and UserApi declares the same path with the same parameters.
 */
package com.galnedex.wallet.data.network.api

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.ExperimentsResponse

import retrofit2.http.GET
import retrofit2.http.Query

internal interface ConfigurationApi {

    @GET("user/experiments")
    suspend fun experiments(
        @Query("phone") phone: String,
        @Query("platform") platform: String = PLATFORM,
        @Query("sdk_version") sdkVersion: String = SDK_VERSION,
        @Query("buyer_id") buyerId: Int,
        @Query("application_version") applicationVersion: String,
        @Query("device_id") deviceId: String,
        @Query("loyalty_id") loyaltyId: String
    ): BaseWalletResponse<ExperimentsResponse>
}
