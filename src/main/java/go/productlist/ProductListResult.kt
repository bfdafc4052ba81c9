/*
 * Plain data holder wrapping one GoPagedProductListUi; not itself a ScreenAction.
 */
package go.productlist

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoPagedProductListUi

data class ProductListResult(
  val pagedProductListUi: GoPagedProductListUi
)
