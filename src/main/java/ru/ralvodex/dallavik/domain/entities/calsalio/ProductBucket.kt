package ru.ralvodex.dallavik.domain.entities.calsalio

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
