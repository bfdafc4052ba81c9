package app.search

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse

class SearchResultMerger(
    private val extraProducts: List<ProductItem>?,
    private val append: Boolean
) : Function<CatalogSearchResponse, CatalogSearchResponse> {

    override fun apply(newCatalogSearchResponse: CatalogSearchResponse): CatalogSearchResponse {
        var catalogSearchResponse = newCatalogSearchResponse
        // Null product lists count as empty, so the merged list is never null.
        val newProducts = catalogSearchResponse.content.products ?: emptyList()
        val oldProducts = extraProducts ?: emptyList()
        // Merging happens only when append is true. For example, old [a, b] and new [c] give [a,
        // b, c]. With append false, the response passes through as is.
        if (append) {
            // Previously loaded products come first, followed by the new ones.
            catalogSearchResponse = catalogSearchResponse
                .copy(content = catalogSearchResponse.content
                    .copy(products = oldProducts + newProducts, categories = catalogSearchResponse.content.categories))
        }
        return catalogSearchResponse
    }
}
