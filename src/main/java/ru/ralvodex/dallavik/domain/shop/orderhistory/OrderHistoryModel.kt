/*
 * Exposes order history as three observable streams (the list, next-page loading and cancel state)
 * and three calls that start a refresh, a page load or a cancel.
 */
package ru.ralvodex.dallavik.domain.shop.orderhistory

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList

interface OrderHistoryModel {
  val orderListState: Observable<LceStateGeneric<OrdersList, Throwable>>
  val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
  val orderCanceledState: Observable<LceStateGeneric<Int, Throwable>>
  fun refreshState()
  fun loadPageByNumber(pageNumber: Int)
  fun cancelOrder(orderId: Int)
}
