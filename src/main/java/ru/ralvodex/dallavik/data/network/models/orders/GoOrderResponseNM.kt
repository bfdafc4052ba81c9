/*
 * Holds one page of order list items with its paging data.
 */
package ru.ralvodex.dallavik.data.network.models.orders

import ru.ralvodex.dallavik.data.network.models.pagination.PageableNM

data class GoOrderResponseNM(
    val pageable: PageableNM,
    val orders: List<GoOrderItemNM>
)
