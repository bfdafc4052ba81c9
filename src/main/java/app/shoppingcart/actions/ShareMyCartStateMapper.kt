/*
 * Function object that wraps a share-cart state with Int content, unchanged, in a ShareMyCartState
 * cart action.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

object ShareMyCartStateMapper : Function1<LceStateGeneric<Int, Throwable>, ShoppingCartAction> {
    override fun invoke(state: LceStateGeneric<Int, Throwable>): ShoppingCartAction =
        ShoppingCartAction.ShareMyCartState(state)
}
