/*
 * Function object that wraps the state of deleting unavailable products, whose content is a
 * ShoppingCart, unchanged in an UnavailableProductsDeleted cart action.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart

object UnavailableProductsDeletedMapper : Function1<LceStateGeneric<ShoppingCart, Throwable>, ShoppingCartAction> {
    override fun invoke(state: LceStateGeneric<ShoppingCart, Throwable>): ShoppingCartAction =
        ShoppingCartAction.UnavailableProductsDeleted(state)
}
