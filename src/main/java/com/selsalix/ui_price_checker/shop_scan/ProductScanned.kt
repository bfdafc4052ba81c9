/*
 * A ScreenAction value carrying a scanned code string and the isScanGo flag.
 */
package com.selsalix.ui_price_checker.shop_scan

data class ProductScanned(
        val code: String,
        val isScanGo: Boolean
) : ScreenAction()
