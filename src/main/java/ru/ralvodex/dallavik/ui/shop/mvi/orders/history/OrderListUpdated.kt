/*
 * Action carrying the latest orders list state as an LceStateGeneric.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class OrderListUpdated(
  val state: LceStateGeneric<OrdersHistoryScreen.OrdersListState, String>
) : Action()
