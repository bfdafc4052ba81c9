/*
 * Actions for the product list: each data variant carries one new load state, for the product
 * list, next-page loading, or filters and sorting.
 */
package ru.ralvodex.dallavik.domain.shop.product.list

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories

sealed class ProductListAction {
  data class ProductListUpdate(val state: LceStateGeneric<ProductListWithCategories, Throwable>) : ProductListAction()
  data class NextPageLoadingStateUpdate(val state: LceStateGeneric<Unit, Throwable>) : ProductListAction()
  data class FilterUpdate(val state: LceStateGeneric<ProductFiltersAndSorting, Throwable>) : ProductListAction()
  /**
   * Carries no state, for cases where there is nothing to update.
   */
  object DoNothing : ProductListAction()
}
