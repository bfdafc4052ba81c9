/*
 * Same state shape as ProductListInitial, but kept as a distinct action type.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListRange(val state: LceStateGeneric<ProductListResult, String>) :
    ScreenAction()
