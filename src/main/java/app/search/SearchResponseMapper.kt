/*
 * Wraps a catalog search loading state into a search response action and tags every action with
 * the same status given at construction.
 */
package app.search

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.search.main.SearchAction
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse

class SearchResponseMapper(
    private val status: Int
) : (LceStateGeneric<CatalogSearchResponse, Throwable>) -> SearchAction.Response {

    override fun invoke(state: LceStateGeneric<CatalogSearchResponse, Throwable>) = SearchAction.Response(state, status)
}
