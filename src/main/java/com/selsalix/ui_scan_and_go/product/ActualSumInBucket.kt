package com.selsalix.ui_scan_and_go.product

import calsalio.ProductBucketItem
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * The items of the bucket, from which the total and the product's count are taken.
 */
data class ActualSumInBucket(
    val listProduct: LceStateGeneric<List<ProductBucketItem>, Throwable>
) : ScreenActions()
