/*
 * Declares, for Retrofit, the HTTP calls the app makes to its backend. Each call returns an RxJava
 * Single or Completable, and the request runs only once it is subscribed. Most calls send
 * X-Platform and X-Version headers. Signed-in calls add the session in the Cookie header, named by
 * COOKIE from the neighbouring constants file, plus user_id and usually client_id. Sign-in uses
 * X-Token-Auth on the login call and the cookie on confirmation, and both hand back the raw
 * Response so status codes stay readable. Calls after the middleware note drop client_id and
 * mostly pass user_id as text, with a few taking an Int. Default arguments (the version query, the
 * form action, the account-deletion body) apply only to Kotlin callers that leave them out.
 */
package ru.ralvodex.dallavik.data.network.api

import com.galnedex.wallet.data.network.dto.requests.FieldsDraftRequest
import com.galnedex.wallet.data.network.features.forms.FormsService

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitConfirmRequest
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitConfirmResponse
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginRequest
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginResponse
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryFiltersNM
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryItemsNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFeedbackRequestNM
import ru.ralvodex.dallavik.data.network.models.notificaitons.SendNotificationInfoRequest
import ru.ralvodex.dallavik.data.network.models.profile.AddLoyaltyCardRequest
import ru.ralvodex.dallavik.data.network.models.profile.AddLoyaltyCardResponse
import ru.ralvodex.dallavik.data.network.models.profile.CardsNM
import ru.ralvodex.dallavik.data.network.models.profile.DeleteAccountRequest
import ru.ralvodex.dallavik.data.network.models.profile.DeleteAccountRequestData
import ru.ralvodex.dallavik.data.network.models.profile.DeleteAccountResponse
import ru.ralvodex.dallavik.data.network.models.profile.GetProfileFormResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.GetProfileResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.LogoutRequest
import ru.ralvodex.dallavik.data.network.models.profile.LoyaltyProgressNM
import ru.ralvodex.dallavik.data.network.models.profile.SendDraftFormResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.SendNotificationsSettingsRequest
import ru.ralvodex.dallavik.data.network.models.profile.SendNotificationsSettingsResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.StartAppRequest
import ru.ralvodex.dallavik.data.network.models.profile.UpdateProfileRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.UpdateProfileResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.UserNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListDefaultNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListSuggestionsNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCatalogNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCategoriesNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCollectionsNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionFavouriteStatusNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionFavouriteStatusRequestNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemsNM
import ru.ralvodex.dallavik.data.network.models.sale.personal.PersonalPromotionNM
import ru.ralvodex.dallavik.data.network.models.shops.AllShopsResponseNM
import ru.ralvodex.dallavik.data.network.models.story.StoriesDataNM
import ru.ralvodex.dallavik.data.network.models.story.StoriesRequestNM
import ru.ralvodex.dallavik.data.network.models.story.StoryClosedRequestNM
import ru.ralvodex.dallavik.data.network.models.story.StoryDataNM
import ru.ralvodex.dallavik.data.network.models.support.SupportTopicsNM
import ru.ralvodex.dallavik.data.network.models.support.UploadedFileUrlNM
import ru.ralvodex.dallavik.data.network.models.update.BaseResponse
import ru.ralvodex.dallavik.data.network.models.update.VersionDataResponse
import ru.ralvodex.dallavik.data.network.models.wallet.ConfigDataNM
import ru.ralvodex.dallavik.data.network.models.wallet.TextsDataNM
import ru.ralvodex.dallavik.data.network.models.wallet.TextsRequestNM
import org.threeten.bp.LocalDateTime
import retrofit2.http.DELETE
import ru.ralvodex.dallavik.data.network.models.banners.BannersResponseNM
import ru.ralvodex.dallavik.data.network.models.bonuses.BalanceNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesResponseNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferConfirmRequestNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferItemListNM
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferResendCodeRequestNM
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationsResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMembersResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.GameResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFuturePurchaseListNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareUserSettingsResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.data.network.models.middleware.SharedAccountNotificationsResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileBenefitsNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileLevelsResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileStatusInfoNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListItemNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponInfoResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewarePurchaseCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareTicketResponceNM
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

/**
 * Retrofit turns each method into a request against the base URL of the Retrofit instance that
 * creates it. Paths have no leading slash, so they resolve under that base URL's own path. A plain
 * Single fails with an HttpException on a non-2xx status. A Completable completes on success and
 * drops any body. Single<Response<...>> does not fail on a bad status, which leaves the check to
 * the caller.
 */
interface SmartKitApi {

    /**
     * Sends the app version three ways: the X-Version header, the app_version query and a separate
     * version query. Kotlin callers that leave version out send 1.6.0, whatever the other two
     * values are. No cookie is needed, and the payload arrives inside the generic BaseResponse
     * envelope.
     */
    @GET("version/info")
    fun getVersionInfo(
        @Header("X-Platform") platformHeader: String,
        @Header("X-Version") versionHeader: String,
        @Query("version") version: String = "1.6.0",
        @Query("client_id") clientId: Int,
        @Query("platform") platform: String,
        @Query("app_version") appVersion: String
    ): Single<BaseResponse<VersionDataResponse>>

    /**
     * Reads the configuration without any session. X-App-Version and X-Screen-Size are sent by no
     * other call in this interface, and they go alongside the usual X-Version.
     */
    @GET("config")
    fun getConfig(
        @Header("X-Version") version: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Platform") platform: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("client_id") clientId: Int
    ): Single<ConfigDataNM>

    /**
     * Uses POST although it only fetches texts, because the request is described by the
     * TextsRequestNM body. No cookie or user id is sent, only client_id.
     */
    @POST("texts")
    fun getTexts(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Query("client_id") clientId: Int,
        @Body request: TextsRequestNM
    ): Single<TextsDataNM>

    /**
     * First step of sign-in. It authenticates with the header named by X_TOKEN_AUTH and sends no
     * cookie. Wrapping the answer in Response keeps non-2xx replies as values, so the caller reads
     * the status code, headers and error body instead of receiving an HttpException.
     */
    @POST("login/")
    fun requestSmartKitLogin(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(X_TOKEN_AUTH) tokenAuth: String,
        @Query("client_id") clientId: Int,
        @Body request: SmartKitLoginRequest
    ): Single<Response<SmartKitLoginResponse>>

    /**
     * Carries no body. All input travels in the query, including session_id, rather than in the
     * Cookie header that the later calls use.
     */
    @POST("user/general")
    fun getUser(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Query("session_id") sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int
    ): Single<UserNM>

    /**
     * Shares its endpoint and parameters with getUser and reads the member's own fields (name,
     * phone, balance, gender, level) from the same answer.
     */
    @POST("user/general")
    fun getProfile(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Query("session_id") sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int
    ): Single<GetProfileResponseNM>

    /**
     * The only call here without platform, version, session or client headers or queries. Whatever
     * identifies the user must travel in the UpdateProfileRequestNM body or be added outside this
     * interface.
     */
    @POST("Contact/Update")
    fun updateProfile(
        @Body request: UpdateProfileRequestNM
    ): Single<UpdateProfileResponseNM>

    /**
     * Second step of sign-in: the session goes in the Cookie header, with client_id, user_id and
     * the confirmation body. Like the login call it returns the raw Response, so a refused
     * confirmation shows up as a non-successful status for the caller to inspect, not as an error
     * signal.
     */
    @POST("user/confirm")
    fun requestSmartKitConfirm(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Body request: SmartKitConfirmRequest
    ): Single<Response<SmartKitConfirmResponse>>

    /**
     * Posts push-notification info for the user. As a Completable it reports only success or
     * failure, and any response body is discarded.
     */
    @POST("user/push/info")
    fun sendPushInfo(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Body request: SendNotificationInfoRequest
    ): Completable

    /**
     * Reports an app start, identified the same way as sendPushInfo: cookie, client_id and
     * user_id. Being a Completable, it yields nothing on success.
     */
    @POST("startapp/")
    fun startApp(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Body request: StartAppRequest
    ): Completable

    @Multipart
    @POST("upload/file")
    fun sendFeedbackFile(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Query("type") type: String,
        @Part photo: MultipartBody.Part?
    ): Single<UploadedFileUrlNM>

    /**
     * Posts a support message. deleteAccount posts to this same endpoint and differs only in its
     * body, so the server tells the two apart by the request content.
     */
    @POST("user/support")
    fun sendFeedback(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Body request: MiddlewareFeedbackRequestNM
    ): Completable

    /**
     * Lists the support topics for the user. user_id comes before client_id here, which only
     * changes the order of the query string.
     */
    @GET("user/support/topics")
    fun getSupportTopics(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int
    ): Single<SupportTopicsNM>

    /**
     * Account deletion is sent as a support request to user/support. Kotlin callers that leave the
     * body out send a DeleteAccountRequest wrapping DeleteAccountRequestData, built from
     * DELETE_ACCOUNT_TOPIC. Changing that constant therefore changes what the server receives. The
     * default object is built anew on each call.
     */
    @POST("user/support")
    fun deleteAccount(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Body request: DeleteAccountRequest = DeleteAccountRequest(
            DeleteAccountRequestData(
                DELETE_ACCOUNT_TOPIC
            )
        )
    ): Single<DeleteAccountResponse>

    /**
     * Ends the session given in the cookie. It takes client_id but no user_id query, and any other
     * data rides in LogoutRequest.
     */
    @POST("logout")
    fun logout(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Body request: LogoutRequest
    ): Completable

    /**
     * Fetches the purchase-history filters for the user. It needs the same cookie, client_id and
     * user_id as the history call below.
     */
    @GET("user/history/filters")
    fun getPurchaseHistoryFilters(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int
    ): Single<PurchaseHistoryFiltersNM>

    @GET("user/history")
    fun getPurchaseHistory(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Query("type") type: String,
        @Query("filter") filter: String? = null,
        @Query("cursor") cursor: String? = null
    ): Single<PurchaseHistoryItemsNM>

    /**
     * Lists the stories of one story_scenario. No user_id is sent, so identification rests on the
     * Cookie header and client_id.
     */
    @GET("user/stories/list")
    fun getStories(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("story_scenario") storyScenario: String
    ): Single<StoriesDataNM>

    /**
     * Marks stories as shown. X-Idempotency-Id is an idempotency key: a retry that reuses the same
     * id lets the server treat it as the same request, which a fresh id on each attempt would not.
     */
    @POST("user/stories/shown")
    fun setShownStories(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Header("X-Idempotency-Id") idempotancyId: String,
        @Query("client_id") clientId: Int,
        @Body request: StoriesRequestNM
    ): Completable

    /**
     * Fetches one story within a scenario. The Kotlin parameter is named id but goes out as
     * story_id.
     */
    @GET("user/story")
    fun getStory(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("story_id") id: Int,
        @Query("client_id") clientId: Int,
        @Query("story_scenario") storyScenario: String
    ): Single<StoryDataNM>

    /**
     * Reports that a story was closed. As a Completable, it gives back nothing but success or
     * failure.
     */
    @POST("user/story/closed")
    fun setStoryClosed(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Body request: StoryClosedRequestNM
    ): Completable

    /**
     * Loads the profile form for the requested scenarios, which are passed as a single text value.
     * The extra parentheses around "client_id" leave the query key unchanged.
     */
    @GET("user/settings")
    fun getProfileForm(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query(("client_id")) clientId: Int,
        @Query("scenarios") scenarios: String
    ): Single<GetProfileFormResponseNM>

    /**
     * Saves a form as a draft. action defaults to FormsService.FormAction.draft, and Retrofit
     * turns that enum into query text through its string conversion, by default the enum's
     * toString. A null external_id or version is dropped from the query. versionHeader fills the
     * X-Version header, while version is a separate Int query.
     */
    @POST("user/form/commit")
    fun sendFormDraft(
        @Header("X-Platform") platform: String,
        @Header("X-Version") versionHeader: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int,
        @Query("external_id") externalId: String?,
        @Query("action") action: FormsService.FormAction = FormsService.FormAction.draft,
        @Query("version") version: Int?,
        @Query("type") type: String,
        @Body fieldsDraftRequest: FieldsDraftRequest
    ): Single<Response<SendDraftFormResponseNM>>

    /**
     * Same endpoint and parameters as sendFormDraft, except that action defaults to commit.
     * Passing an explicit action to either method overrides its default, so the method chosen
     * alone does not decide draft versus commit. Both return the raw Response, so the caller reads
     * the status and SendDraftFormResponseNM itself.
     */
    @POST("user/form/commit")
    fun sendFormCommit(
        @Header("X-Platform") platform: String,
        @Header("X-Version") versionHeader: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int,
        @Query("external_id") externalId: String?,
        @Query("action") action: FormsService.FormAction = FormsService.FormAction.commit,
        @Query("version") version: Int?,
        @Query("type") type: String,
        @Body fieldsDraftRequest: FieldsDraftRequest
    ): Single<Response<SendDraftFormResponseNM>>

    /**
     * Saves notification settings. The optional version query is left out when null, and
     * versionHeader again supplies the X-Version header.
     */
    @POST("user/settings/notification")
    fun sendNotificationsSettings(
        @Header("X-Platform") platform: String,
        @Header("X-Version") versionHeader: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int,
        @Query("version") version: Int?,
        @Body request: SendNotificationsSettingsRequest
    ): Single<SendNotificationsSettingsResponseNM>

    /**
     * Reads the default purchase list, with the user identified by cookie, user_id and client_id.
     */
    @GET("purchase/list/default")
    fun getPurchaseDefaultList(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int,
    ): Single<PurchaseListDefaultNM>

    /**
     * Fetches suggestions for the given text, sent as the value query. Retrofit URL-encodes it, so
     * spaces and non-Latin letters are encoded before sending.
     */
    @GET("purchase/list/suggestions")
    fun getPurchaseListSuggestions(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("value") value: String,
        @Query("client_id") clientId: Int,
    ): Single<PurchaseListSuggestionsNM>

    /**
     * Loads all sale points with only client_id. It sends no cookie and no user id.
     */
    @GET("salepoints/info/")
    fun getAllShops(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Query("client_id") clientId: Int
    ): Single<AllShopsResponseNM>

    /**
     * Loads the promotion catalog for the user.
     */
    @GET("user/promotion/catalog")
    fun getPromotionCatalog(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int
    ): Single<PromotionCatalogNM>

    /**
     * Lists promotions, optionally narrowed: a null categoryId or collectionId is left out of the
     * query. Example: categoryId = 5 with collectionId = null sends category_id=5 only; with both
     * null, neither filter is sent.
     */
    @GET("user/promotion/items")
    fun getPromotionItems(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Query("category_id") categoryId: Int?,
        @Query("collection_id") collectionId: Int?
    ): Single<PromotionItemsNM>

    /**
     * Lists the user's favourite promotions. The answer has the same PromotionItemsNM shape as
     * getPromotionItems.
     */
    @GET("user/promotion/favorites")
    fun getPromotionFavourites(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int
    ): Single<PromotionItemsNM>

    /**
     * Loads one promotion by promotion_id.
     */
    @GET("user/promotion/item")
    fun getPromotionItem(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Query("promotion_id") promotionId: Int
    ): Single<PromotionItemNM>

    /**
     * Changes a promotion's favourite flag. favorite_version is a required query on every call,
     * next to the PromotionFavouriteStatusRequestNM body, and the resulting status comes back as
     * PromotionFavouriteStatusNM.
     */
    @POST("user/promotion/favorite/status")
    fun setPromotionFavouriteStatus(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Query("promotion_id") promotionId: Int,
        @Query("favorite_version") favoriteVersion: Int,
        @Body request: PromotionFavouriteStatusRequestNM
    ): Single<PromotionFavouriteStatusNM>

    /**
     * Lists the promotion categories for the user.
     */
    @GET("user/promotion/categories")
    fun getPromotionCategories(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int
    ): Single<PromotionCategoriesNM>

    /**
     * Lists the promotion collections for the user.
     */
    @GET("user/promotion/collections")
    fun getPromotionCollections(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int
    ): Single<PromotionCollectionsNM>

    /**
     * Loads the user's loyalty cards. Retrofit sends the path's trailing slash as written.
     */
    @GET("user/loyalty/")
    fun getCards(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int,
    ): Single<CardsNM>

    /**
     * Binds a loyalty card to the account. The card data travels in AddLoyaltyCardRequest, and the
     * path keeps its trailing slash.
     */
    @POST("user/card/binding/")
    fun addLoyaltyCard(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int,
        @Body request: AddLoyaltyCardRequest
    ): Single<AddLoyaltyCardResponse>

    /**
     * Loads the user's loyalty progress.
     */
    @GET("user/loyalty/progress")
    fun getLoyaltyProgress(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("client_id") clientId: Int,
        @Query("user_id") userId: Int
    ): Single<LoyaltyProgressNM>

    /**
     * Returns the raw ResponseBody instead of a model, so nothing is parsed here. Whoever reads
     * the body must also close it, as OkHttp requires.
     */
    @GET("user/loyalty/status/info")
    fun getLoyaltyStatusInfo(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) sessionId: String,
        @Query("user_id") userId: Int,
        @Query("client_id") clientId: Int
    ): Single<ResponseBody>

    /**
     * Sends no cookie. The user is named by manzana_user_id and loyalty_id instead of user_id,
     * with client_id alongside.
     */
    @GET("personal/promotions")
    fun getPersonalPromotions(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Query("manzana_user_id") manzanaUserId: Int,
        @Query("loyalty_id") loyaltyId: String,
        @Query("client_id") clientId: Int
    ): Single<PersonalPromotionNM>

    /*
     * Loyalty and shared-account calls of the middleware. They identify the user by the Cookie
     * header (a ready "session_id=..." pair) and the user_id query parameter, which here carries the
     * contact id as text. Calls that change money or membership also send the device's local time
     * in X-Local-Time.
     */

    @GET("user/settings/app")
    fun getSettings(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("timezone") timezone: String
    ): Single<MiddlewareUserSettingsResponseNM>

    /**
     * Reads the profile status with only the cookie and user_id, without client_id.
     */
    @GET("user/profile/status")
    fun getProfileStatus(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<MiddlewareProfileStatusInfoNM>

    /**
     * Reads the profile levels, sending contact_id as its own query next to user_id.
     */
    @GET("user/profile/levels")
    fun getProfileLevels(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("contact_id") contactId: String
    ): Single<MiddlewareProfileLevelsResponseNM>

    /**
     * Reads the benefits for the user's profile.
     */
    @GET("user/profile/benefits")
    fun getBenefits(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<MiddlewareProfileBenefitsNM>

    /**
     * Asks whether an update is available for this user. Unlike getVersionInfo above, it needs the
     * cookie and returns CheckUpdateResponseNM.
     */
    @GET("user/update/check")
    fun checkUpdate(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<CheckUpdateResponseNM>

    /**
     * Loads the banners of one kind, passed as the type query.
     */
    @GET("user/banners")
    fun getBanners(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("type") bannerType: String
    ): Single<BannersResponseNM>

    /**
     * Lists the games for one market. The answer is a list at the top level rather than an object
     * holding one.
     */
    @GET("user/games")
    fun getGames(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("market") market: String
    ): Single<List<GameResponseNM>>

    /**
     * Lists the user's coupons of one TicketType. Retrofit's string conversion turns the enum into
     * the type query, by default its toString.
     */
    @GET("user/coupons")
    fun getCoupons(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("type") type: TicketType
    ): Single<MiddlewareTicketResponceNM>

    /**
     * Activates a coupon the user holds.
     */
    @POST("user/coupon/apply")
    fun applyTicket(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("coupon_id") ticketId: String
    ): Completable

    /**
     * Fetches the coupon of one emission, given by emission_id.
     */
    @GET("user/coupon/emission")
    fun getEmissionCoupon(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("emission_id") emissionId: String
    ): Single<MiddlewareCouponResponseNW>

    /**
     * Reads coupon info for the user; no coupon id is passed.
     */
    @GET("user/coupon/info")
    fun getCouponInfo(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<MiddlewareCouponInfoResponseNM>

    /**
     * Buys a showcase coupon with loyalty points.
     */
    @POST("user/coupon/purchase")
    fun purchaseCoupon(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("coupon_id") couponId: String
    ): Single<MiddlewarePurchaseCouponResponseNW>

    /**
     * Fetches one page of the showcase: page and page_size pick the slice, and type picks the
     * coupon kind through the enum's string conversion. Example: page = 1, pageSize = 20 goes out
     * as page=1&page_size=20. Whether pages count from 0 or 1 is left to the server.
     */
    @GET("user/showcase")
    fun showcase(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: TicketType
    ): Single<MiddlewareShowcaseResponseNM>

    /**
     * The first items of the showcase, for the short block on the card screen.
     */
    @GET("user/showcase/status")
    fun showcaseStatus(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<MiddlewareShowcaseResponseNM>

    /**
     * Reads the future purchases, answered as a top-level list of MiddlewareFuturePurchaseListNM.
     */
    @GET("user/purchases/future")
    fun getPurchases(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<List<MiddlewareFuturePurchaseListNM>>

    /**
     * Loads the user's own purchase list. Unlike most middleware calls around it, user_id is an
     * Int here.
     */
    @GET("purchase/list/my")
    fun getMyPurchases(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: Int
    ): Single<List<PurchaseListItemNM>>

    /**
     * Suggests names for the given text. The Kotlin parameter is named cardAsString, but it goes
     * out as the value query, and user_id is an Int.
     */
    @GET("purchase/list/names")
    fun getNamesSuggestion(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: Int,
        @Query("value") cardAsString: String
    ): Single<PurchaseListSuggestionsNM>

    /**
     * Adds a promotion to the favourites (action 1) or removes it (action 0).
     */
    @POST("user/favorite/stock")
    fun setFavoriteStock(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("id") id: String,
        @Query("action") action: Int,
        @Query("type") type: Int
    ): Single<ResponseBody>

    /**
     * Loads the contents of one receipt, given by cheque_id.
     */
    @GET("user/history/cheque")
    fun getPurchaseItems(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("cheque_id") chequeId: String
    ): Single<ChequeResponseNM>

    /**
     * Reads the offline purchase history for the user as PurchaseHistoryResponseNMMW.
     */
    @GET("user/history/offline")
    fun getPurchaseParamsSelections(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<PurchaseHistoryResponseNMMW>

    /**
     * Rates the service for one receipt, with evaluation as an Int query. It answers with the same
     * ChequeResponseNM type that getPurchaseItems returns.
     */
    @POST("user/history/cheque/evaluation")
    fun setServiceEvaluation(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("cheque_id") chequeId: String,
        @Query("evaluation") evaluation: Int
    ): Single<ChequeResponseNM>

    /**
     * Rates one product of a receipt, identified by code_1c within cheque_id, and answers with a
     * ChequeResponseNM like the service rating.
     */
    @POST("user/history/cheque/product/evaluation")
    fun setProductEvaluation(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("cheque_id") chequeId: String,
        @Query("code_1c") code1C: String,
        @Query("evaluation") evaluation: Int
    ): Single<ChequeResponseNM>

    /**
     * Uploads one image as a required multipart part. The caller builds that part, including its
     * own headers and body, and user_id is an Int here.
     */
    @Multipart
    @POST("upload/image")
    fun uploadImage(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: Int,
        @Part file: MultipartBody.Part
    ): Single<UploadedFileUrlNM>

    /**
     * Lists the user's bonus transfers.
     */
    @GET("user/bonuses/transfers")
    fun getTransfersList(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<TransferItemListNM>

    /**
     * Starts a bonus transfer. X-Local-Time carries a LocalDateTime with no zone, which Retrofit's
     * string conversion turns into header text (toString unless a converter says otherwise). The
     * answer type is the same one resendTransferBonuses returns.
     */
    @POST("user/bonuses/transfer")
    fun sendTransferBonuses(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Header("X-Local-Time") localTime: LocalDateTime,
        @Query("user_id") userId: String,
        @Body request: TransferBonusesRequestNM
    ): Single<TransferBonusesResponseNM>

    /**
     * Asks for the transfer code again. Unlike the first send and the confirmation, it sends no
     * X-Local-Time header.
     */
    @POST("user/bonuses/transfer/resend")
    fun resendTransferBonuses(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Body request: TransferResendCodeRequestNM
    ): Single<TransferBonusesResponseNM>

    /**
     * Completes a transfer with the confirmation body and the local-time header. It returns a
     * BalanceNM rather than a transfer model.
     */
    @POST("user/bonuses/transfer/confirm")
    fun confirmTransferBonuses(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Header("X-Local-Time") localTime: LocalDateTime,
        @Query("user_id") userId: String,
        @Body request: TransferConfirmRequestNM
    ): Single<BalanceNM>

    /**
     * Checks a phone or card number before a transfer or an invitation; an error answer means the
     * contact cannot take part. code is the SMS code where one was asked for.
     */
    @POST("user/contact/check")
    fun checkContact(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("card_number") cardNumber: String?,
        @Query("phone") phone: String?,
        @Query("code") code: String?
    ): Completable

    /**
     * Lists the members of the shared account.
     */
    @GET("user/shared/members")
    fun getMembers(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<SharedAccountMembersResponseNM>

    /**
     * Checks a person before they are added to the shared account. A null name is left out of the
     * query, while card_number and phone are required. The ResponseBody comes back unparsed, and a
     * non-2xx answer fails the Single.
     */
    @POST("user/shared/members/check")
    fun sendCheckMember(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Header("X-Local-Time") localTime: LocalDateTime,
        @Query("user_id") userId: String,
        @Query("card_number") cardNumber: String,
        @Query("name") name: String?,
        @Query("phone") phone: String
    ): Single<ResponseBody>

    /**
     * Lists the notifications about the shared account.
     */
    @GET("user/shared/notifications")
    fun getSharedAccountNotifications(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String
    ): Single<SharedAccountNotificationsResponseNM>

    /**
     * Deletes one shared-account notification by id. It uses the same path as the list call, told
     * apart by the DELETE method.
     */
    @DELETE("user/shared/notifications")
    fun deleteSharedAccountNotification(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("id") id: String
    ): Completable

    /**
     * Fetches one page of outgoing invitations, starting at offset. Unlike the incoming list, it
     * takes no filter.
     */
    @GET("user/shared/invitations/outgoing")
    fun getSharedAccountOutcomingInvitations(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("offset") offset: Int
    ): Single<InvitationsResponseNM>

    /**
     * A null filter leaves the parameter out and lists every incoming invitation.
     */
    @GET("user/shared/invitations/incoming")
    fun getSharedAccountIncomingInvitation(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("filter") filter: String?,
        @Query("offset") offset: Int
    ): Single<InvitationsResponseNM>

    /**
     * Loads a single invitation by id.
     */
    @GET("user/shared/invitation")
    fun getSharedAccountInvitation(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("id") id: String
    ): Single<InvitationNM>

    /**
     * Invites a member by SMS; the card and phone name the person invited.
     */
    @POST("user/shared/invitation/sms")
    fun sendInvitationSms(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Header("X-Local-Time") localTime: LocalDateTime,
        @Query("user_id") userId: String,
        @Query("name") name: String,
        @Query("card_number") cardNumber: String,
        @Query("phone") phone: String
    ): Single<InvitationSendResponseNM>

    /**
     * Sends the invitation SMS again for an existing invitation id, with the X-Local-Time header
     * like the first send.
     */
    @POST("user/shared/invitation/sms/resend")
    fun sendInvitationReSms(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Header("X-Local-Time") localTime: LocalDateTime,
        @Query("user_id") userId: String,
        @Query("id") id: String
    ): Completable

    /**
     * Accepts an invitation; code is the SMS code when the invitation asked for one.
     */
    @POST("user/shared/invitation/accept")
    fun acceptInvitation(
        @Header("X-Platform") platform: String,
        @Header("X-Version") version: String,
        @Header(COOKIE) cookie: String,
        @Query("user_id") userId: String,
        @Query("id") id: String,
        @Query("code") code: String?
    ): Completable
}
