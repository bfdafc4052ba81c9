/*
 * Wraps any filter-and-sorting load state into a FilterUpdate action.
 */
package productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListAction

object FilterUpdateMapper : Function1<LceStateGeneric<*, *>, ProductListAction> {
    /**
     * The cast checks only the outer type because type arguments are erased, so a state with
     * another payload type is not caught here.
     */
    override fun invoke(it: LceStateGeneric<*, *>): ProductListAction = @Suppress("UNCHECKED_CAST") ProductListAction.FilterUpdate(it as LceStateGeneric<ProductFiltersAndSorting, Throwable>)
}
