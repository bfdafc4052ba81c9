/*
 * Wraps a LceStateGeneric of FormDraft or Throwable, unchanged, in an
 * UpreadAction.FormCommitUpdate. Being a function object, it can be passed wherever such a mapping
 * function is expected.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

object FormCommitUpdateMapper : (LceStateGeneric<FormDraft, Throwable>) -> UpreadAction.FormCommitUpdate {
    override fun invoke(task: LceStateGeneric<FormDraft, Throwable>): UpreadAction.FormCommitUpdate {
        return UpreadAction.FormCommitUpdate(task)
    }
}
