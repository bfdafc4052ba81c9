/*
 * Builds the preliminary bucket list. A fixed warning row always comes first, then one row per
 * available product, chosen by whether the product has a weight. A null state or a null product
 * list leaves only the warning.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.itemViewWarningBeforePayment
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.BaseBucketEpoxyController
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState

class PreliminaryEpoxyController : BaseBucketEpoxyController() {

    override fun buildModels(bucketState: ProductBucketState?) {
        itemViewWarningBeforePayment {
            id("ID_WARNING_BEFORE_PAYMENT")
        }
        bucketState?.let { productBucketState ->
            productBucketState.products?.forEachIndexed { index, product ->
                (product ?: return@forEachIndexed).takeIf { it.isAvailable }?.let {
                    if (it.weight == null) {
                        addCountProductToBucket(it, index, true, false, false)
                    } else {
                        addWeightProductToBucket(it, index, false, false)
                    }
                }
            }
        }
    }
}
