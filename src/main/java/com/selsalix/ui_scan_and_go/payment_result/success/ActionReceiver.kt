/*
 * Holds the handlers that ActionsReducer calls, one for each success-screen action; each one
 * returns the next state and an optional command that may yield a follow-up action.
 */
package com.selsalix.ui_scan_and_go.payment_result.success

/**
 * SuccessPayPresenter implements this; every method there returns the previous state unchanged and
 * does its navigation inside the command.
 */
interface ActionReceiver {
    fun processGoBack(
        previousState: SuccessPayScreen.ViewState,
        action: GoBack
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?>

    fun processGoToHistory(
        previousState: SuccessPayScreen.ViewState,
        action: GoToHistory
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?>

    fun processGoToMore(
        previousState: SuccessPayScreen.ViewState,
        action: GoToMore
    ): Pair<SuccessPayScreen.ViewState, (() -> Action?)?>
}
