/*
 * Singleton action with no data, dispatched to processCantFindShown by ActionsReducer.
 */
package com.selsalix.ui_price_checker

object CantFindShown : ScreenAction()
