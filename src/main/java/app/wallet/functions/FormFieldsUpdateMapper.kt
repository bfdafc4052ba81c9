/*
 * Wraps a LceStateGeneric of Form or Throwable, unchanged, in an UpreadAction.FormFieldsUpdate, so
 * a stream of form-field states becomes a stream of actions.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.wallet.UpreadAction

object FormFieldsUpdateMapper : (LceStateGeneric<Form, Throwable>) -> UpreadAction.FormFieldsUpdate {
    override fun invoke(v: LceStateGeneric<Form, Throwable>): UpreadAction.FormFieldsUpdate {
        return UpreadAction.FormFieldsUpdate(v)
    }
}
