/*
 * A parcelable screen key whose only job is to create a fresh ProductBucketScreenController.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ProductBucketScreenKey : ScreenKey() {
    override fun createController(): Controller {
        return ProductBucketScreenController()
    }
}
