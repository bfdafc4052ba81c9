/*
 * Paging defaults and a guard for requesting the next page.
 */
package ru.ralvodex.dallavik.ui.core.entities

import ru.ralvodex.dallavik.domain.entities.pagination.hasNextPage

internal const val START_PAGE_NUMBER = 1
const val DEFAULT_PAGE_SIZE = 30
const val DEFAULT_PREFETCH_DISTANCE = 8

/**
 * E.g. page 2 loaded with more pages: request 3 passes; request 2, PROGRESS or null state fail.
 */
fun PagedListState?.isNextPageValid(page: Int) =
        this?.pageable?.let { pageable ->
            page > pageable.pageNumber && pageable.hasNextPage()
        } == true && this?.pageStatus != PageStatus.PROGRESS
