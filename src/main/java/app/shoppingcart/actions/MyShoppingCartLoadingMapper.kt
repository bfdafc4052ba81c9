/*
 * Function object that wraps a Unit-valued state, unchanged, in a MyShoppingCartLoadingUpdated
 * action; MyShoppingCartLoadingStateMapper builds exactly the same action.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

object MyShoppingCartLoadingMapper : Function1<LceStateGeneric<Unit, Throwable>, ShoppingCartAction> {
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction =
        ShoppingCartAction.MyShoppingCartLoadingUpdated(state)
}
