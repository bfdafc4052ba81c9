package app.raltalix.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.main.RProcModelImpl

/**
 * Wraps any news state, unchanged, into an UpdateRaltalixNewsState action.
 */
object NewsStateMapper : (LceStateGeneric<Any>) -> Any {
    override fun invoke(generic: LceStateGeneric<Any>): RProcModelImpl.Action =
            RProcModelImpl.Action.UpdateRaltalixNewsState(generic)
}
