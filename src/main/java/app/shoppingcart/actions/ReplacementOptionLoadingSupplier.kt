package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

/**
 * Supplier that builds a ChangeReplacementOptionState action holding a new loading state on every
 * call.
 */
object ReplacementOptionLoadingSupplier : Function0<ShoppingCartAction> {
    override fun invoke(): ShoppingCartAction =
        ShoppingCartAction.ChangeReplacementOptionState(LceStateGeneric.Loading())
}
