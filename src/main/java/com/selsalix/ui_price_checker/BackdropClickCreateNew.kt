/*
 * Singleton action with no data, dispatched to processBackdropClickCreateNew by ActionsReducer.
 */
package com.selsalix.ui_price_checker

object BackdropClickCreateNew : ScreenAction()
