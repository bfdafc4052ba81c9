/*
 * Handles actions dispatched by the reducer; the presenter implements it to answer GoToNext.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success

interface ActionReceiver {
    fun processGoToNext(previousState: PaymentSuccessScreen.ViewState, action: GoToNext):
            Pair<PaymentSuccessScreen.ViewState, () -> Action?>
}
