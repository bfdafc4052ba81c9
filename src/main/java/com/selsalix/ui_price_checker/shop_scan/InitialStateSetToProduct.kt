/*
 * Action carrying a ScannerKey, routed to processInitialStateSetToProduct.
 */
package com.selsalix.ui_price_checker.shop_scan

data class InitialStateSetToProduct(
    val key: ScannerKey
) : ScreenAction()
