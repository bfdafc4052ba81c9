/*
 * Wraps the product bucket list fetch state, with Throwable as its error type, as an Action.
 */
package com.selsalix.ui_scan_and_go.coupons

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

data class OnFetchProductBucket(
    val bucket: LceStateGeneric<List<ProductBucket>, Throwable>
) : Action()
