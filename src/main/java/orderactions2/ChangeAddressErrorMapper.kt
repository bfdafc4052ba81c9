/*
 * Maps a failure to the Error variant of the address-and-replacement-option state action, keeping
 * the Throwable as given.
 */
package orderactions2

import kotlin.jvm.functions.Function1

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object ChangeAddressErrorMapper : Function1<Throwable, Action> {

    override fun invoke(it: Throwable): Action =
    Action.ChangeAddressAndReplacementOptionState(LceStateGeneric.Error(it))
}
