/*
 * Takes no input and builds a new loading state for the confirm flow on every call.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object UpdateConfirmLoadingProvider : () -> Action {
    override fun invoke(): Action {
        return Action.UpdateConfirmState(LceStateGeneric.Loading())
    }
}
