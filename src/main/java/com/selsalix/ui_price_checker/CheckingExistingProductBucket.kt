/*
 * Action pairing the bucket list load state with isScanGo; ActionsReducer routes it to
 * processCheckingExistingProductBucket.
 */
package com.selsalix.ui_price_checker

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

data class CheckingExistingProductBucket(
  val listBucket: LceStateGeneric<List<ProductBucket>, Throwable>,
  val isScanGo: Boolean
) : ScreenAction()
