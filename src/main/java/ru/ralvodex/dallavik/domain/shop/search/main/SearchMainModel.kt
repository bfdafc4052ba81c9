/*
 * Contract for a search model where methods start work and results arrive on observables: catalog
 * search, barcode lookup and the last page each have their own stream.
 */
package ru.ralvodex.dallavik.domain.shop.search.main

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse

interface SearchMainModel {

    fun search(query: String, page: Int, pageSize: Int)

    fun barcodeSearch(barcode: String)

    fun cancelSearch()

    val catalogSearchResult: Observable<LceStateGeneric<CatalogSearchResponse, Throwable>>

    val barcodeSearchState: Observable<LceStateGeneric<ProductItem, Throwable>>

    val lastPage: Observable<Int>
}
