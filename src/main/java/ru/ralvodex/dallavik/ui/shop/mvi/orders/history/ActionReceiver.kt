/*
 * Declares one handler per orders-history action subtype. Each handler takes the previous State
 * and its action and returns the next State paired with an optional follow-up. ActionsReducer
 * calls exactly one handler per reduce, chosen by the action's runtime type, so adding an action
 * means adding a method here and a branch there.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen.State

interface ActionReceiver {
    /**
     * In the returned pair, a null second element means there is no follow-up. Otherwise it is a
     * function that itself yields the next Action or null.
     */
    fun processLoadPage(
        previousState: State,
        action: LoadPage
    ): Pair<State, (() -> Action?)?>
    fun processReload(
        previousState: State,
        action: Reload
    ): Pair<State, (() -> Action?)?>
    fun processOrderClicked(
        previousState: State,
        action: OrderClicked
    ): Pair<State, (() -> Action?)?>
    fun processOrdersListRange(
        previousState: State,
        action: OrdersListRange
    ): Pair<State, (() -> Action?)?>
    fun processOrdersListInitial(
        previousState: State,
        action: OrdersListInitial
    ): Pair<State, (() -> Action?)?>
    fun processCancelOrderClicked(
        previousState: State,
        action: CancelOrderClicked
    ): Pair<State, (() -> Action?)?>
    fun processOrderCancellationError(
        previousState: State,
        action: OrderCancellationError
    ): Pair<State, (() -> Action?)?>
    fun processNewsErrorClear(
        previousState: State,
        action: NewsErrorClear
    ): Pair<State, (() -> Action?)?>
    fun processCancelDialogPositiveButton(
        previousState: State,
        action: CancelDialogPositiveButton
    ): Pair<State, (() -> Action?)?>
    fun processCancelDialogDismissed(
        previousState: State,
        action: CancelDialogDismissed
    ): Pair<State, (() -> Action?)?>
    fun processOpenShoppingCartScreen(
        previousState: State,
        action: OpenShoppingCartScreen
    ): Pair<State, (() -> Action?)?>
    fun processOrderListUpdated(
        previousState: State,
        action: OrderListUpdated
    ): Pair<State, (() -> Action?)?>
    fun processNextPageLoadingState(
        previousState: State,
        action: NextPageLoadingState
    ): Pair<State, (() -> Action?)?>
    fun processLastPageRetryClicked(
        previousState: State,
        action: LastPageRetryClicked
    ): Pair<State, (() -> Action?)?>
}
