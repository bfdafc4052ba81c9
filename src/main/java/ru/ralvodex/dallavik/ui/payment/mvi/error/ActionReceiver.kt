/*
 * Handles the Close action, returning the next state and an optional deferred follow-up action.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.error

interface ActionReceiver {
    fun processClose(
        previousState: PaymentErrorScreen.ViewState,
        action: Close
    ): Pair<PaymentErrorScreen.ViewState, (() -> Action?)?>
}
