/*
 * Declares the phone input screen's MVI contract. ViewState is one immutable snapshot of what the
 * screen shows. View sends user events as RxJava Observables and takes states through MviView.
 * Renderer splits drawing into one method per visual part of a state.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

interface PhoneInputScreen {
    /**
     * Only phone is nullable; the other text fields default to empty strings when a state is built
     * without them.
     */
    data class ViewState(
            val isEditTextEnabled: Boolean,
            val isButtonEnabled: Boolean,
            val phone: String?,
            val phoneUniqueCheckState: LceStateGeneric<Unit, String>,
            val title: CharSequence,
            val description: CharSequence = "",
            val button: CharSequence = "",
            val errorMessage: CharSequence = "",
            val info: CharSequence = ""
    )

    interface View: MviView<ViewState> {
        fun phoneUpdated(): Observable<String>
        fun phoneFillFinish(): Observable<Boolean>
        fun phoneErrorDismissed(): Observable<Unit>
        fun startAuthIntent(): Observable<Unit>
        fun openTermsIntent(): Observable<Unit>
        fun openRulesIntent(): Observable<Unit>
    }

    interface Renderer {
        /**
         * Takes the check state and errorMessage in one call, so the error text is drawn together
         * with the state that produced it.
         */
        fun renderLceState(phoneUniqueCheckState: LceStateGeneric<Unit, String>, errorMessage: CharSequence)
        fun renderEditTextState(isEditTextEnabled: Boolean)
        fun renderButtonState(isButtonEnabled: Boolean)
        fun renderTitle(title: CharSequence)
        fun renderDescription(description: CharSequence)
        fun renderInfo(info: CharSequence)
        fun renderButton(button: CharSequence)
    }

}
