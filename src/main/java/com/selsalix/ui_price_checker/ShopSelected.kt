package com.selsalix.ui_price_checker

import com.selsalix.ui_price_checker.shop_select.ShopUM

/**
 * Action pairing the chosen ShopUM with the isScanGo flag.
 */
data class ShopSelected(val shop: ShopUM, val isScanGo: Boolean) : ScreenAction()
