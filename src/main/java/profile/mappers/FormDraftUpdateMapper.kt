/*
 * Wraps the form draft state unchanged in a FormDraftUpdate action, so the profile model gets the
 * draft's loading flag, content and error as received.
 */
package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.profile.ProfileModelImpl

object FormDraftUpdateMapper : (LceStateGeneric<FormDraft, Throwable>) -> ProfileModelImpl.Action {
    override fun invoke(state: LceStateGeneric<FormDraft, Throwable>): ProfileModelImpl.Action {
        return ProfileModelImpl.Action.FormDraftUpdate(state)
    }
}
