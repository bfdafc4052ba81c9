/*
 * Declares the contract of the SMS code screen: the state the presenter reduces into, the digit
 * and delete streams a view must expose, and a rendering call for each part of that state.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode

interface InviteSmsScreen {

    data class ViewState(
            val mode: InviteMode,
            val id: String,
            val invitee: String,
            val code: String = "",
            val requestState: LceStateGeneric<Unit, String>? = null,
            val shackResId: Int? = null,
            val shack: CharSequence? = null
    )

    interface View : MviView<ViewState> {

        fun addDigitIntent(): Observable<Char>

        fun removeDigitIntent(): Observable<Unit>
    }

    interface Renderer {

        fun renderInitial(mode: InviteMode, invitee: String)

        fun renderRequestState(requestState: LceStateGeneric<Unit, String>?)

        fun renderCode(code: String)

        fun renderShowSnack(shackResId: Int?, shack: CharSequence?)
    }

    companion object {

        /**
         * Code length at which the presenter caps input and starts confirmation.
         */
        const val MAX_LENGTH = 4
    }
}
