/*
 * Wraps a LceStateGeneric, unchanged, in an Action.UpdateAuthState for emission as an action.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object UpdateAuthStateMapper : (LceStateGeneric) -> Action.UpdateAuthState {
    override fun invoke(v: LceStateGeneric): Action.UpdateAuthState {
        return Action.UpdateAuthState(v)
    }
}
