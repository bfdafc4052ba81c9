package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

/**
 * Swipe-to-refresh and the error dialog's retry: the bucket items are loaded again.
 */
object Refresh : Action()
