/*
 * Wraps any LceStateGeneric into Action.CardUnbound, casting it to String content and Throwable
 * error; erasure means only the outer type is checked.
 */
package orderactions2

import kotlin.jvm.functions.Function1

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object CardUnboundMapper : Function1<LceStateGeneric<*, *>, Action> {

    override fun invoke(it: LceStateGeneric<*, *>): Action = @Suppress("UNCHECKED_CAST") Action.CardUnbound(it as LceStateGeneric<String, Throwable>)
}
