/*
 * Action that carries two separate LceStateGeneric values, the bucket items and the package
 * ProductInfo, each with Throwable as its error type. Either value may be null.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.selsalix.domain_scan_and_go.price_controller.ProductInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import calsalio.ProductBucketItem

data class GetProductBucketWithPackage(
    val listProduct: LceStateGeneric<List<ProductBucketItem>, Throwable>?,
    val packageInfo: LceStateGeneric<ProductInfo, Throwable>?
) : Action()
