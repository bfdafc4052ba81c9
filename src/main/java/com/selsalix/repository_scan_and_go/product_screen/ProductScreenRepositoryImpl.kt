/*
 * Implements ProductScreenRepository over two collaborators. ScanGoApi handles the bucket
 * requests, returned as RxJava Single or Completable. ScanGoProductBucketInfoPersistence holds the
 * current shop id, bucket id and scanned product. Each save method writes a persistence field that
 * a matching property reads back.
 */
package com.selsalix.repository_scan_and_go.product_screen

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import persistence.calsalio.product_bucket.ScanGoProductBucketInfoPersistence
import ru.ralvodex.dallavik.data.network.api.ScanGoApi
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import calsalio.ProductBucketItem

class ProductScreenRepositoryImpl
@Inject constructor(
    private val api: ScanGoApi,
    val persistence: ScanGoProductBucketInfoPersistence
) : ProductScreenRepository {

    // Writes the same field the bucketId property reads, so saving 42 makes bucketId return 42.
    override fun saveBucketId(bucketId: Long) {
        persistence.productBucketId = bucketId
    }

    // Maps each bucket the api returns to a domain ProductBucket. An empty list stays empty, and
    // api errors pass through map untouched.
    override fun sendRequestToGetInfoAboutUserProductBuckets(): Single<List<ProductBucket>> {
        return api.findAllBucketByUser()
            .map { buckets ->
                buckets.map { it.toDomainModel() }
            }
    }

    override fun saveShopId(shopId: Long) {
        persistence.shopId = shopId
    }

    // This is a custom getter, so every access reads persistence again rather than a value cached
    // in this class.
    override val shopId: Long get() = persistence.shopId

    override val bucketId: Long get() = persistence.productBucketId

    override fun saveScannedProduct(product: ProductBucketItem) {
        persistence.infoAboutScannedProduct = product
    }

    override fun sendRequestToAddProductToProdBucket(
        bucketId: Long,
        productId: Long,
        weight: Double?,
        code: String
    ): Completable {
        // weight stays nullable and goes to the api as given; nothing here checks it.
        return api.addItemToBucket(bucketId, productId, weight, code)
    }

    override fun createBucket(shopId: Long): Completable {
        return api.createNewBucket(shopId)
    }

    override fun getBucket(bucketId: Long): Single<List<ProductBucketItem>> {
        return api
            .getAllItemsFromBucket(bucketId)
            .map { items ->
                items.map { it.toDomainModel() }
            }
    }


    override val scannedProduct: ProductBucketItem get() = persistence.infoAboutScannedProduct


    override fun blockBucket(bucketId: Long): Completable {
        return api.blockingBucket(bucketId)
    }


    override fun removeProductFromBucket(
        bucketId: Long,
        id: Long
    ): Completable {
        return api.deleteItemFromBucket(
            bucketId,
            id
        )
    }

    override fun sendRequestToRemoveAllProducts(bucketId: Long): Completable {
        return api.clearBucket(bucketId)
    }
}
