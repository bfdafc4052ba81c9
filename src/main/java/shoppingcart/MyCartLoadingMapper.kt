/*
 * Stateless function object that passes a cart loading state, unchanged, into a
 * MyShoppingCartLoadingUpdated shopping cart action.
 */
package shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction

object MyCartLoadingMapper : (LceStateGeneric<Unit, Throwable>) -> ShoppingCartAction{
    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction {
        return ShoppingCartAction.MyShoppingCartLoadingUpdated(state)
    }

}
