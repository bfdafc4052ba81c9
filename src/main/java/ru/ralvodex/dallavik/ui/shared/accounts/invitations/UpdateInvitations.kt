/*
 * Declares an Action holding a non-null list state whose error type is String, while
 * ViewState.state is nullable.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

data class UpdateInvitations(
    val state: LceStateGeneric<List<InvitationModel>, String>
): Action()
