/*
 * A third action with the ProductListResult state shape, told apart from the others only by its
 * type.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListState(val state: LceStateGeneric<ProductListResult, String>) : ScreenAction()
