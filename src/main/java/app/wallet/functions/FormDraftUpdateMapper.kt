/*
 * Wraps a LceStateGeneric of FormDraft or Throwable, unchanged, in an
 * UpreadAction.FormDraftUpdate. The singleton holds no state, so one instance serves every stream.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

object FormDraftUpdateMapper : (LceStateGeneric<FormDraft, Throwable>) -> UpreadAction.FormDraftUpdate {
    override fun invoke(stream: LceStateGeneric<FormDraft, Throwable>): UpreadAction.FormDraftUpdate {
        return UpreadAction.FormDraftUpdate(stream)
    }
}
