package ru.ralvodex.dallavik.domain.entities.pagination

/**
 * Paging metadata by page number; unlike PageableCursor, it carries a total element count.
 */
data class Pageable (
    val pageNumber: Int,
    val pageSize: Int,
    val totalElements: Int
)
