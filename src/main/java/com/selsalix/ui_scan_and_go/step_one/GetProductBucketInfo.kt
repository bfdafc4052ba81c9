/*
 * Action that carries a ProductBucket list wrapped in LceStateGeneric, with Throwable as its error
 * type.
 */
package com.selsalix.ui_scan_and_go.step_one

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

data class GetProductBucketInfo (val bucket: LceStateGeneric<List<ProductBucket>, Throwable>): Action()
