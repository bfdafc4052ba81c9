package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import ru.ralvodex.dallavik.domain.entities.pagination.hasNextPage
import ru.ralvodex.dallavik.ui.core.entities.PageStatus

const val MIN_SEARCH_STRING_LENGTH = 3

// A page can be requested only if it lies beyond the loaded one, more pages exist and no load is running
private fun GoSearchScreen.ViewState.isNextPageValid(pageNumber: Int): Boolean {
    // No page state means nothing is loaded yet, so no next page.
    val currentPageState = pageState ?: return false
    // Strictly greater, so the already loaded page is rejected.
    return pageNumber > currentPageState.pageable.pageNumber &&
        currentPageState.pageable.hasNextPage() &&
        currentPageState.pageStatus != PageStatus.PROGRESS
}
