/*
 * Declares the screen's contract: the state the presenter builds, a view that reports continue
 * taps, and a renderer that draws data, invite progress and texts separately.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitee

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode

interface InviteeScreen {

    data class ViewState(
        val mode: InviteMode,
        val invitee: String,
        val inviteState: LceStateGeneric<InvitationResult, String>? = null,
        val header: CharSequence,
        val button: CharSequence
    )

    interface View : MviView<ViewState> {

        val onNextIntent: Observable<Unit>
    }

    interface Renderer {

        fun renderData(mode: InviteMode, invitee: String)

        fun renderState(inviteState: LceStateGeneric<InvitationResult, String>?)

        fun renderTexts(header: CharSequence, button: CharSequence)
    }
}
