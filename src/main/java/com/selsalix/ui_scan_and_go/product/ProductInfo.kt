package com.selsalix.ui_scan_and_go.product

/**
 * Carries the screen key, whose product is the one shown.
 */
data class ProductInfo(val screenKey: ProductScreenKey) : ScreenActions()
