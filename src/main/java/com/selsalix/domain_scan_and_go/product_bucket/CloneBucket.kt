/*
 * Carries a bucket id and an optional item list (null by default, distinct from empty) that
 * ProductBucketRepository.cloneBucket emits.
 */
package com.selsalix.domain_scan_and_go.product_bucket

import calsalio.ProductBucketItem

data class CloneBucket(
    val bucketId: Long,
    val items: List<ProductBucketItem>? = null
)
