/*
 * Implements MiddlewareServer by turning each call into an RxJava request against MiddlewareApi or
 * SmartKitApi, built from the current login state. Most methods take one auth state with
 * firstOrError, from either sessionPersistence (calls keyed by contactId) or
 * smartKitSessionPersistence (calls keyed by userId and clientId). Inside flatMap they build the
 * request from that state plus appInfo's platform and version. The state is therefore read once
 * per subscription, and later login changes do not affect a request already running. Methods
 * handle a non-authorized state differently: Single.never or Completable.never never finish,
 * filter makes a Single fail or a Completable complete, runAuthorized completes silently,
 * checkContact errors, and some methods skip the type check. Only some chains call
 * subscribeOn(schedulers.io); the rest start on whatever scheduler the subscriber uses.
 */
package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.threeten.bp.LocalDateTime
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.dallavik.data.network.api.MiddlewareApi
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.banners.BannersResponseNM
import ru.ralvodex.dallavik.data.network.models.bonuses.BalanceNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesResponseNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferConfirmRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferItemListNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferResendCodeRequestNM
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryFiltersNM
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryItemsNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMembersResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.DeviceDetails
import ru.ralvodex.dallavik.data.network.models.middleware.GameResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareAppOpenedNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFeedbackRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFriendhipRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFuturePurchaseListNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareLoggedInNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareLoggedOutNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareOpenedRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewarePointsRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewarePopupResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSalesNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareUserSettingRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareUserSettingsResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.data.network.models.middleware.SharedAccountNotificationsResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.CardsNM
import ru.ralvodex.dallavik.data.network.models.profile.LoyaltyProgressNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileBenefitsNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileStatusInfoNM
import ru.ralvodex.dallavik.data.network.models.profile.ProfileLevelNM
import ru.ralvodex.dallavik.data.network.models.profile.StartAppRequest
import ru.ralvodex.dallavik.data.network.models.profile.UserNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListItemNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListSuggestionNM
import ru.ralvodex.dallavik.data.network.models.sale.MiddlewareWeeklyCatalogNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponInfoResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewarePurchaseCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareTicketResponceNM
import ru.ralvodex.dallavik.data.storage.persistence.AppInstallationIdPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.toServer
import timber.log.Timber
import javax.inject.Inject

/**
 * Created by injection and holds only read-only collaborators, with no mutable fields, so every
 * request depends only on the persistences and the method arguments. api, smartKitApi,
 * sessionPersistence and appInfo are internal, so other code in the same module can reach them
 * directly.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class MiddlewareServerImpl @Inject constructor(
    internal val api: MiddlewareApi,
    internal val smartKitApi: SmartKitApi,
    internal val sessionPersistence: SessionPersistence,
    private val smartKitSessionPersistence: SmartKitSessionPersistence,
    private val installationIdPersistence: AppInstallationIdPersistence,
    private val deviceInfo: DeviceInfo,
    internal val appInfo: AppInfo,
    private val schedulers: AppSchedulers
) : MiddlewareServer {


    /**
     * Reads the first SmartKit auth state and invokes block with it and api only when that state
     * is a SmartKitAuthorizedState; any other state completes at once, so callers cannot tell a
     * skipped call from a successful one. block is invoked lazily inside flatMapCompletable, so an
     * exception thrown while building its Completable becomes onError of the result. subscribeOn
     * covers the whole chain, so both the state lookup and block run on the io scheduler.
     */
    private fun runAuthorized(
        block: (state: SmartKitAuthorizedState, api: MiddlewareApi) -> Completable
    ) =
        smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMapCompletable { authState ->
                when (authState) {
                    is SmartKitAuthorizedState -> block(authState, api)
                    else -> Completable.complete()
                }
            }
            .subscribeOn(schedulers.io)


    override fun friendhip(request: MiddlewareFriendhipRequestNM): Completable {
        return runAuthorized { authState, api ->
            Completable.complete()
        }
    }

    override fun setting(request: MiddlewareUserSettingRequestNM): Completable {
        return runAuthorized { authState, api ->
            Completable.complete()
        }
    }

    override fun points(request: MiddlewarePointsRequestNM): Completable {
        return runAuthorized { authState, api ->
            Completable.complete()
        }
    }

    /**
     * timezone is forwarded unchanged after contactId. If the first session state is not
     * AuthorizedState, the Single never emits and never errors, so a subscriber without its own
     * timeout waits indefinitely.
     */
    override fun getSettings(timezone: String): Single<MiddlewareUserSettingsResponseNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authState ->
                when (authState) {
                    is AuthorizedState ->
                        smartKitApi.getSettings(
                            appInfo.getPlatform(), appInfo.getAppVersion(true),
                            getSessionToCookie(authState.sessionId),
                            authState.contactId,
                            timezone)
                    else ->
                        Single.never<MiddlewareUserSettingsResponseNM>()
                }
            }
    }

    /**
     * Same shape as getSettings, without extra arguments: an AuthorizedState yields the
     * shared-account notifications response, and any other state leaves the Single pending
     * forever.
     */
    override fun getNotifications(): Single<SharedAccountNotificationsResponseNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authState ->
                when (authState) {
                    is AuthorizedState ->
                        smartKitApi.getSharedAccountNotifications(
                            appInfo.getPlatform(), appInfo.getAppVersion(true),
                            getSessionToCookie(authState.sessionId), authState.contactId)
                    else ->
                        Single.never<SharedAccountNotificationsResponseNM>()
                }
            }
    }

    /**
     * filter turns the Single into a Maybe. When the first state is not a AuthorizedState,
     * the Maybe is empty and flatMapSingle fails with NoSuchElementException. The Single.never
     * branches elsewhere hang in that case instead. The cast inside the lambda relies on this
     * filter. The same pattern is used by fetchIncomingInvitations, fetchInvitation, sendInvite,
     * fetchCoupon, fetchCouponInfo, fetchBenefits, purchaseCoupon, fetchShowcase, fetchTickets and
     * fetchShowcaseShort.
     */
    override fun fetchOutgoingInvitations(): Single<List<InvitationNM>> {
        // The response wrapper is unwrapped by the final map, so callers receive only its
        // invitations list and never the outer response object.
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { authState ->
                smartKitApi.getSharedAccountOutcomingInvitations(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie((authState as AuthorizedState).sessionId),
                    authState.contactId, 0)
            }
            .map { it.invitations }
    }

    /**
     * filter may be null and is passed through unchanged. As in fetchOutgoingInvitations, only the
     * invitations list of the response reaches the caller.
     */
    override fun fetchIncomingInvitations(filter: String?): Single<List<InvitationNM>> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { authState ->
                smartKitApi.getSharedAccountIncomingInvitation(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie((authState as AuthorizedState).sessionId),
                    authState.contactId, filter, 0)
            }
            .map { it.invitations }
    }

    /**
     * Returns the single invitation with the given id directly, with no unwrapping map, because
     * this endpoint's response type is already InvitationNM.
     */
    override fun fetchInvitation(id: String): Single<InvitationNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { authState ->
                smartKitApi.getSharedAccountInvitation(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie((authState as AuthorizedState).sessionId),
                    authState.contactId, id)
            }
    }

    /**
     * LocalDateTime.now() is evaluated when the auth state arrives inside flatMapCompletable, not
     * when resendInvitation is called, so a late subscription sends a later timestamp. For a
     * non-authorized state the result is Completable.never, so neither completion nor error ever
     * reaches the subscriber.
     */
    override fun resendInvitation(id: String): Completable {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMapCompletable { authState ->
                when (authState) {
                    is AuthorizedState ->
                        smartKitApi.sendInvitationReSms(
                            appInfo.getPlatform(), appInfo.getAppVersion(true),
                            getSessionToCookie(authState.sessionId),
                            LocalDateTime.now(),
                            authState.contactId, id)
                    else ->
                        Completable.never()
                }
            }
    }

    /**
     * Here filter is followed by flatMapCompletable, which completes when the Maybe is empty. A
     * non-authorized user therefore gets a completed Completable and no request is sent, unlike
     * the Single-returning methods where the same filter ends in an error. code may be null and is
     * forwarded as is.
     */
    override fun acceptInvitation(id: String, code: String?): Completable {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapCompletable { authState ->
                smartKitApi.acceptInvitation(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie((authState as AuthorizedState).sessionId),
                    authState.contactId,
                    id, code)
            }
    }


    override fun removeAccount(): Completable = Completable.complete()

    /**
     * Goes through MiddlewareApi rather than SmartKitApi and passes the raw sessionId and
     * contactId, with no platform, app version or getSessionToCookie wrapping.
     */
    override fun fetchSales(): Single<MiddlewareSalesNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap {
                when (it) {
                    is AuthorizedState ->
                        api.getSales(it.sessionId, it.contactId)
                    else ->
                        Single.never<MiddlewareSalesNM>()
                }
            }
    }

    /**
     * Mirrors fetchSales against the weekly catalog endpoint, including the branch that never
     * emits for non-authorized states.
     */
    override fun fetchWeeklyCatalog(): Single<MiddlewareWeeklyCatalogNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap {
                when (it) {
                    is AuthorizedState ->
                        api.getWeeklyCatalog(it.sessionId, it.contactId)
                    else -> Single
                        .never<MiddlewareWeeklyCatalogNM>()
                }
            }
    }


    /**
     * The request timestamp comes from LocalDateTime.now() at the moment the state is emitted.
     * subscribeOn(schedulers.io) moves both the state lookup and the API call off the calling
     * thread, and the confirmed transfer yields a BalanceNM.
     */
    override fun confirmTransfer(request: TransferConfirmRequestNM): Single<BalanceNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authState ->
                when (authState) {
                    is AuthorizedState -> smartKitApi.confirmTransferBonuses(
                        appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(authState.sessionId),
                        LocalDateTime.now(),
                        authState.contactId, request)
                    else -> Single.never<BalanceNM>()
                }
            }
            .subscribeOn(schedulers.io)
    }

    /**
     * Uses the same auth handling, timestamp and io subscription as confirmTransfer. The request
     * object is forwarded as is and the TransferBonusesResponseNM is returned without mapping.
     */
    override fun sendTransfer(request: TransferBonusesRequestNM): Single<TransferBonusesResponseNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authState ->
                when (authState) {
                    is AuthorizedState -> smartKitApi.sendTransferBonuses(
                        appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(authState.sessionId),
                        LocalDateTime.now(),
                        authState.contactId, request)
                    else -> Single.never<TransferBonusesResponseNM>()
                }
            }
            .subscribeOn(schedulers.io)
    }

    /**
     * The bare cast statement at the top of the lambda smart-casts sessionAuthorizedState for the
     * rest of the block. It cannot throw, because filter lets only AuthorizedState values through.
     */
    override fun sendInvite(phone: String, card: String): Single<InvitationSendResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                // Arguments follow the API's parameter order, so card is passed before phone even
                // though sendInvite takes phone first.
                smartKitApi.sendInvitationSms(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    LocalDateTime.now(),
                    sessionAuthorizedState.contactId, "", card, phone)
            }

    /**
     * Looks up one coupon by emissionId, which is forwarded unchanged. The filter-then-cast
     * pattern keeps the cast from throwing.
     */
    override fun fetchCoupon(emissionId: String): Single<MiddlewareCouponResponseNW> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                smartKitApi.getEmissionCoupon(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    sessionAuthorizedState.contactId, emissionId)
            }

    /**
     * Takes no arguments beyond the session's contactId and returns the coupon info response
     * unmapped.
     */
    override fun fetchCouponInfo(): Single<MiddlewareCouponInfoResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                smartKitApi.getCouponInfo(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    sessionAuthorizedState.contactId)
            }

    /**
     * Same filter-then-cast pattern as fetchCouponInfo, calling getBenefits and returning its
     * response as is.
     */
    override fun fetchBenefits(): Single<MiddlewareProfileBenefitsNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                smartKitApi.getBenefits(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    sessionAuthorizedState.contactId)
            }

    /**
     * couponId is forwarded unchanged. The returned Single carries the purchase result, so a
     * failed purchase surfaces as an error from the API call.
     */
    override fun purchaseCoupon(couponId: String): Single<MiddlewarePurchaseCouponResponseNW> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                smartKitApi.purchaseCoupon(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    sessionAuthorizedState.contactId, couponId)
            }

    /**
     * page, pageSize and type are forwarded unchanged. No range check is made here, so zero or
     * negative values go straight into the request.
     */
    override fun fetchShowcase(
        page: Int,
        pageSize: Int,
        type: TicketType): Single<MiddlewareShowcaseResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                smartKitApi.showcase(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    sessionAuthorizedState.contactId, page, pageSize, type)
            }

    /**
     * There is no type check before the cast. If the first state is not a AuthorizedState,
     * the cast throws inside flatMap and the Single errors with ClassCastException. contactId is
     * passed in two argument positions. A null profiles field becomes an empty list.
     */
    override fun fetchProfileLevels(): Single<List<ProfileLevelNM>> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { sessionAuthorizedState ->
                smartKitApi.getProfileLevels(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie((sessionAuthorizedState as AuthorizedState).sessionId),
                    sessionAuthorizedState.contactId, sessionAuthorizedState.contactId)
            }
            .map { it.list ?: listOf() }


    /**
     * When the state is authorized, ticketId is applied through SmartKitApi. Otherwise the result
     * is Completable.never, so the subscriber gets neither completion nor error.
     */
    override fun applyTicket(ticketId: String): Completable =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMapCompletable { sessionAuthorizedState ->
                if (sessionAuthorizedState is AuthorizedState) {
                    smartKitApi.applyTicket(
                        appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(sessionAuthorizedState.sessionId),
                        sessionAuthorizedState.contactId,
                        ticketId)
                } else Completable.never()
            }

    /**
     * Fetches tickets of the given TicketType through SmartKitApi.getCoupons, so ticket and coupon
     * requests share that endpoint. Behaviour for a non-authorized state follows the filter
     * pattern.
     */
    override fun fetchTickets(type: TicketType): Single<MiddlewareTicketResponceNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState

                smartKitApi.getCoupons(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    sessionAuthorizedState.contactId, type)
            }


    /**
     * Unlike fetchShowcase, takes no paging or type and calls showcaseStatus, but returns the same
     * MiddlewareShowcaseResponseNM type.
     */
    override fun fetchShowcaseShort(): Single<MiddlewareShowcaseResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapSingle { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                smartKitApi.showcaseStatus(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    sessionAuthorizedState.contactId)
            }

    /**
     * Uses an if/else form of the same rule as fetchGames: an AuthorizedState yields the status
     * info, and any other state leaves the Single pending.
     */
    override fun fetchProfileStatus(): Single<MiddlewareProfileStatusInfoNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { sessionAuthorizedState ->
                if (sessionAuthorizedState is AuthorizedState) {
                    smartKitApi.getProfileStatus(
                        appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(sessionAuthorizedState.sessionId),
                        sessionAuthorizedState.contactId)
                } else {
                    Single.never<MiddlewareProfileStatusInfoNM>()
                }
            }


    /**
     * market is forwarded after contactId, and the list of games is returned exactly as the API
     * emits it.
     */
    override fun fetchGames(market: String): Single<List<GameResponseNM>> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { sessionAuthorizedState ->
                when (sessionAuthorizedState) {
                    is AuthorizedState -> smartKitApi.getGames(
                        appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(sessionAuthorizedState.sessionId),
                        sessionAuthorizedState.contactId, market)
                    else -> Single.never<List<GameResponseNM>>()
                }
            }

    /**
     * Goes through runAuthorized, so the request is sent only when the SmartKit state is
     * authorized; otherwise the Completable completes without a request, on the io scheduler
     * either way. The api argument of the block is ignored in favour of smartKitApi. The request
     * is keyed by userId and carries a StartAppRequest built from the stored installation id, the
     * push token and deviceInfo's vendor, store and model.
     */
    override fun sendPushData(token: String, details: DeviceDetails): Completable =
        runAuthorized { authorizedState, _ ->
            smartKitApi.startApp(
                appInfo.getPlatform(), appInfo.getAppVersion(true),
                getSessionToCookie(authorizedState.sessionId), 11, authorizedState.userId,
                StartAppRequest(installationIdPersistence.appInstallationId,
                    token, "android", deviceInfo.vendor, deviceInfo.store, deviceInfo.model, token))
        }

    /**
     * bannerType is forwarded unchanged after contactId. A non-authorized state leaves the Single
     * pending forever.
     */
    override fun fetchBanners(bannerType: String): Single<BannersResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { sessionAuthorizedState ->
                when (sessionAuthorizedState) {
                    is AuthorizedState ->
                        smartKitApi.getBanners(appInfo.getPlatform(), appInfo.getAppVersion(true),
                            getSessionToCookie(sessionAuthorizedState.sessionId),
                            sessionAuthorizedState.contactId,
                            bannerType)
                    else -> Single.never<BannersResponseNM>()
                }
            }


    /**
     * Returns the shared-account members response unmapped. The state type is checked with when,
     * and any other state never emits.
     */
    override fun fetchMembers(): Single<SharedAccountMembersResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { sessionAuthorizedState ->
                when (sessionAuthorizedState) {
                    is AuthorizedState ->
                        smartKitApi.getMembers(appInfo.getPlatform(), appInfo.getAppVersion(true),
                            getSessionToCookie(sessionAuthorizedState.sessionId),
                            sessionAuthorizedState.contactId)
                    else ->
                        Single.never<SharedAccountMembersResponseNM>()
                }
            }

    /**
     * ignoreElement drops the typed response of sendCheckMember, so callers learn only success or
     * failure. Because filter precedes flatMapCompletable, a non-authorized state completes the
     * Completable without sending anything.
     */
    override fun checkMember(phone: String, card: String): Completable =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapCompletable { sessionAuthorizedState ->
                sessionAuthorizedState as AuthorizedState
                smartKitApi.sendCheckMember(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(sessionAuthorizedState.sessionId),
                    LocalDateTime.now(),
                    sessionAuthorizedState.contactId,
                    card, null, phone
                )
                    .ignoreElement()
            }

    /**
     * The only method here that turns a non-authorized state into an explicit error: an
     * IllegalStateException whose message embeds the state's toString. cardNumber and phone may
     * both be null and are forwarded in that order. The chain is subscribed on io.
     */
    override fun checkContact(phone: String?, cardNumber: String?): Completable {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMapCompletable { authorizedState ->
                if (authorizedState is AuthorizedState) {
                    smartKitApi.checkContact(
                        appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(authorizedState.sessionId),
                        authorizedState.contactId,
                        cardNumber, phone, null)
                } else Completable.error(IllegalStateException("bad state $authorizedState"))
            }.subscribeOn(schedulers.io)
    }

    /**
     * Returns the update check response as is. The usual never-emitting branch covers a
     * non-authorized state.
     */
    override fun checkUpdate(): Single<CheckUpdateResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                when (authorizedState) {
                    is AuthorizedState ->
                        smartKitApi.checkUpdate(
                            appInfo.getPlatform(), appInfo.getAppVersion(true),
                            getSessionToCookie(authorizedState.sessionId),
                            authorizedState.contactId)
                    else -> Single.never<CheckUpdateResponseNM>()
                }
            }

    /**
     * Reads the SmartKit state instead of the session state and passes userId before clientId.
     * There is no type check, so the first emitted SmartKit state is used directly.
     */
    override fun getCards(): Single<CardsNM> =
        smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getCards(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.userId, authorizedState.clientId)
            }

    /**
     * The Timber line runs when getPurchases is called, not on subscription, so it logs even if
     * the Single is never subscribed.
     */
    override fun getPurchases(): Single<List<MiddlewareFuturePurchaseListNM>> {
        Timber.v("get purchases")

        // The state is used without a type check, and the API's list is returned without mapping.
        return sessionPersistence.authStateObservable().firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getPurchases(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId)
            }
    }

    override fun updatePurchases(purchases: List<FuturePurshase>): Completable =
        runAuthorized { authorizedState, _ ->
            authorizedState.sessionId
            authorizedState.userId.toString()
            // The mapped list is built but not sent anywhere.
            val requestNM = purchases.map { purchase ->
                val status = when {
                    purchase.isHidden -> 3
                    purchase.isPurchased -> 2
                    else -> 1
                }
                // The map runs eagerly when the block is invoked. Any purchase without an updated
                // date makes error() throw IllegalStateException inside runAuthorized's
                // flatMapCompletable, so the returned Completable fails instead of completing.
                val date = purchase.updated?.toServer() ?: error("date = null")
                MiddlewareFuturePurchaseListNM(
                    purchase.id, purchase.name, date,
                    purchase.saleInfo?.saleId?.toString().orEmpty(),
                    purchase.saleInfo?.saleType ?: 0,
                    purchase.saleInfo?.saleEndDate?.toServer().orEmpty(),
                    status)
            }

            Completable.complete()
        }

    /**
     * Like fetchSales, this goes through MiddlewareApi with the raw sessionId and contactId, but
     * without checking the state type first.
     */
    override fun getPopup(): Single<MiddlewarePopupResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                api.getPopup(
                    authorizedState.sessionId,
                    authorizedState.contactId)
            }

    /**
     * Returns the transfer list unmapped, with the whole chain subscribed on the io scheduler.
     */
    override fun getTransfers(): Single<TransferItemListNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getTransfersList(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId)
            }.subscribeOn(schedulers.io)
    }

    /**
     * Unlike sendTransfer and confirmTransfer, no timestamp argument is sent and the state is not
     * type checked. The call is still subscribed on io.
     */
    override fun resendCode(request: TransferResendCodeRequestNM): Single<TransferBonusesResponseNM> {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.resendTransferBonuses(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId,
                    request)
            }.subscribeOn(schedulers.io)
    }

    /**
     * value is passed as the named argument cardAsString. The inner map keeps only
     * data.suggestions, so callers never see the wrapper. The verbose log runs at call time.
     */
    override fun fetchTemplates(value: String): Single<List<PurchaseListSuggestionNM>> {
        Timber.v("get purchases")
        return smartKitSessionPersistence.authStateObservable().firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getNamesSuggestion(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.userId, cardAsString = value)
                    .map { it.data.suggestions }
            }
    }

    /**
     * onErrorReturn turns every failure into an empty list, whether a missing auth state, a
     * network error or a parse error. An empty result therefore does not show that the server had
     * no purchases.
     */
    override fun getDefaultPurchases(): Single<List<PurchaseListItemNM>> {
        Timber.v("get default purchases")
        return smartKitSessionPersistence.authStateObservable().firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getMyPurchases(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.userId)
            }.onErrorReturn { emptyList() }
    }

    /**
     * chequeId and evaluation are forwarded unchanged. No range check on evaluation is made here,
     * and the updated cheque response is returned.
     */
    override fun setServiceEvaluation(
        chequeId: String,
        evaluation: Int): Single<ChequeResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.setServiceEvaluation(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId, chequeId,
                    evaluation
                )
            }

    /**
     * Works like setServiceEvaluation but also names the product within the cheque by code1C,
     * which comes before evaluation in the request.
     */
    override fun setProductEvaluation(
        chequeId: String,
        code1C: String,
        evaluation: Int): Single<ChequeResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.setProductEvaluation(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId, chequeId,
                    code1C, evaluation
                )
            }

    override fun opened(request: MiddlewareOpenedRequestNM): Completable {
        return runAuthorized { authState, api ->
            Completable.complete()
        }

    }

    override fun loggedIn(request: MiddlewareLoggedInNM): Completable {
        Timber.v("onLoggedIn")
        return runAuthorized { authState, api ->
            authState.sessionId
            authState.userId.toString()
            request.token
            Completable.complete()
        }
    }

    override fun appOpened(request: MiddlewareAppOpenedNM): Completable {
        Timber.v("appOpened")
        return runAuthorized { authState, api ->
            authState.sessionId
            authState.userId.toString()
            request.token
            Completable.complete()
        }
    }

    override fun loggedOut(request: MiddlewareLoggedOutNM): Completable {
        return runAuthorized { authState, api ->
            authState.sessionId
            authState.userId.toString()
            request.token
            Completable.complete()
        }
    }

    /**
     * Reads the first SmartKit state and passes userId before clientId, the same order as
     * getCards.
     */
    override fun getUser(): Single<UserNM> =
        smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap {
                smartKitApi.getUser(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    it.sessionId,
                    it.userId, it.clientId)
            }


    /**
     * The argument order here is clientId then userId, the reverse of getUser and getCards, so the
     * order must follow each endpoint's signature and not be copied between calls.
     */
    override fun getLoyaltyProgress(): Single<LoyaltyProgressNM> =
        smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap {
                smartKitApi.getLoyaltyProgress(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(it.sessionId),
                    it.clientId, it.userId)
            }

    /**
     * ignoreElement drops the response, and onErrorComplete swallows every error, including API
     * failures and a missing auth state. The returned Completable therefore never signals an
     * error, and callers cannot detect a failed change. id, action and type are forwarded
     * unchanged.
     */
    override fun setFavourite(id: String, action: Int, type: Int): Completable =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.setFavoriteStock(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId, id,
                    action, type
                )
            }
            .ignoreElement()
            .onErrorComplete()

    /**
     * Deletes one shared-account notification by id. The state is used without a type check, and
     * errors from the API call reach the subscriber.
     */
    override fun removeNofitication(id: String): Completable {
        return sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMapCompletable { authorizedState ->
                smartKitApi.deleteSharedAccountNotification(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId, id)
            }

    }

    /**
     * Loads the line items of the cheque with the given id through getPurchaseItems and returns
     * the ChequeResponseNM unmapped.
     */
    override fun getCheque(chequeId: String): Single<ChequeResponseNM> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getPurchaseItems(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId, chequeId)
            }

    /**
     * Calls getPurchaseParamsSelections with only the session's contactId and returns its purchase
     * history response as is.
     */
    override fun getPurchaseHistoryOffline(): Single<PurchaseHistoryResponseNMMW> =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getPurchaseParamsSelections(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.contactId)
            }

    /**
     * Uses the SmartKit state with clientId before userId, subscribed on io, and returns the
     * filters response unmapped.
     */
    override fun getFilters(): Single<PurchaseHistoryFiltersNM> =
        smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.getPurchaseHistoryFilters(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.clientId, authorizedState.userId)
            }
            .subscribeOn(schedulers.io)

    /**
     * string() is applied inside the inner flatMap, so the Single emits the response as text
     * rather than a typed model. userId comes before clientId in this call.
     */
    override fun getLoyaltyStatusInfo(): Single<String> =
        smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState  ->
                smartKitApi.getLoyaltyStatusInfo(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.userId, authorizedState.clientId)
                    .map { it.string() }
            }

    /**
     * Forwards request together with clientId and userId taken from the SmartKit state, with the
     * whole chain subscribed on io.
     */
    override fun sendFeedback(request: MiddlewareFeedbackRequestNM): Completable {
        return smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMapCompletable { authorizedState ->
                smartKitApi.sendFeedback(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.clientId, authorizedState.userId, request)
            }
            .subscribeOn(schedulers.io)
    }

    /**
     * type, filter and cursor are forwarded unchanged after clientId and userId. No validation is
     * done here, and the page of items is returned as the API emits it.
     */
    override fun getPurchaseHistory(
        type: String,
        filter: String,
        cursor: String): Single<PurchaseHistoryItemsNM> {

        return smartKitSessionPersistence.authStateObservable().firstOrError()
            .flatMap { auth ->
                smartKitApi.getPurchaseHistory(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(auth.sessionId),
                    auth.clientId, auth.userId,
                    type, filter, cursor)
            }
    }

    /**
     * Calls MiddlewareApi.setSelfLimit with the cookie-wrapped sessionId and contactId. Because
     * filter precedes flatMapCompletable, a non-authorized state completes the Completable without
     * any request.
     */
    override fun fetchSeflLimits(): Completable =
        sessionPersistence.authStateObservable()
            .firstOrError()
            .filter { it is AuthorizedState }
            .flatMapCompletable { authState ->
                authState as AuthorizedState
                api.setSelfLimit(
                    getSessionToCookie(authState.sessionId),
                    authState.contactId)
            }

    override fun setViewChecks(view: Boolean): Completable {
        return runAuthorized { _, _ ->
            Completable.complete()
        }
    }

    /**
     * Uploads the file as a multipart part named "file", using the file's own name and a request
     * body with no media type, then keeps only data.url from the response. RequestBody.create with
     * a File reads the file when the request body is written, so the file must still exist at that
     * point. The chain runs on io.
     */
    override fun sendFeedbackFile(file: File): Single<String> {
        return smartKitSessionPersistence.authStateObservable()
            .firstOrError()
            .flatMap { authorizedState ->
                smartKitApi.uploadImage(
                    appInfo.getPlatform(), appInfo.getAppVersion(true),
                    getSessionToCookie(authorizedState.sessionId),
                    authorizedState.userId,
                    MultipartBody.Part.createFormData("file", file.name, RequestBody.create(null, file)))
            }
            .map { it.data.url }
            .subscribeOn(schedulers.io)
    }

    companion object
}
