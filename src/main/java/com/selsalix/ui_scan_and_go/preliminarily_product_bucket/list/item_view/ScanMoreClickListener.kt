/*
 * Single callback with no arguments for a scan action.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view

interface ScanMoreClickListener {
    fun onScanClick()
}
