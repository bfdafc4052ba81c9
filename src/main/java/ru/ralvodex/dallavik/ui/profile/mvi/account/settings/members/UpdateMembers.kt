/*
 * Action carrying the latest member-list state, which processUpdateMembers copies into
 * ViewState.members as-is.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel

data class UpdateMembers(
    val members: LceStateGeneric<List<MemberModel>, String>
) : ScreenAction()
