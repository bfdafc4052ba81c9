/*
 * Singleton action with no data; ActionsReducer forwards it to processBackDropCanceled.
 */
package com.selsalix.ui_price_checker

object BackDropCanceled : ScreenAction()
