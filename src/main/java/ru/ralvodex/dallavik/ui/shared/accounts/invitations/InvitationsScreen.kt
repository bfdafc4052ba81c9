/*
 * Defines the contract of an invitations screen: the View emits refresh, action and mark intents
 * as RxJava streams and receives a ViewState, which the Renderer draws in four calls, one per
 * related group of its fields; the companion holds date and time patterns and three event codes.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel

interface InvitationsScreen {

  companion object {

    /**
     * 24-hour clock pattern, e.g. 09:05.
     */
    const val TIME_FORMAT = "HH:mm"
    const val DATE_FORMAT = "dd.MM.yyyy"

    const val EVENT_NOTIFICATION_ACTION_CLICK = 1001
    const val EVENT_NOTIFICATION_MARK_CLICK = 1002
    const val EVENT_REFRESH = 1003

  }

  interface View : MviView<ViewState> {

    val onRefresh: Observable<Unit>

    val onInvitationActionIntent: Observable<InvitationModel>

    val onInvitationMarkIntent: Observable<InvitationModel>

  }

  /**
   * Only the four text fields lack defaults, so every ViewState must be built with them; all the
   * nullable fields default to null.
   */
  data class ViewState(
      val state: LceStateGeneric<List<InvitationModel>, String>? = null,
      val dialogModel: InvitationModel? = null,
      val invitee: String? = null,
      val snackResId: Int? = null,
      val snack: CharSequence? = null,
      val toolbarTitle: CharSequence,
      val dialogTitle: CharSequence,
      val dialogDescription: CharSequence,
      val dialogButton: CharSequence
  )

  interface Renderer {

    fun renderState(state: LceStateGeneric<List<InvitationModel>, String>?)

    fun renderDialogModel(dialogModel: InvitationModel?,
        dialogTitle: CharSequence, dialogDescription: CharSequence, dialogButton: CharSequence)

    fun renderInvitee(invitee: String?, snackResId: Int?, snack: CharSequence?)

    fun renderToolbar(toolbarTitle: CharSequence)

  }
}
