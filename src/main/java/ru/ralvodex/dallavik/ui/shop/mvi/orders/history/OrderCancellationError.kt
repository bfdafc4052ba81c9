/*
 * Action carrying a possibly null message when an order cancellation fails.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

data class OrderCancellationError(
  val errorMessage: String?
) : Action()
