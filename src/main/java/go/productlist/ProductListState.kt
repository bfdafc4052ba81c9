/*
 * Screen action wrapping an LceStateGeneric of ProductListResult, with String as its second type
 * argument.
 */
package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListState(
  val state: LceStateGeneric<ProductListResult, String>
) : ScreenAction()
