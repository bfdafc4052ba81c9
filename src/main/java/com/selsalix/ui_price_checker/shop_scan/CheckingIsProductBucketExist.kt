/*
 * Action carrying an LceStateGeneric of a ProductBucket list typed with Throwable, routed to
 * processCheckingIsProductBucketExist.
 */
package com.selsalix.ui_price_checker.shop_scan

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

data class CheckingIsProductBucketExist(val listBucket: LceStateGeneric<List<ProductBucket>, Throwable>): ScreenAction()
