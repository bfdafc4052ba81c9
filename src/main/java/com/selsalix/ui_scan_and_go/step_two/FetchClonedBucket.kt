package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.domain_scan_and_go.product_bucket.CloneBucket
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Action wrapping an LceStateGeneric of CloneBucket with Throwable errors, which ActionsReducer
 * routes to processFetchClonedBucket.
 */
data class FetchClonedBucket(
  val clonedBucket: LceStateGeneric<CloneBucket, Throwable>
): Action()
