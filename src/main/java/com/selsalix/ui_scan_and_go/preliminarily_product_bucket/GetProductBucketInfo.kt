/*
 * Carries ProductBucket info as an LceStateGeneric list with Throwable errors, for
 * processGetProductBucketInfo.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

data class GetProductBucketInfo(
    val bucket: LceStateGeneric<List<ProductBucket>, Throwable>
) : Action()
