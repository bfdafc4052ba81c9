package com.selsalix.ui_scan_and_go.product

/**
 * The plus button of a counted product.
 */
object IncrementProductFromBucket : ScreenActions()
