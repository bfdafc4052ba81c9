/*
 * Converts basket-item and basket responses into domain models. An item takes most of its values
 * from its realPrice, with the discount rounded up to a whole number. A basket copies the nested
 * bucket's fields positionally into ProductBucket.
 */
package ru.ralvodex.dallavik.repository.datamappers.calsalio

import kotlin.math.ceil
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductBucketItemNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductBucketNM
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import calsalio.ProductBucketItem

fun ProductBucketItemNM.toDomainModel(): ProductBucketItem {
    val discount: Double? = realPrice.discount
    // The discount is rounded up with ceil before truncation, so 12.3 gives 13 and -2.5 gives -2,
    // and a null discount becomes 0. The 0L and 0 arguments are constants.
    return ProductBucketItem(itemId, realPrice.productId, realPrice.name, realPrice.price, 0L, realPrice.originalPrice, discount?.let { ceil(it).toInt() } ?: 0, 0, realPrice.unit, code, weight, realPrice.isAlcohol, realPrice.isMarked)
}

fun ProductBucketNM.toDomainModel(): ProductBucket = ProductBucket(
        bucket.id
        , bucket.userId
        , bucket.shopId
        , bucket.amountPaid
        , bucket.payByBonus
        , bucket.coupons
        , bucket.provisionalAmount
        , bucket.bonusesAccrued
        , bucket.bonusesDeducted
        , bucket.friendCardId
        , bucket.orderId
        , bucket.attempt
        , bucket.payMethod
        , bucket.status
        , bucket.createTime
        , bucket.lastActionTime
        , bucket.completeTime
        , bucket.isBlocked
        , bucket.email
        , bucket.discountAmount)
