package app.search

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.search.main.SearchAction

class SearchResponseMapper(
    private val status: Int
) : (LceStateGeneric) -> SearchAction.Response {

    /**
     * Every response carries the status fixed at construction.
     */
    override fun invoke(state: LceStateGeneric) = SearchAction.Response(state, status)
}
