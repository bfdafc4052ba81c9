/*
 * Carries each converted invite state from the model into the reducer.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult

data class UpdateState(val state: LceStateGeneric<InvitationResult, String>) : ScreenAction()
