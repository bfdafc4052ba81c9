/*
 * Action asking to open the product screen for the chosen ProductBucketState.Product entry.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState

data class GoToProductScreen(
    val product: ProductBucketState.Product
) : Action()
