/*
 * One page of orders together with its pagination state.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class OrdersList (
    val orders: List<Order>,
    val pageable: Pageable
)
