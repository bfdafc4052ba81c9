/*
 * Declares Retrofit calls to the promotions, stories and config service. Each returns an RxJava
 * Single or Completable, so a request goes out only when subscribed. Callers pass the header
 * values and buyer_id on every call, since the interface adds none itself. Most calls carry the
 * same three client headers, and only a few differ: config and loyalty status add X-Version,
 * marking stories as shown drops X-App-Version, and the news call sends no headers.
 */
package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.models.raltalix.RaltalixNewsNM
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
import ru.ralvodex.dallavik.data.network.models.wallet.ConfigDataNM
import ru.ralvodex.dallavik.data.network.models.wallet.ExperimentsResponseNM
import ru.ralvodex.dallavik.data.network.models.wallet.LoyaltyStatusDescriptionNM

/**
 * The promotions, stories and configuration service (v2). Paths have no leading slash. Calls carry
 * the platform, app version and screen size as headers, as SmartKitApi's config call does; the
 * buyer is identified by the buyer_id query parameter, not by a session cookie.
 */
interface KdPayApi {

    /**
     * buyer_id goes out as a decimal number, and X-Version and X-App-Version are separate values
     * the caller supplies. Screen size is a plain string header, so its format is up to the
     * caller.
     */
    @GET("config")
    fun getConfig(
        @Header("X-Version") version: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Platform") platform: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("buyer_id") buyerId: Int
    ): Single<ConfigDataNM>

    /**
     * The first three values are the usual headers; the rest describe the user for the experiment
     * split, so platform and application version also go out as query parameters.
     */
    @GET("user/experiments")
    fun getExperiments(
        @Header("X-App-Version") appVersionHeader: String,
        @Header("X-Platform") platformHeader: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("phone") phone: String,
        @Query("platform") platform: String,
        @Query("buyer_id") buyerId: Int,
        @Query("application_version") applicationVersion: String,
        @Query("device_id") deviceId: String,
        @Query("loyalty_id") loyaltyId: String
    ): Single<ExperimentsResponseNM>

    /**
     * Takes no buyer_id; the description is chosen by the status string alone.
     */
    @GET("loyalty/status/description")
    fun getLoyaltyStatusDescription(
        @Header("X-Version") version: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Platform") platform: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("status") status: String
    ): Single<LoyaltyStatusDescriptionNM>

    /**
     * Here the query parameters come before the headers in the argument list. Retrofit places each
     * value by its annotation, so the order matters only to callers.
     */
    @GET("personal/promotions")
    fun getPersonalPromotions(
        @Query("loyalty_id") manzanaLoyaltyId: String,
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String
    ): Single<PersonalPromotionNM>

    /**
     * This call and the categories, collections and favourites calls below share one shape,
     * buyer_id plus the three headers, and differ only in path and response type.
     */
    @GET("promotion/catalog")
    fun getPromotionCatalog(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String
    ): Single<PromotionCatalogNM>

    @GET("promotion/categories")
    fun getPromotionCategories(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String
    ): Single<PromotionCategoriesNM>

    @GET("promotion/collections")
    fun getPromotionCollections(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String
    ): Single<PromotionCollectionsNM>

    /**
     * Answers with PromotionItemsNM, the same type as getPromotionItems, so favourites and
     * filtered items arrive in one model.
     */
    @GET("promotion/favorites")
    fun getPromotionFavourites(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String
    ): Single<PromotionItemsNM>

    /**
     * Both ids travel in the query string, e.g. promotion 12 for buyer 34 gives
     * promotion/item?promotion_id=12&buyer_id=34.
     */
    @GET("promotion/item")
    fun getPromotionItem(
        @Query("promotion_id") promotionId: Int,
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String
    ): Single<PromotionItemNM>

    /**
     * A null category or collection id leaves that filter out of the URL.
     */
    @GET("promotion/items")
    fun getPromotionItems(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("category_id") categoryId: Int?,
        @Query("collection_id") collectionId: Int?
    ): Single<PromotionItemsNM>

    /**
     * A POST with no body: the promotion, favourite version, buyer and status all travel in the
     * query string, and a PromotionFavouriteStatusNM comes back.
     */
    @POST("promotion/favorite/status")
    fun setPromotionFavoriteStatus(
        @Query("promotion_id") promotionId: Int,
        @Query("favorite_version") favoriteVersion: Int,
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("status") status: String
    ): Single<PromotionFavouriteStatusNM>

    /**
     * The scenario string is sent as given; getStory takes the same parameter next to the story
     * id.
     */
    @GET("stories/list")
    fun getStories(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("story_scenario") storyScenario: String
    ): Single<StoriesDataNM>

    /**
     * Fetches one story by story_id, with buyer_id and story_scenario as further query parameters.
     */
    @GET("story")
    fun getStory(
        @Query("story_id") id: Int,
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String,
        @Query("story_scenario") storyScenario: String
    ): Single<StoryDataNM>

    /**
     * The idempotency id is passed through unchanged, so a retry must reuse it.
     */
    @POST("stories/shown")
    fun setShownStories(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-Screen-Size") screenSize: String,
        @Header("X-Idempotency-Id") idempotancyId: String,
        @Body request: StoriesRequestNM
    ): Completable

    /**
     * Unlike setShownStories, this call sends X-App-Version and no X-Idempotency-Id header, so
     * nothing in its headers ties a repeat to an earlier call.
     */
    @POST("story/closed")
    fun setStoryClosed(
        @Query("buyer_id") buyerId: Int,
        @Header("X-Platform") platform: String,
        @Header("X-App-Version") appVersion: String,
        @Header("X-Screen-Size") screenSize: String,
        @Body request: StoryClosedRequestNM
    ): Completable

    /**
     * A null user id leaves the parameter out and gives the general news.
     */
    @GET("raltalix/news")
    fun getRaltalixNews(@Query("manzana_user_id") manzanaUserId: String?): Single<RaltalixNewsNM>
}
