/*
 * Requests the model schedules: reload the list, load one page, or cancel an order.
 */
package ru.ralvodex.dallavik.domain.shop.orderhistory

sealed class OrderHistoryRequest {
  object RefreshState : OrderHistoryRequest()
  data class LoadPageByNumber(val pageNumber: Int) : OrderHistoryRequest()
  data class CancelOrder(val orderId: Int) : OrderHistoryRequest()
}
