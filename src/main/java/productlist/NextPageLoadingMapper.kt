/*
 * Builds, with no input, the action that sets the next-page loading state to Loading; each call
 * creates a new action.
 */
package productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListAction

object NextPageLoadingMapper : Function0<ProductListAction> {
    override fun invoke(): ProductListAction =
            ProductListAction.NextPageLoadingStateUpdate(LceStateGeneric.Loading<Unit>())
}
