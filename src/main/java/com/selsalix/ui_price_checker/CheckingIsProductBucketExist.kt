/*
 * Action carrying the product-bucket list state, whose error side is a Throwable.
 */
package com.selsalix.ui_price_checker

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket

data class CheckingIsProductBucketExist(
    val listBucket: LceStateGeneric<List<ProductBucket>, Throwable>
) : ScreenAction()
