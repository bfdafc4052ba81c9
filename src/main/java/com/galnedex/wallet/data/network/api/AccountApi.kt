/*
 * Declares Retrofit calls for a user's linked bank accounts and funding info, each suspending and
 * returning its data inside a BaseWalletResponse wrapper. Every call sends the session string as
 * the Cookie header. Account and user ids go as query parameters, and calls that change links
 * carry a LinkUserAccountBank or DeleteUserAccountBank body.
 */
package com.galnedex.wallet.data.network.api

import com.galnedex.wallet.data.network.dto.AddNewBankResponse
import com.galnedex.wallet.data.network.dto.BankLinkageResult
import com.galnedex.wallet.data.network.dto.BanksResponse
import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.DeleteAccountResponse
import com.galnedex.wallet.data.network.dto.DeleteUserAccountBank
import com.galnedex.wallet.data.network.dto.FundingResponse
import com.galnedex.wallet.data.network.dto.LinkUserAccountBank

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AccountApi {

    /**
     * A null bankLinkType drops the type parameter from the URL, because Retrofit omits null query
     * values.
     */
    @GET("account/banks")
    suspend fun getBanks(
        @Header(COOKIE_HEADER) session: String,
        @Query("id") accountId: Int,
        @Query("user_id") userId: Int,
        @Query("type") bankLinkType: String?
    ): BaseWalletResponse<BanksResponse>

    /**
     * Posts the same body type as addNewBank but to account/bank, and gets back a BanksResponse
     * rather than an AddNewBankResponse.
     */
    @POST("account/bank")
    suspend fun setDefaultBank(
        @Header(COOKIE_HEADER) session: String,
        @Query("id") accountId: Int,
        @Query("user_id") userId: Int,
        @Body body: LinkUserAccountBank
    ): BaseWalletResponse<BanksResponse>

    @GET("bank/link")
    suspend fun getBankLinkageStatus(
        @Header(COOKIE_HEADER) session: String,
        @Query("link_id") linkId: Int
    ): BaseWalletResponse<BankLinkageResult>


    @GET("user/funding/info")
    suspend fun getFundingInfo(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int
    ): BaseWalletResponse<FundingResponse>

    @POST("account/bank/link")
    suspend fun addNewBank(
        @Header(COOKIE_HEADER) session: String,
        @Query("id") accountId: Int,
        @Query("user_id") userId: Int,
        @Body body: LinkUserAccountBank
    ): BaseWalletResponse<AddNewBankResponse>

    @HTTP(method = "DELETE",path = "account/bank/link", hasBody = true)
    suspend fun deleteBank(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int,
        @Query("id") accountId: Int,
        @Body body: DeleteUserAccountBank
    ): BaseWalletResponse<DeleteAccountResponse>
}
