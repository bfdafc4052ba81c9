/*
 * Action carrying an order id, routed to processCancelOrderClicked.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

data class CancelOrderClicked(
    val orderId: Int
) : Action()
