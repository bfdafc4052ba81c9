/*
 * Stateless function object that wraps a load state holding a list of cart items, unchanged, in a
 * SharedCartState shopping cart action for the reducer.
 */
package shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction

object SharedCartStateMapper : (LceStateGeneric<List<CartItem>, Throwable>) -> ShoppingCartAction {

    override fun invoke(state: LceStateGeneric<List<CartItem>, Throwable>): ShoppingCartAction {
        return ShoppingCartAction.SharedCartState(state)
    }
}
