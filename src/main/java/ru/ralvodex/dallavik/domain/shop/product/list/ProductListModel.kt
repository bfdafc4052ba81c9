/*
 * Contract for a product-list source: callers start work through the methods, mostly passing a
 * category id, and read results as LCE states from three observables for products, next-page
 * loading, and filters and sorting.
 */
package ru.ralvodex.dallavik.domain.shop.product.list

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories

interface ProductListModel {
  val products: Observable<LceStateGeneric<ProductListWithCategories, Throwable>>
  val nextPageLoadingState: Observable<LceStateGeneric<Unit, Throwable>>
  val filtersAndSorting: Observable<LceStateGeneric<ProductFiltersAndSorting, Throwable>>

  fun refresh(categoryId: Int)

  fun loadPageByNumber(categoryId: Int, pageNumber: Int)

  fun changeSorting(categoryId: Int, sortedItemId: String)

  fun filterCategories(categoryId: Int, filterCategories: List<String>)
  /**
   * Unlike the other calls, this takes a whole filter-and-sorting object and no category id.
   */
  fun changeFilter(filterAndSorting: ProductFiltersAndSorting)
  fun getFilter(categoryId: Int)
}
