/*
 * An Action that carries the latest pending-invitations state to the presenter's
 * processUpdateState.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class UpdateState(
    val state: LceStateGeneric<List<InvitationModel>, String>
) : Action()
