/*
 * Function object that turns a failure into a ChangeReplacementOptionState action whose state is
 * an error built from that throwable.
 */
package app.shoppingcart.actions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartAction

object ReplacementOptionErrorMapper : Function1<Throwable, ShoppingCartAction> {
    override fun invoke(error: Throwable): ShoppingCartAction =
        ShoppingCartAction.ChangeReplacementOptionState(LceStateGeneric.Error(error))
}
