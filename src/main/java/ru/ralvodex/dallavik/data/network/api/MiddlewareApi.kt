package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.USER_ID_QUERY_PARAMETER
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewarePopupResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSalesNM
import ru.ralvodex.dallavik.data.network.models.sale.MiddlewareWeeklyCatalogNM

/**
 * The loyalty middleware: sales, the weekly catalogue, in-app popups and the self-limit setting.
 * Paths have no leading slash. The reads take the bare session id in the X-Session-id header;
 * setSelfLimit is given a ready cookie pair ("session_id=...") for the Cookie header. The contact id
 * goes in the user_id query parameter.
 */
interface MiddlewareApi {

    @GET("sales")
    fun getSales(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareSalesNM>

    @GET("catalog/weekly")
    fun weeklyCatalog(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareWeeklyCatalogNM>

    @GET("popup")
    fun getPopup(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewarePopupResponseNM>

    /**
     * Completes when the server has applied the user's spending limits; the body is ignored.
     */
    @POST("self-limit")
    fun setSelfLimit(
        @Header(COOKIE) cookie: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Completable
}
