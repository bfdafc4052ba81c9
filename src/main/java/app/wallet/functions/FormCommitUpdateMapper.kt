package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

/**
 * Wraps the state unchanged in a FormCommitUpdate action.
 */
object FormCommitUpdateMapper : (LceStateGeneric) -> UpreadAction.FormCommitUpdate {
    override fun invoke(task: LceStateGeneric): UpreadAction.FormCommitUpdate {
        return UpreadAction.FormCommitUpdate(task)
    }
}
