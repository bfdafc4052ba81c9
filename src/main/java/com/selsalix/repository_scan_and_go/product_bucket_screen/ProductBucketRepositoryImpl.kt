/*
 * Bucket repository that forwards clone, clear and remove-product requests to ScanGoApi. Only the
 * clone response is mapped, into a domain CloneBucket.
 */
package com.selsalix.repository_scan_and_go.product_bucket_screen

import com.selsalix.domain_scan_and_go.product_bucket.CloneBucket
import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.dallavik.data.network.api.ScanGoApi

class ProductBucketRepositoryImpl @Inject constructor(
    val api: ScanGoApi
) : ProductBucketRepository {


    /**
     * The argument order is swapped here: the API takes oldBucketId before shopId, while this
     * method receives shopId first.
     */
    override fun cloneBucket(shopId: Long, oldBucketId: Long): Single<CloneBucket> {
        return api.cloneBucket(oldBucketId, shopId).map {
            it.toCloneBucket()
        }
    }

    /**
     * Returns the API Completable as is, with no mapping or error handling; removeProductType
     * below does the same.
     */
    override fun removeAllProducts(bucketId: Long): Completable {
        return api.clearBucket(bucketId)
    }

    override fun removeProductType(bucketId: Long, productId: Long): Completable {
        return api.deleteProductTypeFromBucket(bucketId,productId)
    }
}
