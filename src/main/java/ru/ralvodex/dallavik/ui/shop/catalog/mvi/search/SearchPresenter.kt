package ru.ralvodex.dallavik.ui.shop.catalog.mvi.search

import ru.ralvodex.dallavik.domain.entities.pagination.hasNextPage
import ru.ralvodex.dallavik.ui.core.entities.PageStatus

const val MIN_SEARCH_STRING_LENGTH = 3

// A page may be requested only past the current one, while more pages exist and none is loading.
private fun isNextPageValid(state: SearchScreen.ViewState, nextPage: Int): Boolean {
  // Before any page state exists, no next page may be requested.
  val pageState = state.pageState ?: return false
  return nextPage > pageState.pageable.pageNumber &&
    pageState.pageable.hasNextPage() &&
    pageState.pageStatus != PageStatus.PROGRESS
}
