/*
 * Ignores the incoming cycle entirely and always yields UpdateUnreadNotificationsCount with a
 * count of 0, whatever its loading, content or error.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl

object UnreadNotificationsCountMapper : (LceStateGeneric<*, *>) -> Any {
    override fun invoke(cycle: LceStateGeneric<*, *>): Any {
        return ModelSharedAccountImpl.Action.UpdateUnreadNotificationsCount(0)
    }
}
