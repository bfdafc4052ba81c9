/*
 * Parcelable screen key carrying an optional scanned product and a bucket flag; opening it creates
 * a new ProductScreenController.
 */
package com.selsalix.ui_scan_and_go.product

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import calsalio.ProductBucketItem

@Parcelize
class ProductScreenKey(
    val product: ProductBucketItem?,
    val isGoToBucket: Boolean = false
) : ScreenKey() {
    override fun createController(): Controller {
        return ProductScreenController()
    }
}
