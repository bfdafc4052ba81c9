/*
 * Data-less singleton action, routed by ActionsReducer to processBackDropCanceled.
 */
package com.selsalix.ui_price_checker.shop_scan

object BackDropCanceled: ScreenAction()
