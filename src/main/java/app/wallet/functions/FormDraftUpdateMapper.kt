package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

/**
 * Wraps the state unchanged in a FormDraftUpdate action.
 */
object FormDraftUpdateMapper : (LceStateGeneric) -> UpreadAction.FormDraftUpdate {
    override fun invoke(stream: LceStateGeneric): UpreadAction.FormDraftUpdate {
        return UpreadAction.FormDraftUpdate(stream)
    }
}
