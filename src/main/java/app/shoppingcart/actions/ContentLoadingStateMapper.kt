/*
 * Function object that wraps a Unit-valued loading state, unchanged, in a
 * ContentLoadingStateUpdated cart action, so it can be passed where a mapping function is
 * expected.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

object ContentLoadingStateMapper : Function1<LceStateGeneric<Unit, Throwable>, ShoppingCartAction> {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction =
        ShoppingCartAction.ContentLoadingStateUpdated(state)
}
