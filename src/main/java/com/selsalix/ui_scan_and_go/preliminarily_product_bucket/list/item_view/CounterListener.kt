/*
 * Callback for a counter's increment and decrement actions.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

interface CounterListener {

    fun onIncClick()

    fun onDecClick()
}
