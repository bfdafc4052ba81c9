/*
 * Screen action carrying an LceStateGeneric over GoPagedProductListUi, with String as its second
 * type.
 */
package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoPagedProductListUi

data class ProductListRange(
  val state: LceStateGeneric<GoPagedProductListUi, String>
) : ScreenAction()
