/*
 * Action asking to raise the quantity of the bucket line with this id.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

data class IncrementProductQuantity(
    val id: Long
) : Action()
