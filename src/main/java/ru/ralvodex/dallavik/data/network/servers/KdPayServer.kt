/*
 * Declares the network operations for loyalty status, remote config, experiments, promotions,
 * stories, localized texts and news, each returning an RxJava Single or Completable. In
 * KdPayServerImpl most promotion and story calls add the user id from session state themselves.
 * Callers pass only the values specific to each request. Results and failures are delivered
 * through the returned stream.
 */
package ru.ralvodex.dallavik.data.network.servers

import io.reactivex.Completable
import io.reactivex.Single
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
import ru.ralvodex.dallavik.data.network.models.raltalix.RaltalixNewsNM

interface KdPayServer {
    /**
     * Returns the description for the given loyalty status; the impl forwards all five strings
     * unchanged.
     */
    fun getAdvantage(
        version: String,
        appVersion: String,
        platform: String,
        screenSize: String,
        status: String
    ): Single<LoyaltyStatusDescriptionNM>

    /**
     * Returns remote config as a flat string-to-string map built from the response model.
     */
    fun getConfig(version: String,
                  appVersion: String,
                  platform: String,
                  buyerId: Int,
                  screenSize: String): Single<Map<String, String>>

    /**
     * Fetches the experiments response for the given phone, buyer, device and loyalty ids.
     */
    fun getExperiments(
        phone: String,
        platform: String,
        buyerId: Int,
        applicationVersion: String,
        deviceId: String,
        loyaltyId: String,
        screenSize: String
    ): Single<ExperimentsResponseNM>

    /**
     * The impl sends this id together with the session user id.
     */
    fun getPersonalPromotions(manzanaLoyaltyId: String): Single<PersonalPromotionNM>

    fun getPromotionCatalog(): Single<PromotionCatalogNM>

    fun getPromotionCategories(): Single<PromotionCategoriesNM>

    fun getPromotionCollections(): Single<PromotionCollectionsNM>

    fun getPromotionFavourites(): Single<PromotionItemsNM>

    fun getPromotionItem(promotionId: Int): Single<PromotionItemNM>

    /**
     * Both filters are nullable and are forwarded as given, null included.
     */
    fun getPromotionItems(categoryId: Int?, collectionId: Int?): Single<PromotionItemsNM>

    fun getStories(deviceId: String, storyScenario: String): Single<StoriesDataNM>

    fun getStory(
        id: Int,
        manzanaLoyaltyId: String,
        deviceId: String,
        buyerId: Int,
        storyScenario: String,
        required: Int
    ): Single<StoryDataNM>

    fun getTexts(textIds: List<String>, lang: String): Single<TextsDataNM>

    /**
     * manzanaUserId may be null; the impl forwards it without reading session state.
     */
    fun getRaltalixNews(manzanaUserId: String?): Single<RaltalixNewsNM>

    /**
     * favoriteVersion and status are forwarded together with the session user id.
     */
    fun setPromotionFavouriteStatus(
        promotionId: Int,
        favoriteVersion: Int,
        status: String
    ): Single<PromotionFavouriteStatusNM>

    /**
     * Completes when the underlying API call completes; idempotancyId travels with the request
     * body.
     */
    fun setShownStories(
        idempotancyId: String,
        manzanaLoyaltyId: String,
        deviceId: String,
        buyerId: Int,
        storiesRequestNM: StoriesRequestNM
    ): Completable

    /**
     * Completes when the close request completes; failures arrive through the Completable.
     */
    fun setStoryClosed(storyClosedRequestNM: StoryClosedRequestNM): Completable
}
