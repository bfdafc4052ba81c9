/*
 * Declares the product screen's model: the last shop id, last bucket id and scanned product are
 * plain synchronous values. Bucket contents and the user's buckets arrive through LceStateGeneric
 * observables. Action methods return Unit, so their outcomes can only surface via those
 * observables.
 */
package com.selsalix.domain_scan_and_go.product_screen

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import calsalio.ProductBucketItem

interface ProductScreenModel {
    val lastShopId: Long
    val scannedProduct: ProductBucketItem
    val productBucket: Observable<LceStateGeneric<List<ProductBucketItem>, Throwable>>
    val lastProductBucketId: Long
    val userBucket: Observable<LceStateGeneric<List<ProductBucket>, Throwable>>


    fun createBucket(shopId: Long)

    fun blockProductBucket(bucketId: Long)

    fun getProductBucket(bucketId: Long)
    fun deleteItem(itemId: Long, bucketId: Long)

    fun saveLastBucketId(bucketId: Long)

    fun saveLastShopId(shopId: Long)

    fun saveScannedProduct(product: ProductBucketItem)
    fun clearBucket(bucketId: Long)

    fun getUserProductBucket()

    /**
     * weight is nullable, so a product can be added with no weight alongside its code string.
     */
    fun requestAddProductToBucket(bucketId: Long, productId: Long, weight: Double?, code: String)
}
