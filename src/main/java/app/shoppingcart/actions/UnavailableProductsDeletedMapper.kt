package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

object UnavailableProductsDeletedMapper : Function1<LceStateGeneric<*, *>, ShoppingCartAction> {
    /**
     * Forwards the state as is, without checking its content or error types.
     */
    override fun invoke(p1: LceStateGeneric<*, *>): ShoppingCartAction =
        ShoppingCartAction.UnavailableProductsDeleted(p1)
}
