/*
 * Pairs the last paging position with the status of its load.
 */
package ru.ralvodex.dallavik.ui.core.entities

import ru.ralvodex.dallavik.domain.entities.pagination.Pageable

data class PagedListState(val pageable: Pageable, val pageStatus: PageStatus) {
}
