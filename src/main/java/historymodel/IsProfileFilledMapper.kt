/*
 * Wraps a Boolean state saying whether the profile is filled into an IsProfileFilled action,
 * untouched.
 */
package historymodel

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl

object IsProfileFilledMapper : (LceStateGeneric<Boolean, Throwable>) -> HistoryModelImpl.Action {
    override fun invoke(state: LceStateGeneric<Boolean, Throwable>): HistoryModelImpl.Action =
        HistoryModelImpl.Action.IsProfileFilled(state)
}
