/*
 * State of the search model: latest text search and barcode results, the product list that later
 * pages append to, and the page of the last response.
 */
package ru.ralvodex.dallavik.domain.shop.search.main

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse

data class SearchState(
    val searchResult: LceStateGeneric<CatalogSearchResponse, Throwable>? = null,
    val searchList: List<ProductItem>? = null,
    val barcodeSearchState: LceStateGeneric<ProductItem, Throwable>? = null,
    val lastPage: Int = SEARCH_START_PAGE_INDEX
)
