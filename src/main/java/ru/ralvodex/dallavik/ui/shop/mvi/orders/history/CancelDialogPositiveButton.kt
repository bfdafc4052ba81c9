/*
 * Action carrying an order id, routed to processCancelDialogPositiveButton.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

data class CancelDialogPositiveButton(
    val orderId: Int
) : Action()
