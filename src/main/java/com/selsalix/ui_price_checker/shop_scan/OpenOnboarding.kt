/*
 * A ScreenAction value that holds two flags, openedBefore and isScanGo, compared by value.
 */
package com.selsalix.ui_price_checker.shop_scan

data class OpenOnboarding(
        val openedBefore: Boolean,
        val isScanGo: Boolean
) : ScreenAction()
