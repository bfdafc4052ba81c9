/*
 * Action holding an LceStateGeneric typed by ProductListResult and String.
 */
package go.favorites

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class ProductListInitial(
    val state: LceStateGeneric<ProductListResult, String>
) : ScreenAction()
