/*
 * Routes each orders-history Action to the ActionReceiver method named after its subtype and
 * returns that method's result unchanged. The reducer holds no state of its own besides the
 * receiver. Instances are created only through Builder, which must be given a receiver before
 * build.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer

class ActionsReducer private constructor(private val receiver: ActionReceiver) :
    BaseActionsReducer<OrdersHistoryScreen.State, Action> {
    /**
     * The when has no else and Action is sealed, so a new Action subclass fails to compile here
     * until it gets a branch.
     */
    override fun reduce(
        previousState: OrdersHistoryScreen.State,
        action: Action
    ): Pair<OrdersHistoryScreen.State, (() -> Action?)?> =
        when (action) {
            is LoadPage ->
                receiver.processLoadPage(previousState, action)
            is Reload ->
                receiver.processReload(previousState, action)
            is OrderClicked ->
                receiver.processOrderClicked(previousState, action)
            is OrdersListRange ->
                receiver.processOrdersListRange(previousState, action)
            is OrdersListInitial ->
                receiver.processOrdersListInitial(previousState, action)
            is CancelOrderClicked ->
                receiver.processCancelOrderClicked(previousState, action)
            is OrderCancellationError ->
                receiver.processOrderCancellationError(previousState, action)
            is NewsErrorClear ->
                receiver.processNewsErrorClear(previousState, action)
            is CancelDialogPositiveButton ->
                receiver.processCancelDialogPositiveButton(previousState, action)
            is CancelDialogDismissed ->
                receiver.processCancelDialogDismissed(previousState, action)
            is OpenShoppingCartScreen ->
                receiver.processOpenShoppingCartScreen(previousState, action)
            is OrderListUpdated ->
                receiver.processOrderListUpdated(previousState, action)
            is NextPageLoadingState ->
                receiver.processNextPageLoadingState(previousState, action)
            is LastPageRetryClicked ->
                receiver.processLastPageRetryClicked(previousState, action)
        }

    class Builder {
        private var receiver: ActionReceiver? = null

        /**
         * Returns the same builder so calls chain, as in Builder().receiver(r).build(). A repeated
         * call replaces the earlier receiver.
         */
        fun receiver(receiver: ActionReceiver) =
            apply { this.receiver = receiver }

        fun build(): ActionsReducer {
            // Throws IllegalStateException when receiver() was never called, so an ActionsReducer
            // is never built without a target.
            checkNotNull(receiver) { "no target specified, use receiver Builder`s method to set it" }

            return ActionsReducer(
                receiver = receiver!!
            )
        }
    }
}
