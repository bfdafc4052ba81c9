/*
 * Action carrying a shopId string, routed to processGoToFirstStep.
 */
package com.selsalix.ui_price_checker.shop_scan

data class GoToFirstStep(val shopId: String): ScreenAction()
