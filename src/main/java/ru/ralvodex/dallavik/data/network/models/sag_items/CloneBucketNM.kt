/*
 * Pairs a bucket id with its list of ProductBucketItemNM entries.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items

data class CloneBucketNM(
    val bucketId: Long,
    val items: List<ProductBucketItemNM>
)
