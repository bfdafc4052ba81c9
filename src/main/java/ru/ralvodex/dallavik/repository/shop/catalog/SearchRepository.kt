/*
 * Declares the search contract shared by catalog repositories: finding one ProductItem by barcode,
 * and paged text search.
 */
package ru.ralvodex.dallavik.repository.shop.catalog

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse

interface SearchRepository {

    fun barcodeSearch(barcode: String): Single<ProductItem>

    fun search(query: String, page: Int, pageSize: Int): Single<CatalogSearchResponse>
}
