/*
 * An action that carries the bucket product to be removed.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState

data class RemoveTypeFromBucket(val product: ProductBucketState.Product) : Action()
