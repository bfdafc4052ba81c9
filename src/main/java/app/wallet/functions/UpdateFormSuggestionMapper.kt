/*
 * Wraps a LceStateGeneric, unchanged, in an UpreadAction.UpdateFormSuggestion. The stateless
 * singleton can be shared across streams.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

object UpdateFormSuggestionMapper : (LceStateGeneric) -> UpreadAction.UpdateFormSuggestion {
    override fun invoke(v: LceStateGeneric): UpreadAction.UpdateFormSuggestion {
        return UpreadAction.UpdateFormSuggestion(v)
    }
}
