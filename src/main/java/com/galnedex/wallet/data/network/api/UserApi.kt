/*
 * Declares Retrofit calls for login, code confirmation, logout, profile, device, cashback, FAQ,
 * experiments and operation history of a user. login and experiments take no Cookie header, and
 * getUserPreview may send none. Every other call passes the session string as Cookie, and each
 * call suspends and returns its data inside BaseWalletResponse.
 */
package com.galnedex.wallet.data.network.api

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.CashbackInfoResponse
import com.galnedex.wallet.data.network.dto.ConfirmCodeResponse
import com.galnedex.wallet.data.network.dto.ConfirmRequest
import com.galnedex.wallet.data.network.dto.ExperimentsResponse
import com.galnedex.wallet.data.network.dto.FaqResponse
import com.galnedex.wallet.data.network.dto.FcmTokenRequest
import com.galnedex.wallet.data.network.dto.LoginRequest
import com.galnedex.wallet.data.network.dto.LogoutRequest
import com.galnedex.wallet.data.network.dto.OperationElementResponse
import com.galnedex.wallet.data.network.dto.OperationsResponse
import com.galnedex.wallet.data.network.dto.ProfileDetailResponse
import com.galnedex.wallet.data.network.dto.ProfileResponse
import com.galnedex.wallet.data.network.dto.User
import com.galnedex.wallet.data.network.dto.UserIdResponse
import com.galnedex.wallet.data.network.dto.UserLogoutResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface UserApi {

    @POST("login")
    suspend fun login(
        @Body request: LoginRequest
    ): BaseWalletResponse<UserIdResponse>

    /**
     * referrer_user_id and external_id are optional and disappear from the query when null.
     */
    @POST("user/confirm")
    suspend fun confirmCode(
        @Header(COOKIE_HEADER) session: String,
        @Query("id") userId: Int,
        @Query("referrer_user_id") referrerId: String?,
        @Query("external_id") externalId: String?,
        @Body request: ConfirmRequest
    ): BaseWalletResponse<ConfirmCodeResponse>

    @POST("logout")
    suspend fun logout(
        @Header(COOKIE_HEADER) session: String,
        @Body request: LogoutRequest
    ): BaseWalletResponse<UserLogoutResponse>

    @GET("user/info")
    suspend fun getProfile(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int
    ): BaseWalletResponse<ProfileResponse>

    @GET("user/info/details")
    suspend fun getProfileDetails(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int
    ): BaseWalletResponse<ProfileDetailResponse>

    /**
     * A null userId omits user_id from the query, and the reply carries no data beyond the
     * BaseWalletResponse wrapper.
     */
    @PATCH("user/device")
    suspend fun updateUserDevice(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int?,
        @Query("device_id") deviceId: String,
        @Body fcmTokenRequest: FcmTokenRequest
    ): BaseWalletResponse<Unit>

    /**
     * Entries of parameters are added as extra query pairs alongside the named ones. A map key
     * equal to a named parameter, such as prev_month, would send that name twice. The nullable
     * named values are dropped when null.
     */
    @GET("user/cashback_info")
    suspend fun getCashbackInfo(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int,
        @QueryMap parameters: Map<String, String>,
        @Query("prev_month") prevMonth: Int?,
        @Query("scenario") scenario: String?,
        @Query("collapsed") collapsed: Boolean?,
        @Query("source") source: String?
    ): BaseWalletResponse<CashbackInfoResponse>

    @GET("user/faq")
    suspend fun getFaq(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int
    ): BaseWalletResponse<FaqResponse>

    /**
     * clientDatetime is sent in the X-Client-Datetime header, and its format is whatever the
     * caller supplies.
     */
    @GET("user")
    suspend fun getUser(
        @Header(COOKIE_HEADER) session: String,
        @Header(X_CLIENT_DATETIME) clientDatetime: String,
        @Query("id") userId: Int,
        @Query("external_id") externalId: String?,
        @Query("referrer_user_id") referrerId: String?,
    ): BaseWalletResponse<User>

    /**
     * session is nullable here, and Retrofit skips a header whose value is null, so this request
     * can go out without a Cookie. user_id, manzana_user_id, loyalty_id and source are each
     * dropped when null.
     */
    @GET("user/preview")
    suspend fun getUserPreview(
        @Header(COOKIE_HEADER) session: String?,
        @Header(X_CLIENT_DATETIME) clientDatetime: String,
        @Query("user_id") userId: Int?,
        @Query("manzana_user_id") manzanaUserId: String?,
        @Query("loyalty_id") loyaltyId: String?,
        @Query("source") source: String?,
    ): BaseWalletResponse<User>


    /**
     * Has the same path and parameters as ConfigurationApi.experiments, with no session cookie and
     * the same PLATFORM and SDK_VERSION defaults.
     */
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

    /**
     * Fetches a single operation by its id, and type is a required string sent as given.
     */
    @GET("user/operation")
    suspend fun operation(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int,
        @Query("id") id: Int,
        @Query("type") type: String
    ): BaseWalletResponse<OperationElementResponse>

    /**
     * The cursor and every filter are nullable and omitted when null, so passing all nulls sends
     * only user_id. The caller supplies the cursor for each following page.
     */
    @GET("user/operations")
    suspend fun operations(
        @Header(COOKIE_HEADER) session: String,
        @Query("user_id") userId: Int,
        @Query("cursor") cursor: String?,
        @Query("type") type: String?,
        @Query("partner") partner: String?,
        @Query("datetime_start") datetimeStart: String?,
        @Query("datetime_finish") datetimeFinish: String?,
        @Query("status") status: String?

    ): BaseWalletResponse<OperationsResponse>

}
