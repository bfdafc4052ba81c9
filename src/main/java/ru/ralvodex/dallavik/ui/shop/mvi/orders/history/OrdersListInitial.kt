/*
 * Action wrapping the initial orders-list LceStateGeneric, with String as its second type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class OrdersListInitial(
  val state: LceStateGeneric<OrdersHistoryScreen.OrdersListState, String>
): Action()
