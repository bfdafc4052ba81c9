/*
 * Declares the client contract for the middleware backend, with each call returning an RxJava
 * Single that yields one network model or an error, or a Completable that reports only completion
 * or failure. Arguments are plain ids and strings, domain entities such as TicketType and
 * FuturePurshase, or request models from the network models packages. The interface holds no state
 * and declares no call order, so sequencing and any mapping between domain and wire models fall to
 * the implementation and its callers.
 */
package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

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
import ru.ralvodex.dallavik.data.network.models.profile.UserNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListItemNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListSuggestionNM
import ru.ralvodex.dallavik.data.network.models.sale.MiddlewareWeeklyCatalogNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponInfoResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewarePurchaseCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareTicketResponceNM
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

interface MiddlewareServer {

  fun fetchProfileStatus(): Single<MiddlewareProfileStatusInfoNM>
  fun getLoyaltyStatusInfo(): Single<String>
  /**
   * Returns a Completable, so a caller learns only whether the call finished or failed; no limit
   * values come back through this method.
   */
  fun fetchSeflLimits(): Completable

  fun fetchSales(): Single<MiddlewareSalesNM>
  /**
   * The TicketType domain value chooses which tickets are fetched; the same type also
   * parameterises fetchShowcase.
   */
  fun fetchTickets(type: TicketType): Single<MiddlewareTicketResponceNM>
  fun applyTicket(ticketId: String): Completable

  fun fetchBanners(bannerType: String): Single<BannersResponseNM>

  fun fetchWeeklyCatalog(): Single<MiddlewareWeeklyCatalogNM>

  /**
   * The interface puts no bounds on page or pageSize, while fetchShowcaseShort takes no paging
   * arguments yet yields the same response model type.
   */
  fun fetchShowcase(page: Int, pageSize: Int, type: TicketType): Single<MiddlewareShowcaseResponseNM>
  fun fetchShowcaseShort(): Single<MiddlewareShowcaseResponseNM>

  fun fetchCouponInfo(): Single<MiddlewareCouponInfoResponseNM>

  fun fetchCoupon(emissionId: String): Single<MiddlewareCouponResponseNW>

  /**
   * Keyed by couponId, whereas fetchCoupon takes an emissionId; the interface itself does not
   * relate the two ids.
   */
  fun purchaseCoupon(couponId: String): Single<MiddlewarePurchaseCouponResponseNW>

  fun getPurchases(): Single<List<MiddlewareFuturePurchaseListNM>>

  /**
   * Takes domain FuturePurshase entities while getPurchases returns network list models, so
   * converting domain entities to the wire format is left to the implementation.
   */
  fun updatePurchases(purchases: List<FuturePurshase>): Completable

  /**
   * action and type are bare Ints and no allowed values are declared here.
   */
  fun setFavourite(id: String, action: Int, type: Int): Completable

  fun getCheque(chequeId: String): Single<ChequeResponseNM>
  /**
   * Both rating calls return the whole ChequeResponseNM, so the reply has the same type that
   * getCheque returns.
   */
  fun setServiceEvaluation(chequeId: String, evaluation: Int): Single<ChequeResponseNM>
  fun setProductEvaluation(chequeId: String, code1C: String, evaluation: Int): Single<ChequeResponseNM>

  fun fetchMembers(): Single<SharedAccountMembersResponseNM>

  fun sendInvite(phone: String, card: String): Single<InvitationSendResponseNM>

  /**
   * Unlike sendInvite, the result is only completion or an error, with no response body.
   */
  fun checkMember(phone: String, card: String): Completable

  fun fetchProfileLevels(): Single<List<ProfileLevelNM>>

  fun loggedIn(request: MiddlewareLoggedInNM): Completable

  fun loggedOut(request: MiddlewareLoggedOutNM): Completable

  fun appOpened(request: MiddlewareAppOpenedNM): Completable

  /**
   * The filter may be null by signature.
   */
  fun fetchIncomingInvitations(filter: String?): Single<List<InvitationNM>>

  fun resendInvitation(id: String): Completable

  /**
   * code defaults to null; Kotlin forbids overrides from redeclaring a default, so every call that
   * omits code passes null whatever the implementation.
   */
  fun acceptInvitation(id: String, code: String? = null): Completable

  fun friendhip(request: MiddlewareFriendhipRequestNM): Completable

  fun checkUpdate(): Single<CheckUpdateResponseNM>

  fun sendFeedback(request: MiddlewareFeedbackRequestNM): Completable

  /**
   * Emits one String for the uploaded file; preparePictureFilePart in this package builds a
   * multipart part named file from a File.
   */
  fun sendFeedbackFile(file: File): Single<String>

  fun removeAccount(): Completable

  fun getDefaultPurchases(): Single<List<PurchaseListItemNM>>

  fun fetchTemplates(value: String): Single<List<PurchaseListSuggestionNM>>

  fun setViewChecks(view: Boolean): Completable

  fun setting(request: MiddlewareUserSettingRequestNM): Completable

  fun points(request: MiddlewarePointsRequestNM): Completable

  fun fetchGames(market: String): Single<List<GameResponseNM>>

  fun sendPushData(token: String, details: DeviceDetails): Completable

  fun getLoyaltyProgress(): Single<LoyaltyProgressNM>

  fun getUser(): Single<UserNM>

  /**
   * Every argument is a non-null String, so callers must pass some cursor value even for the first
   * request; getFilters returns the filter model type.
   */
  fun getPurchaseHistory(type: String, filter: String, cursor: String): Single<PurchaseHistoryItemsNM>

  fun getFilters(): Single<PurchaseHistoryFiltersNM>

  fun getPurchaseHistoryOffline(): Single<PurchaseHistoryResponseNMMW>

  fun getSettings(timezone: String): Single<MiddlewareUserSettingsResponseNM>

  fun getTransfers(): Single<TransferItemListNM>

  /**
   * sendTransfer and resendCode share TransferBonusesResponseNM and confirmTransfer yields a
   * BalanceNM, but nothing here enforces calling them in that order.
   */
  fun sendTransfer(request: TransferBonusesRequestNM): Single<TransferBonusesResponseNM>

  fun resendCode(request: TransferResendCodeRequestNM): Single<TransferBonusesResponseNM>

  fun confirmTransfer(request: TransferConfirmRequestNM): Single<BalanceNM>

  fun getCards(): Single<CardsNM>

  fun fetchInvitation(id: String): Single<InvitationNM>

  fun fetchBenefits(): Single<MiddlewareProfileBenefitsNM>

  fun fetchOutgoingInvitations(): Single<List<InvitationNM>>

  fun getNotifications(): Single<SharedAccountNotificationsResponseNM>

  fun removeNofitication(id: String): Completable

  /**
   * Both phone and cardNumber are nullable, so either may be left out at the call site.
   */
  fun checkContact(phone: String?, cardNumber: String?): Completable

  fun getPopup(): Single<MiddlewarePopupResponseNM>

  fun opened(request: MiddlewareOpenedRequestNM): Completable
}
