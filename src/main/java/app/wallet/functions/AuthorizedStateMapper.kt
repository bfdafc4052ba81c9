/*
 * Wraps an LceStateGeneric of Boolean and Throwable, unchanged, in an Action.AuthorizedState so it
 * can be passed wherever a function of that type is expected.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object AuthorizedStateMapper : (LceStateGeneric<Boolean, Throwable>) -> Action.AuthorizedState {

    override fun invoke(state: LceStateGeneric<Boolean, Throwable>) : Action.AuthorizedState {
        return Action.AuthorizedState(state)
    }
}
