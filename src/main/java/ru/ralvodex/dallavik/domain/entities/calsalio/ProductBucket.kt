package ru.ralvodex.dallavik.domain.entities.calsalio

/**
 * A scan-and-go product bucket (cart) of the user in one shop. Every field may be missing in the
 * response. A bucket is open while [completeTime] is empty.
 */
data class ProductBucket(
    val id: Long?,
    val userId: Long?,
    val shopId: Long?,
    val amountPaid: Double?,
    val payByBonus: Double?,
    val coupons: List<String>?,
    val provisionalAmount: Double?,
    val bonusesAccrued: Double?,
    val bonusesDeducted: Double?,
    val friendCardId: String?,
    val orderId: String?,
    val attempt: Int?,
    val payMethod: String?,
    val status: String?,
    val createTime: String?,
    val lastActionTime: String?,
    val completeTime: String?,
    val isBlocked: Boolean?,
    val email: String?,
    val discountAmount: Double?
)

fun List<ProductBucket>?.isBucketsOpen(): Boolean {
    val firstItem = this?.firstOrNull()
    // True only for a non-null, non-empty list whose first bucket has a null or empty
    // completeTime; later buckets are ignored.
    return firstItem != null && firstItem.completeTime?.isEmpty() ?: true
}

fun List<ProductBucket>?.getBucketId(): Long? {
    val firstItem = this?.firstOrNull()
    return firstItem?.id
}

fun List<ProductBucket>?.getShopId(): Long? {
    val firstItem = this?.firstOrNull()
    return firstItem?.shopId
}
