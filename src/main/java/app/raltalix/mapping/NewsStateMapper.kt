/*
 * Lets a news state stream be mapped into model actions by one shared object. invoke narrows the
 * function type's Any to RProcModelImpl.Action, and no kind of state is filtered or altered.
 */
package app.raltalix.mapping

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.main.RProcModelImpl
import ru.ralvodex.dallavik.domain.entities.raltalix.RaltalixNewsItem

/**
 * Wraps any news state, unchanged, into an UpdateRaltalixNewsState action.
 */
object NewsStateMapper : (LceStateGeneric<List<RaltalixNewsItem>, Throwable>) -> Any {
    override fun invoke(generic: LceStateGeneric<List<RaltalixNewsItem>, Throwable>): RProcModelImpl.Action =
            RProcModelImpl.Action.UpdateRaltalixNewsState(generic)
}
