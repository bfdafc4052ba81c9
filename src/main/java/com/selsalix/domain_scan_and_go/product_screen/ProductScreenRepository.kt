/*
 * Declares the data layer for product scanning: operations return Completable when only success
 * matters and Single when data comes back. scannedProduct, bucketId and shopId are plain
 * properties, beside save methods that take values of the same types.
 */
package com.selsalix.domain_scan_and_go.product_screen

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import calsalio.ProductBucketItem

interface ProductScreenRepository {
    val scannedProduct: ProductBucketItem
    val bucketId: Long
    val shopId: Long

    /**
     * Same parameters as ProductScreenModel.requestAddProductToBucket, nullable weight included.
     */
    fun sendRequestToAddProductToProdBucket(bucketId: Long, productId: Long, weight: Double?, code: String): Completable
    fun sendRequestToGetInfoAboutUserProductBuckets(): Single<List<ProductBucket>>

    fun saveShopId(shopId: Long)

    fun saveScannedProduct(product: ProductBucketItem)
    fun createBucket(shopId: Long): Completable
    fun  removeProductFromBucket(bucketId: Long, id: Long): Completable
    fun getBucket(bucketId: Long): Single<List<ProductBucketItem>>
    fun sendRequestToRemoveAllProducts(bucketId: Long): Completable
    fun blockBucket(bucketId: Long): Completable

    fun saveBucketId(bucketId: Long)
}
