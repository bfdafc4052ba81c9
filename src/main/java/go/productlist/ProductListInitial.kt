/*
 * Screen action wrapping an LceStateGeneric whose first type is ProductListResult.
 */
package go.productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListInitial(val state: LceStateGeneric<ProductListResult, String>) : ScreenAction()
