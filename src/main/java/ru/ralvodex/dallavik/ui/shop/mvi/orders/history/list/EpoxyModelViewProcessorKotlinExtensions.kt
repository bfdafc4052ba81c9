/*
 * Epoxy builder function that makes an OrdersHistoryItemViewModel_, runs the initializer on it,
 * then adds it.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.ordersHistoryItemView(modelInitializer: OrdersHistoryItemViewModelBuilder.() -> Unit) {
  add(OrdersHistoryItemViewModel_().apply(modelInitializer))
}
