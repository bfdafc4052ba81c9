package com.selsalix.ui_price_checker

/**
 * Action holding two flags, openedBefore and isScanGo, compared by value.
 */
data class OpenOnboarding(val openedBefore: Boolean, val isScanGo: Boolean) : ScreenAction()
