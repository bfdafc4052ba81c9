/*
 * Function object that wraps a Unit-valued state, unchanged, in a MyShoppingCartLoadingUpdated
 * action, the same result MyShoppingCartLoadingMapper gives for the same input.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

object MyShoppingCartLoadingStateMapper : Function1<LceStateGeneric<Unit, Throwable>, ShoppingCartAction> {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction =
        ShoppingCartAction.MyShoppingCartLoadingUpdated(state)
}
