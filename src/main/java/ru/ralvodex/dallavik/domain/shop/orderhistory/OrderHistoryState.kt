/*
 * Holds three optional load-content-error states for order history: the order list, next-page
 * loading, and loading of an order keyed by Int; all start null.
 */
package ru.ralvodex.dallavik.domain.shop.orderhistory

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.OrdersList

data class OrderHistoryState(
    val ordersList: LceStateGeneric<OrdersList, Throwable>? = null,
    val nextPageLoadingState: LceStateGeneric<Unit, Throwable>? = null,
    val orderLoadingState: LceStateGeneric<Int, Throwable>? = null
)
