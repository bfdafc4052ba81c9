package ru.ralvodex.dallavik.data.network.models.sag_items

/**
 * A Scan & Go bucket (the user's purchase in one shop). Every field of the bucket may be missing;
 * amounts are in roubles, times are the server's text timestamps and a non-empty completeTime means
 * that the purchase is closed.
 */
data class ProductBucketNM(
    val bucket: Bucket
) {
    data class Bucket(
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
        val completeTime: String?,
        val lastActionTime: String?,
        val isBlocked: Boolean?,
        val email: String?,
        val discountAmount: Double?
    )
}
