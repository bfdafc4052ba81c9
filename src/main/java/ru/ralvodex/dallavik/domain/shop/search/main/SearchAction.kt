/*
 * Actions for the search screen: a no-op, a catalog search result tagged with its page, and a
 * barcode lookup result, each wrapped as a load state.
 */
package ru.ralvodex.dallavik.domain.shop.search.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse

sealed class SearchAction {
    object DoNothing : SearchAction()
    /**
     * The page number tells which page of results this state belongs to.
     */
    data class Response(
        val state: LceStateGeneric<CatalogSearchResponse, Throwable>,
        val page: Int
    ) : SearchAction()

    data class BarcodeSearchResponse(
        val state: LceStateGeneric<ProductItem, Throwable>
    ) : SearchAction()
}
