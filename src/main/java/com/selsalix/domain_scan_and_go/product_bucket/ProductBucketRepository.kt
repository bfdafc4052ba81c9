/*
 * Declares bucket operations as Rx types: cloning emits exactly one CloneBucket or an error, while
 * both removals only signal completion or failure.
 */
package com.selsalix.domain_scan_and_go.product_bucket

import io.reactivex.Completable
import io.reactivex.Single

interface ProductBucketRepository {
    fun cloneBucket(shopId: Long, oldBucketId: Long): Single<CloneBucket>
    fun removeProductType(bucketId: Long, productId: Long): Completable
    fun removeAllProducts(bucketId: Long): Completable
}
