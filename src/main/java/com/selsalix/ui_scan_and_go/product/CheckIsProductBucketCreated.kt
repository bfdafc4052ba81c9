package com.selsalix.ui_scan_and_go.product

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

/**
 * The user's buckets: the first open one is used, or one is created for the product's shop.
 */
data class CheckIsProductBucketCreated(
    val listBucket: LceStateGeneric<List<ProductBucket>, Throwable>
) : ScreenActions()
