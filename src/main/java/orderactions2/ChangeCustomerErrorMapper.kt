/*
 * Maps a failure to Action.ChangeCustomerState holding an Error state that carries the Throwable
 * unchanged.
 */
package orderactions2

import kotlin.jvm.functions.Function1

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object ChangeCustomerErrorMapper : Function1<Throwable, Action> {

    override fun invoke(it: Throwable): Action = Action.ChangeCustomerState(LceStateGeneric.Error(it))
}
