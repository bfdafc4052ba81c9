/*
 * Actions that requests produce. OrdersState replaces the list, NextPageLoadingStateUpdate tracks
 * loading of the next page, OrderCanceled carries a cancel result, and DoNothing leaves state
 * unchanged.
 */
package ru.ralvodex.dallavik.domain.shop.orderhistory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList

sealed class OrderHistoryAction {
  data class OrdersState(val state: LceStateGeneric<OrdersList, Throwable>) : OrderHistoryAction()
  data class NextPageLoadingStateUpdate(val state: LceStateGeneric<Unit, Throwable>) : OrderHistoryAction()
  data class OrderCanceled(val state: LceStateGeneric<OrderDetails, Throwable>) : OrderHistoryAction()
  object DoNothing : OrderHistoryAction()
}
