package com.selsalix.ui_scan_and_go.product

/**
 * The minus button of a counted product.
 */
object DecrementProductFromBucket : ScreenActions()
