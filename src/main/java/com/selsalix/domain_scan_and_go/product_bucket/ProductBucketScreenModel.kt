/*
 * Declares the bucket screen's model, whose methods all return Unit, so every result must reach
 * callers through the observable properties. Each property is an LceStateGeneric typed by its data
 * and Throwable, so subscribers can react to both data and failures. Callers therefore subscribe
 * first and then call the fetch or action methods.
 */
package com.selsalix.domain_scan_and_go.product_bucket

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.BindedCard
import ru.ralvodex.dallavik.domain.entities.calsalio.Method
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus
import ru.ralvodex.dallavik.domain.entities.calsalio.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.calsalio.UserInfo

interface ProductBucketScreenModel {
    val userInfo: Observable<LceStateGeneric<UserInfo, Throwable>>
    val availableMethods: Observable<LceStateGeneric<List<Method>, Throwable>>
    val token: Observable<LceStateGeneric<String, Throwable>>
    val purchaseStatus: Observable<LceStateGeneric<OrderStatus, Throwable>>
    val orderStatus: Observable<LceStateGeneric<OrderStatus, Throwable>>
    val bindedCards: Observable<LceStateGeneric<List<BindedCard>, Throwable>>
    val clonedBucket: Observable<LceStateGeneric<CloneBucket, Throwable>>


    fun fetchUserInfo()
    fun fetchAvailableMethods()
    fun fetchPaymentMethods(bucketId: Long)
    fun tokenRequest()
    /**
     * The payment method, e-mail, push token and emailSave flag all go in one call, so every value
     * must be known before purchase starts.
     */
    fun purchaseBucket(
        bucketId: Long,
        paymentMethod: PaymentMethod,
        email: String,
        fcmToken: String,
        emailSave: Boolean
    )
    fun clearMyProductBucket(bucketId: Long)
    fun removeBindedCard(bucketId: Long, removedCard: BindedCard)
    fun requestOrderStatus(bucketId: Long)
    /**
     * Takes the same two ids as ProductBucketRepository.removeProductType, in the same order:
     * bucket first, then product.
     */
    fun removeProductTypeFromProductBucket(bucketId: Long, productId: Long)
    /**
     * Takes the same shop id and old bucket id as ProductBucketRepository.cloneBucket, whose
     * CloneBucket result has the same type as clonedBucket's data.
     */
    fun cloneBucket(shopId: Long, oldBucketId: Long)
}
