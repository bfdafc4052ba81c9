package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.models.sag_items.CloneBucketNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ManzanaBalanceNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ManzanaResNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductBucketItemNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductBucketNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductPriceResponseNM
import ru.ralvodex.dallavik.data.network.models.sag_items.card.ManzanaCardsNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.BindingIdNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.CardBindingsNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.MethodNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.OrderStatusNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.UserInfoNM

/**
 * Scan & Go checkout service: the user's buckets and their items, the loyalty card and bonuses
 * applied to a bucket, and paying for it. Paths have no leading slash and resolve under the
 * checkout base URL; the user is identified by the session that the auth interceptor adds.
 */
interface ScanGoApi {

    @GET("buckets")
    fun findAllBucketByUser(): Single<List<ProductBucketNM>>

    @POST("buckets")
    fun createNewBucket(@Query("shopId") shopId: Long): Completable

    /**
     * Opens a new bucket in the shop with the items of an earlier one.
     */
    @POST("buckets/{bucketId}/clone")
    fun cloneBucket(
        @Path("bucketId") oldBucketId: Long,
        @Query("shopId") shopId: Long
    ): Single<CloneBucketNM>

    /**
     * Locks the bucket against changes before it is paid.
     */
    @POST("buckets/{bucketId}/block")
    fun blockingBucket(@Path("bucketId") bucketId: Long): Completable

    @GET("buckets/{bucketId}/items")
    fun getAllItemsFromBucket(@Path("bucketId") bucketId: Long): Single<List<ProductBucketItemNM>>

    /**
     * Adds one scanned product; weight is sent only for weighed goods.
     */
    @POST("buckets/{bucketId}/items")
    fun addItemToBucket(
        @Path("bucketId") bucketId: Long,
        @Query("productId") productId: Long,
        @Query("weight") weight: Double?,
        @Query("code") code: String
    ): Completable

    @DELETE("buckets/{bucketId}/items/{itemId}")
    fun deleteItemFromBucket(
        @Path("bucketId") bucketId: Long,
        @Path("itemId") itemId: Long
    ): Completable

    /**
     * Removes every item of one product from the bucket.
     */
    @DELETE("buckets/{bucketId}/products/{productId}")
    fun deleteProductTypeFromBucket(
        @Path("bucketId") bucketId: Long,
        @Path("productId") productId: Long
    ): Completable

    @DELETE("buckets/{bucketId}/items")
    fun clearBucket(@Path("bucketId") bucketId: Long): Completable

    @GET("prices")
    fun getPriceUsingProductId(
        @Query("shopId") shopId: Long,
        @Query("productId") productId: Long
    ): Single<ProductPriceResponseNM>

    /**
     * The loyalty cards of the bucket's owner.
     */
    @GET("manzana/cards")
    fun getCards(@Query("bucketId") bucketId: String): Single<ManzanaCardsNM>

    @GET("manzana/balance")
    fun getBalance(
        @Query("cardNumber") cardNum: String,
        @Query("bucketId") bucketId: String
    ): Single<ManzanaBalanceNM>

    /**
     * Asks the loyalty system for the bucket's final price with the card, the bonuses to pay with
     * and the coupons; absent values are left out.
     */
    @POST("manzana/buckets/{bucketId}/price")
    fun setSoldPriceForBucket(
        @Path("bucketId") bucketId: Long,
        @Query("cardNumber") cardNum: String,
        @Query("payByBonus") payByBonus: Double?,
        @Query("coupons") couponNums: List<String>?
    ): Single<ManzanaResNM>

    @GET("payment/methods")
    fun getAvailablePaymentMethods(): Single<List<MethodNM>>

    @GET("payment/user")
    fun getUserInfo(): Single<UserInfoNM>

    @GET("payment/buckets/{bucketId}/cards")
    fun getCardBindings(@Path("bucketId") bucketId: Long): Single<CardBindingsNM>

    @PUT("payment/buckets/{bucketId}/cards/unbind")
    fun unbindCard(
        @Path("bucketId") bucketId: Long,
        @Body bindingId: BindingIdNM
    ): Completable

    /**
     * Starts paying for the bucket. The receipt goes to the e-mail, which the server keeps when
     * saveEmail is set; the push token lets the server report the outcome.
     */
    @POST("payment/buckets/{bucketId}/order")
    fun createOrder(
        @Path("bucketId") bucketId: Long,
        @Query("payMethod") paymentMethod: String,
        @Query("email") email: String,
        @Query("fcmToken") fcmToken: String,
        @Query("saveEmail") saveEmail: Boolean
    ): Single<OrderStatusNM>

    /**
     * Same as the other createOrder, paying with a card bound earlier.
     */
    @POST("payment/buckets/{bucketId}/order")
    fun createOrder(
        @Path("bucketId") bucketId: Long,
        @Query("payMethod") paymentMethod: String,
        @Query("email") email: String,
        @Query("fcmToken") fcmToken: String,
        @Query("saveEmail") saveEmail: Boolean,
        @Query("bindingId") bindingCardId: String
    ): Single<OrderStatusNM>

    @GET("payment/buckets/{bucketId}/order")
    fun getOrderStatus(@Path("bucketId") bucketId: Long): Single<OrderStatusNM>
}
