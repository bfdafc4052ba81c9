/*
 * Wraps a single product's loading state into a barcode-search response action, passing the state
 * through unchanged for use as a stream mapper.
 */
package app.search

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.search.main.SearchAction
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem

object BarcodeSearchMapper : (LceStateGeneric<ProductItem, Throwable>) -> SearchAction.BarcodeSearchResponse {

    override fun invoke(state: LceStateGeneric<ProductItem, Throwable>) = SearchAction.BarcodeSearchResponse(state)
}
