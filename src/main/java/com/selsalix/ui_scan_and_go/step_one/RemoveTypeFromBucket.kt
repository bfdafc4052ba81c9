/*
 * Action that carries the ProductBucketState.Product it applies to; equality follows that product.
 */
package com.selsalix.ui_scan_and_go.step_one

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState

data class RemoveTypeFromBucket(val product: ProductBucketState.Product): Action()
