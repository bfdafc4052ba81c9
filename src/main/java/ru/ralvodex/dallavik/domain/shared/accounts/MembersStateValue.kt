/*
 * Extracts the membersState LCE holding a list of MemberModel from a ModelSharedAccountImpl.State.
 * The !! throws a NullPointerException when the field is null, so a MembersStatePresent filter
 * should come first.
 */
package ru.ralvodex.dallavik.domain.shared.accounts

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel

class MembersStateValue : Function<ModelSharedAccountImpl.State, LceStateGeneric<List<MemberModel>, Throwable>> {
    override fun apply(data: ModelSharedAccountImpl.State): LceStateGeneric<List<MemberModel>, Throwable> =
            data.membersState!!
}
