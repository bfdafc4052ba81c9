/*
 * Wraps any LceStateGeneric into Action.ReplacementOptionsState, casting it to
 * replacement-option-list content and a Throwable error. Erasure leaves the type arguments
 * unchecked, so a mismatch surfaces only where the list is read.
 */
package orderactions2

import kotlin.jvm.functions.Function1

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object ReplacementOptionsStateMapper : Function1<LceStateGeneric<*, *>, Action> {

    override fun invoke(it: LceStateGeneric<*, *>): Action = @Suppress("UNCHECKED_CAST") Action.ReplacementOptionsState(it as LceStateGeneric<List<ReplacementOption>, Throwable>)
}
