package com.selsalix.ui_scan_and_go.product

/**
 * The add button: adds the product, or opens the bucket once it is there, or retries after an
 * error.
 */
object AddProductToBucket : ScreenActions()
