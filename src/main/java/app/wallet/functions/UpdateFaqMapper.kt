/*
 * Wraps the FAQ list state, with its loading flag, content and error, unchanged in an UpdateFaq
 * action.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object UpdateFaqMapper : (LceStateGeneric<List<Faq>, Throwable>) -> Action {
    override fun invoke(state: LceStateGeneric<List<Faq>, Throwable>): Action {
        return Action.UpdateFaq(state)
    }
}
