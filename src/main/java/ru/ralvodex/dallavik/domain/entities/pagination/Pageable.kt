package ru.ralvodex.dallavik.domain.entities.pagination

/**
 * Paging metadata by page number; unlike PageableCursor, it carries a total element count.
 */
data class Pageable (
    val pageNumber: Int,
    val pageSize: Int,
    val totalElements: Int
)

/**
 * Pages are numbered from 1, so the loaded pages hold pageNumber * pageSize elements; more remain
 * while that count is below totalElements.
 */
fun Pageable.hasNextPage(): Boolean = pageNumber.toLong() * pageSize < totalElements
