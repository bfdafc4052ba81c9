package shoppingcart

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction

object SharedCartStateMapper : (LceStateGeneric<Unit, Throwable>) -> ShoppingCartAction {

    override fun invoke(state: LceStateGeneric<Unit, Throwable>): ShoppingCartAction {
        // Wraps the state unchanged so the reducer can track shared-cart loading.
        return ShoppingCartAction.SharedCartState(state)
    }
}
