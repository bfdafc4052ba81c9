/*
 * Action that holds the ProductBucketState.Product it refers to; data-class equality compares that
 * product.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState

data class GoToProductScreen (val product: ProductBucketState.Product): Action()
