/*
 * Singleton action with no data, dispatched to processBackdropDismissed by ActionsReducer.
 */
package com.selsalix.ui_price_checker

object BackdropDismissed : ScreenAction()
