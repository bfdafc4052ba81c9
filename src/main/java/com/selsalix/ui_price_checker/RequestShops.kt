package com.selsalix.ui_price_checker

/**
 * Shop request action whose only field is the isScanGo flag.
 */
data class RequestShops(val isScanGo: Boolean) : ScreenAction()
