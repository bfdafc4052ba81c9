/*
 * Action for a list refresh, carrying only the isScanGo flag.
 */
package com.selsalix.ui_price_checker

data class ListRefreshed(val isScanGo: Boolean) : ScreenAction()
