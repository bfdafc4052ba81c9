/*
 * Wraps the load cycle of the member list in an UpdateMembers action, handing loading flag,
 * members and error on unchanged.
 */
package app.accounts.state

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel

object MembersStateMapper : (LceStateGeneric<List<MemberModel>, Throwable>) -> Any {
    override fun invoke(cycle: LceStateGeneric<List<MemberModel>, Throwable>): Any {
        return ModelSharedAccountImpl.Action.UpdateMembers(cycle)
    }
}
