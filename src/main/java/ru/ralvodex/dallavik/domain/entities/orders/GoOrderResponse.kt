/*
 * Pairs a list of GoOrderItem entries with one Pageable value.
 */
package ru.ralvodex.dallavik.domain.entities.orders

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class GoOrderResponse(
    val pageable: Pageable,
    val orders: List<GoOrderItem>
)
