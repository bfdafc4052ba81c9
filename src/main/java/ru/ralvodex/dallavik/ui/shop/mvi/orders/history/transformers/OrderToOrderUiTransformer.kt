/*
 * Function type that turns a page of orders and an optional deletion state into the orders history
 * screen's list state.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.transformers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen

interface OrderToOrderUiTransformer : (OrdersList, LceStateGeneric<Int, Throwable>?) -> OrdersHistoryScreen.OrdersListState
