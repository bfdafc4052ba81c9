/*
 * Carries the bucket's ProductBucketItem list as an LceStateGeneric whose error type is Throwable.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import calsalio.ProductBucketItem
import ru.ralvodex.base.domain.entities.LceStateGeneric

data class GetProductBucket(
    val listProduct: LceStateGeneric<List<ProductBucketItem>, Throwable>
) : Action()
