/*
 * This is the contract the reducer calls to turn a payment status result into a new state and an
 * optional deferred action.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.status

interface ActionReceiver {
  fun processPaymentStatusResult(
    previousState: PaymentStatusScreen.ViewState,
    action: PaymentStatusResult
  ): Pair<PaymentStatusScreen.ViewState, (() -> Action?)?>
}
