/*
 * Defines the contract between the unread-invitations view and its presenter. View supplies the
 * two click streams, ViewState carries the invitation list state with three display texts, and
 * Renderer declares drawing of each separately.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.unread

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

interface UnreadScreen {
  interface View : MviView<ViewState> {
    val newInvitationIntent: Observable<Unit>
    val openInvitationIntent: Observable<InvitationModel>
  }

  interface Renderer {
    fun renderState(state: LceStateGeneric<List<InvitationModel>, String>?)
    fun renderTexts(title: CharSequence, description: CharSequence, button: CharSequence)
  }

  /**
   * The state field is null until the first pending-invitations update has been reduced.
   */
  data class ViewState(
      val state: LceStateGeneric<List<InvitationModel>, String>? = null,
      val title: CharSequence,
      val description: CharSequence,
      val button: CharSequence
  )
}
