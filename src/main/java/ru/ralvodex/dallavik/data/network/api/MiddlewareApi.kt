/*
 * Declares the loyalty middleware calls as a Retrofit interface, so each method becomes one HTTP
 * request, sent when the returned Single or Completable is subscribed. Nearly every call names the
 * user twice, with the session id in the X-Session-id header and the contact id in the user_id
 * query. getCheque sends only the session, and setSelfLimit sends a cookie instead. Single calls
 * emit the parsed body, while Completable calls only report success or failure. sendTransfer and
 * resendCode answer with the same response type, and confirmTransfer answers with a balance.
 */
package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.USER_ID_QUERY_PARAMETER
import ru.ralvodex.dallavik.data.network.models.banners.BannersResponseNM
import ru.ralvodex.dallavik.data.network.models.bonuses.BalanceNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesResponseNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferConfirmRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferItemListNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferResendCodeRequestNM
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationConfirmRequestNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationResentRequestNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendRequestNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationsResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMembersResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.GameResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFuturePurchaseListNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewarePopupResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSalesNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSetEmissionId
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSetFavouriteNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareUserSettingsResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.data.network.models.middleware.SharedAccountNotificationsResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileLevelsResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileStatusInfoNM
import ru.ralvodex.dallavik.data.network.models.sale.MiddlewareWeeklyCatalogNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponInfoResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareTicketResponceNM
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

/**
 * The loyalty middleware: sales, the weekly catalogue, in-app popups and the self-limit setting.
 * Paths have no leading slash. The reads take the bare session id in the X-Session-id header;
 * setSelfLimit is given a ready cookie pair ("session_id=...") for the Cookie header. The contact id
 * goes in the user_id query parameter.
 */
interface MiddlewareApi {

    /**
     * The Single emits the parsed body only for a successful status. A non-success status, a
     * network failure or a body that cannot be parsed arrives as the Single's error, and nothing
     * is emitted.
     */
    @GET("sales")
    fun getSales(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareSalesNM>

    /**
     * The path has two segments and resolves under the base URL like the others, which Retrofit
     * accepts only when that URL ends with a slash.
     */
    @GET("catalog/weekly")
    fun getWeeklyCatalog(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareWeeklyCatalogNM>

    /**
     * The Single is cold, so every subscription sends a fresh request. A caller that subscribes
     * twice asks the server twice.
     */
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

    /*
     * The calls below take the same X-Session-id header and user_id query as the reads above; the
     * paths follow the SmartKit endpoints that serve the same data.
     */

    @GET("user/settings/app")
    fun getSettings(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("timezone") timezone: String
    ): Single<MiddlewareUserSettingsResponseNM>

    /**
     * Status and levels sit on two separate paths under user/profile. A screen that needs both
     * makes two requests with the same identifiers.
     */
    @GET("user/profile/status")
    fun getProfileStatusInfo(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareProfileStatusInfoNM>

    /**
     * The levels come back wrapped in a response object, unlike getGames and getPurchases, whose
     * bodies are bare JSON arrays.
     */
    @GET("user/profile/levels")
    fun getProfileLevels(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareProfileLevelsResponseNM>

    /**
     * The third value names the client kind in the check.
     */
    @GET("user/update/check")
    fun checkUpdate(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("client_type") clientType: String
    ): Single<CheckUpdateResponseNM>

    /**
     * A null type leaves the parameter out.
     */
    @GET("user/banners")
    fun getBanners(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("type") bannerType: String?
    ): Single<BannersResponseNM>

    /**
     * The market value is sent as given. The body is a JSON array parsed straight into the list,
     * so an empty array yields an empty list, not an error.
     */
    @GET("user/games")
    fun getGames(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("market") market: String
    ): Single<List<GameResponseNM>>

    /**
     * Retrofit writes the TicketType into the type query through its string conversion, which by
     * default uses toString(). Renaming a constant therefore changes what the server receives
     * unless a converter for the enum is registered.
     */
    @GET("user/coupons")
    fun getTickets(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("type") type: TicketType
    ): Single<MiddlewareTicketResponceNM>

    /**
     * It takes only the two identifiers and reads the coupon info as one object.
     */
    @GET("user/coupon/info")
    fun getCouponsInfo(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareCouponInfoResponseNM>

    /**
     * This is a POST despite the get prefix: the emission id travels in the JSON body, and the
     * answer is parsed as a coupon response.
     */
    @POST("user/coupon/emission")
    fun getCoupon(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body emission: MiddlewareSetEmissionId
    ): Single<MiddlewareCouponResponseNW>

    /**
     * Completes once the coupon is applied; the body is ignored.
     */
    @POST("user/coupon/apply")
    fun applyCoupon(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("coupon_id") couponId: String
    ): Completable

    /**
     * Paged read: offset and limit go out as decimal query values, for example offset=40&limit=20.
     * The type is converted to text the same way as in getTickets.
     */
    @GET("user/showcase")
    fun getShowcase(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("type") type: TicketType
    ): Single<MiddlewareShowcaseResponseNM>

    /**
     * It takes no paging and no type, yet it parses into the same showcase model as getShowcase,
     * so callers read both answers through one class.
     */
    @GET("user/showcase/status")
    fun getShowcaseShort(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<MiddlewareShowcaseResponseNM>

    /**
     * The body is a JSON array, and each element becomes one future-purchase list.
     */
    @GET("user/purchases/future")
    fun getPurchases(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<List<MiddlewareFuturePurchaseListNM>>

    /**
     * Completes once the favourite flag is stored; the body is ignored.
     */
    @POST("user/favorite/stock")
    fun setFavourite(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body request: MiddlewareSetFavouriteNM
    ): Completable

    /**
     * The cheque is looked up by its id alone.
     */
    @GET("user/history/cheque")
    fun getCheque(
        @Header(X_SESSION_ID) sessionId: String,
        @Query("cheque_id") chequeId: String
    ): Single<ChequeResponseNM>

    /**
     * The rating travels as an int query value, not in a body. The answer is the cheque in the
     * same model getCheque returns, so a caller can redraw from it without a second read.
     */
    @POST("user/history/cheque/evaluation")
    fun setServiceEvaluation(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("cheque_id") chequeId: String,
        @Query("evaluation") evaluation: Int
    ): Single<ChequeResponseNM>

    /**
     * It rates a single product of the cheque, chosen by its code_1c value, and also answers with
     * the whole cheque.
     */
    @POST("user/history/cheque/product/evaluation")
    fun setProductEvaluation(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("cheque_id") chequeId: String,
        @Query("code_1c") code1C: String,
        @Query("evaluation") evaluation: Int
    ): Single<ChequeResponseNM>

    /**
     * Offline purchase history has its own middleware model, separate from the cheque model above.
     */
    @GET("user/history/offline")
    fun getPurchaseHistoryOffline(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<PurchaseHistoryResponseNMMW>

    /**
     * Reads the list of earlier bonus transfers with just the two identifiers.
     */
    @GET("user/bonuses/transfers")
    fun getTransfers(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<TransferItemListNM>

    /**
     * Starts a bonus transfer from the body. The answer has the same type as resendCode's, so both
     * can be handled by one piece of code.
     */
    @POST("user/bonuses/transfer")
    fun sendTransfer(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body request: TransferBonusesRequestNM
    ): Single<TransferBonusesResponseNM>

    /**
     * The resend request body identifies what to resend, and the answer has the same shape as
     * sendTransfer's.
     */
    @POST("user/bonuses/transfer/resend")
    fun resendCode(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body request: TransferResendCodeRequestNM
    ): Single<TransferBonusesResponseNM>

    /**
     * Finishes the transfer with the confirmation body and emits the balance the server reports
     * afterwards.
     */
    @POST("user/bonuses/transfer/confirm")
    fun confirmTransfer(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body request: TransferConfirmRequestNM
    ): Single<BalanceNM>

    /**
     * A null phone or code leaves that parameter out. Completes when the contact is confirmed.
     */
    @POST("user/contact/check")
    fun checkContact(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("phone") phone: String?,
        @Query("code") code: String?
    ): Completable

    /**
     * Members of the shared account, read with only the two identifiers.
     */
    @GET("user/shared/members")
    fun getSharedAccountMembers(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<SharedAccountMembersResponseNM>

    /**
     * Shared-account notifications come back as one response object.
     */
    @GET("user/shared/notifications")
    fun getNotifications(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<SharedAccountNotificationsResponseNM>

    /**
     * Completes when the server still allows another invitee.
     */
    @GET("user/shared/invitations/limits")
    fun invitationsCheckLimits(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Completable

    /**
     * Completes when the card and phone may be invited.
     */
    @POST("user/shared/members/check")
    fun invitationsCheckMember(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("card_number") cardNumber: String,
        @Query("phone") phone: String
    ): Completable

    /**
     * Unlike the resend and accept calls below, which are Completable, this one emits a parsed
     * answer body.
     */
    @POST("user/shared/invitation/sms")
    fun invitationsSend(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body request: InvitationSendRequestNM
    ): Single<InvitationSendResponseNM>

    /**
     * Sends the invitation SMS again; completes once it is sent.
     */
    @POST("user/shared/invitation/sms/resend")
    fun invitationsResend(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body request: InvitationResentRequestNM
    ): Completable

    /**
     * Completes once the invitation is accepted.
     */
    @POST("user/shared/invitation/accept")
    fun invitationsConfirm(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Body request: InvitationConfirmRequestNM
    ): Completable

    /**
     * A null filter leaves the parameter out.
     */
    @GET("user/shared/invitations/incoming")
    fun invitationsIncoming(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String,
        @Query("filter") filter: String?
    ): Single<InvitationsResponseNM>

    /**
     * It takes no filter, unlike invitationsIncoming, yet parses into the same
     * InvitationsResponseNM.
     */
    @GET("user/shared/invitations/outgoing")
    fun invitationsOutgoing(
        @Header(X_SESSION_ID) sessionId: String,
        @Query(USER_ID_QUERY_PARAMETER) contactId: String
    ): Single<InvitationsResponseNM>
}
