/*
 * Builds a new Loading variant of the address-and-replacement-option state action each time it is
 * invoked.
 */
package orderactions2

import kotlin.jvm.functions.Function0

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shop.ordercreation.Action

object ChangeAddressLoadingSupplier : Function0<Action> {

    override fun invoke(): Action =
        Action.ChangeAddressAndReplacementOptionState(LceStateGeneric.Loading())
}
