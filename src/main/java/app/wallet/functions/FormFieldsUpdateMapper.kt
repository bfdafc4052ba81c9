package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

/**
 * Wraps the state unchanged in a FormFieldsUpdate action.
 */
object FormFieldsUpdateMapper : (LceStateGeneric) -> UpreadAction.FormFieldsUpdate {
    override fun invoke(v: LceStateGeneric): UpreadAction.FormFieldsUpdate {
        return UpreadAction.FormFieldsUpdate(v)
    }
}
