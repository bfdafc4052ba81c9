/*
 * Fulfils KdPayServer by forwarding each call to KdPayApi, or to SmartKitApi for texts. Twelve of
 * the seventeen methods first take the latest auth state from SmartKitSessionPersistence with
 * firstOrError. They then flatMap into a request that carries its userId with platform, app
 * version and screen size from AppInfo. getAdvantage, getConfig, getExperiments, getTexts and
 * getRaltalixNews skip that step and rely on caller arguments, AppInfo or both. Only some requests
 * are moved to schedulers.io here; the rest run on whatever thread their source chain uses.
 */
package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.app.AppInfo
import ru.ralvodex.dallavik.data.network.api.KdPayApi
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCatalogNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCategoriesNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCollectionsNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionFavouriteStatusNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemsNM
import ru.ralvodex.dallavik.data.network.models.sale.personal.PersonalPromotionNM
import ru.ralvodex.dallavik.data.network.models.story.StoriesDataNM
import ru.ralvodex.dallavik.data.network.models.story.StoriesRequestNM
import ru.ralvodex.dallavik.data.network.models.story.StoryClosedRequestNM
import ru.ralvodex.dallavik.data.network.models.story.StoryDataNM
import ru.ralvodex.dallavik.data.network.models.wallet.ExperimentsResponseNM
import ru.ralvodex.dallavik.data.network.models.wallet.LoyaltyStatusDescriptionNM
import ru.ralvodex.dallavik.data.network.models.wallet.TextsDataNM
import ru.ralvodex.dallavik.data.network.models.wallet.toDomain
import ru.ralvodex.dallavik.data.network.models.wallet.toNM
import ru.ralvodex.dallavik.data.network.models.raltalix.RaltalixNewsNM
import ru.ralvodex.dallavik.data.storage.persistence.SessionPersistence
import ru.ralvodex.dallavik.data.storage.persistence.SmartKitSessionPersistence

/**
 * smartKitSessionPersistence supplies the user id for every session-backed call; api, schedulers
 * and appInfo are internal, so they are visible across the module.
 */
class KdPayServerImpl @Inject constructor(
    internal val api: KdPayApi,
    internal val smartKitApi: SmartKitApi,
    private val smartKitSessionPersistence: SmartKitSessionPersistence,
    internal val schedulers: AppSchedulers,
    internal val appInfo: AppInfo,
    private val sessionPersistence: SessionPersistence
) : KdPayServer {
    override fun getAdvantage(
        version: String,
        appVersion: String,
        platform: String,
        screenSize: String,
        status: String
    ): Single<LoyaltyStatusDescriptionNM> {
        // Arguments pass through in the same order, and the subscription to the API Single happens
        // on schedulers.io.
        return api.getLoyaltyStatusDescription(
            version,
            appVersion,
            platform,
            screenSize,
            status
        ).subscribeOn(schedulers.io)
    }

    override fun getConfig(
        version: String,
        appVersion: String,
        platform: String,
        buyerId: Int,
        screenSize: String
    ): Single<Map<String, String>> {
        return api.getConfig(
            version,
            appVersion,
            platform,
            screenSize,
            buyerId
        ).map { it.toDomain() }.subscribeOn(schedulers.io)
    }

    override fun getExperiments(
        phone: String,
        platform: String,
        buyerId: Int,
        applicationVersion: String,
        deviceId: String,
        loyaltyId: String,
        screenSize: String
    ): Single<ExperimentsResponseNM> {
        // The API takes nine arguments in this order: applicationVersion, platform, screenSize,
        // phone, platform, buyerId, applicationVersion, deviceId, loyaltyId. Version and platform
        // therefore appear twice, so keep this order aligned with KdPayApi.getExperiments when
        // changing either side.
        return api.getExperiments(
            applicationVersion,
            platform,
            screenSize,
            phone,
            platform,
            buyerId,
            applicationVersion,
            deviceId,
            loyaltyId
        ).subscribeOn(schedulers.io)
    }

    override fun getPersonalPromotions(manzanaLoyaltyId: String): Single<PersonalPromotionNM> {
        // firstOrError takes only the first auth state emitted. If the source completes without
        // emitting, the Single fails with NoSuchElementException and no request is made. The
        // userId read here is sent next to the caller's manzanaLoyaltyId, and subscribeOn(io)
        // applies only to the inner request.
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getPersonalPromotions(
                manzanaLoyaltyId,
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize()
            ).subscribeOn(schedulers.io)
        }
    }

    override fun getPromotionCatalog(): Single<PromotionCatalogNM> {
        // This uses the same auth-then-request chain as getPersonalPromotions but has no
        // subscribeOn. The inner request is therefore subscribed on the thread that delivers the
        // auth state, unless the caller sets a scheduler.
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getPromotionCatalog(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize()
            )
        }
    }

    override fun getPromotionCategories(): Single<PromotionCategoriesNM> {
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getPromotionCategories(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize()
            )
        }
    }

    override fun getPromotionCollections(): Single<PromotionCollectionsNM> {
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getPromotionCollections(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize()
            )
        }
    }

    override fun getPromotionFavourites(): Single<PromotionItemsNM> {
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getPromotionFavourites(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize()
            )
        }
    }

    override fun getPromotionItem(promotionId: Int): Single<PromotionItemNM> {
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getPromotionItem(
                promotionId,
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize()
            )
        }
    }

    /**
     * Null categoryId or collectionId goes to the API unchanged, placed after the session and
     * device values.
     */
    override fun getPromotionItems(categoryId: Int?, collectionId: Int?): Single<PromotionItemsNM> {
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getPromotionItems(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize(),
                categoryId,
                collectionId
            )
        }
    }

    override fun getStories(deviceId: String, storyScenario: String): Single<StoriesDataNM> {
        // storyScenario goes last, after the session user id and AppInfo values; subscribeOn(io)
        // covers only the inner request.
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getStories(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize(),
                storyScenario
            ).subscribeOn(schedulers.io)
        }
    }

    override fun getStory(
        id: Int,
        manzanaLoyaltyId: String,
        deviceId: String,
        buyerId: Int,
        storyScenario: String,
        required: Int
    ): Single<StoryDataNM> {
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { status ->
            api.getStory(
                id,
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize(),
                storyScenario
            ).subscribeOn(schedulers.io)
        }
    }

    override fun getTexts(textIds: List<String>, lang: String): Single<TextsDataNM> {
        // Platform, version and the request body are computed when getTexts is called, not at
        // subscription, and no auth state is read. toNM packs textIds and lang into the request
        // model sent to SmartKitApi.
        val platform = appInfo.getPlatform()
        val appVersion = appInfo.getAppVersion(true)
        val request = toNM(textIds, lang)
        return smartKitApi.getTexts(platform, appVersion, 11, request)
            .subscribeOn(schedulers.io)
    }

    override fun setPromotionFavouriteStatus(
        promotionId: Int,
        favoriteVersion: Int,
        status: String
    ): Single<PromotionFavouriteStatusNM> {
        // The lambda names the auth state authState because status is already the favourite-status
        // parameter; naming it status would shadow that parameter.
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMap { authState ->
            api.setPromotionFavoriteStatus(
                promotionId,
                favoriteVersion,
                authState.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize(),
                status
            )
        }
    }

    override fun setShownStories(
        idempotancyId: String,
        manzanaLoyaltyId: String,
        deviceId: String,
        buyerId: Int,
        storiesRequestNM: StoriesRequestNM
    ): Completable {
        // flatMapCompletable maps the single auth state onto the API call's Completable, so the
        // result completes only when that call does. This request sends no app version.
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMapCompletable { status ->
            api.setShownStories(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getScreenSize(),
                idempotancyId,
                storiesRequestNM
            ).subscribeOn(schedulers.io)
        }
    }

    override fun setStoryClosed(
        storyClosedRequestNM: StoryClosedRequestNM
    ): Completable {
        // This follows the same chain as setShownStories without subscribeOn, so threading follows
        // the auth-state source.
        return smartKitSessionPersistence.authStateObservable().firstOrError().flatMapCompletable { status ->
            api.setStoryClosed(
                status.userId,
                appInfo.getPlatform(),
                appInfo.getAppVersion(true),
                appInfo.getScreenSize(),
                storyClosedRequestNM
            )
        }
    }

    /**
     * Forwards manzanaUserId, possibly null, straight to the API with no session lookup and no
     * scheduler change.
     */
    override fun getRaltalixNews(manzanaUserId: String?): Single<RaltalixNewsNM> {
        return api.getRaltalixNews(manzanaUserId)
    }
}
