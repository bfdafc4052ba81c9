/*
 * Turns a next-page loading failure into an Error page-loading state action that carries the
 * throwable.
 */
package productlist

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListAction

object NextPageErrorMapper : Function1<Throwable, ProductListAction> {
    override fun invoke(throwable: Throwable): ProductListAction {
        return ProductListAction.NextPageLoadingStateUpdate(LceStateGeneric.Error<Unit, Throwable>(throwable))
    }
}
