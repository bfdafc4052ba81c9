/*
 * Defines the invitation screen contract. The view emits next clicks, selected page indices and
 * input changes as streams. The presenter folds these into one immutable ViewState, and Renderer
 * splits drawing into per-field calls.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode

interface InvitationScreen {
    interface View : MviView<ViewState> {
        val onNextIntent: Observable<Unit>
        val onPageSelectedIntent: Observable<Int>
        val onInputChangedIntent: Observable<Pair<String, Boolean>>
    }

    /**
     * Mode, input and submit fields have defaults for a fresh screen. The five text fields have
     * none, so whoever builds the state must supply them.
     */
    data class ViewState(
        val mask: InviteMode = InviteMode.PHONE,
        val maskFilled: Boolean = false,
        val phone: String? = null,
        val submitState: LceStateGeneric<Unit, String>? = null,
        val title: CharSequence,
        val description: CharSequence,
        val phoneText: CharSequence,
        val cardText: CharSequence,
        val buttonNext: CharSequence
    )

    interface Renderer {
        fun renderMask(mask: InviteMode)
        fun renderIsMaskFilled(maskFilled: Boolean)
        fun renderSubmitState(submitState: LceStateGeneric<Unit, String>?)
        fun renderTexts(
            title: CharSequence,
            description: CharSequence,
            phoneText: CharSequence,
            cardText: CharSequence,
            buttonNext: CharSequence
        )
    }

    companion object {
        const val EVENT_UPDATED = 2
        const val EVENT_TAB_CHANGED = 3
    }
}
