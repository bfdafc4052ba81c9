/*
 * Declares Retrofit calls for loading a form, fetching field suggestions, and saving or committing
 * a request built from a FieldsDraftRequest. Every call sends the session as the Cookie header.
 */
package com.galnedex.wallet.data.network.api

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.requests.FieldsDraftRequest
import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse
import com.galnedex.wallet.data.network.dto.responses.FormResponse
import com.galnedex.wallet.data.network.dto.responses.SuggestionsResponse
import com.galnedex.wallet.data.network.features.forms.FormsService

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface FormsApi {

    /**
     * type, request_id and version are all nullable, and any of them passed as null is left out of
     * the query.
     */
    @GET("form")
    suspend fun getForm(
        @Header(COOKIE_HEADER) session: String,
        @Query("type") type: String?,
        @Query("request_id") requestId: Int?,
        @Query("version") version: Int?,
    ): BaseWalletResponse<FormResponse>

    @GET("form/field/suggestion")
    suspend fun getFormSuggestion(
        @Header(COOKIE_HEADER) session: String,
        @Query("field_id") fieldId: Int,
        @Query("value") value: String
    ): BaseWalletResponse<SuggestionsResponse>

    /**
     * Unlike commit and commitDraft, this call names the type form_type and the request id plain
     * id. Retrofit's string conversion, which defaults to toString, turns action into its query
     * value.
     */
    @POST("request")
    suspend fun request(
        @Header(COOKIE_HEADER) session: String,
        @Query("form_type") type: String,
        @Query("id") requestId: Int?,
        @Query("action") action: FormsService.FormAction,
        @Query("version") version: Int?,
        @Query("user_id") userId: Int,
        @Body fieldsDraftRequest: FieldsDraftRequest
    ): BaseWalletResponse<FormDraftResponse>

    /**
     * commit and commitDraft take identical arguments and differ only in path. Swapping them sends
     * a final commit where a draft was meant, or the reverse.
     */
    @POST("request/commit")
    suspend fun commit(
        @Header(COOKIE_HEADER) session: String,
        @Query("type") type: String,
        @Query("request_id") requestId: Int?,
        @Query("version") version: Int?,
        @Query("user_id") userId: Int,
        @Query("account_id") accountId: Int,
        @Body fieldsDraftRequest: FieldsDraftRequest
    ): BaseWalletResponse<FormDraftResponse>

    @POST("request/draft")
    suspend fun commitDraft(
        @Header(COOKIE_HEADER) session: String,
        @Query("type") type: String,
        @Query("request_id") requestId: Int?,
        @Query("version") version: Int?,
        @Query("user_id") userId: Int,
        @Query("account_id") accountId: Int,
        @Body fieldsDraftRequest: FieldsDraftRequest
    ): BaseWalletResponse<FormDraftResponse>

}
