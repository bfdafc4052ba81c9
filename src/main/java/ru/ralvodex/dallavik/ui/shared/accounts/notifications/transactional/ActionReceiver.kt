/*
 * Handlers that ActionsReducer calls, one per action. Each maps the previous view state to a new
 * one, plus an optional function that may yield a follow-up Action.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

interface ActionReceiver {
    fun processGotoCoupons(
        previousState: TransactionalNotificationView.ViewState,
        action: GotoCoupons
    ): Pair<TransactionalNotificationView.ViewState, (() -> Action?)?>

    fun processRate(
        previousState: TransactionalNotificationView.ViewState,
        action: Rate
    ): Pair<TransactionalNotificationView.ViewState, (() -> Action?)?>
}
