/*
 * Creates a new Action.ShoppingCartState in the Loading state on every invocation, taking no
 * input.
 */
package orderactions2

import kotlin.jvm.functions.Function0

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object ShoppingCartLoadingSupplier : Function0<Action> {

    override fun invoke(): Action = Action.ShoppingCartState(LceStateGeneric.Loading())
}
