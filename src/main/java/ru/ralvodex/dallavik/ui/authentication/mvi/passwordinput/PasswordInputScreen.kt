/*
 * Defines the password screen's MVI contract. ViewState is the snapshot the view draws. View
 * exposes each user gesture as an Observable stream. Renderer has one drawing call for every
 * ViewState field except password.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

import androidx.annotation.StringRes
import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

class PasswordInputScreen {
    /**
     * As a data class it can be changed with copy, and equals compares all seven fields, including
     * the nested ViewConfig.
     */
    data class ViewState(
        val password: String?,
        val isEditTextEnabled: Boolean,
        val isSendButtonEnabled: Boolean,
        val isRestorePasswordButtonEnabled: Boolean,
        val isConfirmationDialogVisible: Boolean,
        val state: LceStateGeneric<Unit, String>,
        val viewConfig: ViewConfig
    ) {
        /**
         * Holds the texts and options that change by mode, set once by each delegate's first
         * state.
         */
        data class ViewConfig(
            @StringRes val subtitleResId: Int,
            @StringRes val buttonTitleResId: Int,
            val resetPasswordIsVisible: Boolean
        )
    }

    interface View : MviView<ViewState> {
        fun passwordUpdated(): Observable<String>
        fun restorePasswordIntent(): Observable<Unit>
        fun forgetPasswordIntent(): Observable<Unit>
        fun savePasswordIntent(): Observable<Unit>
        fun passwordErrorDismissed(): Observable<Unit>
        fun backPressed(): Observable<Unit>
        /**
         * Back presses and the dialog's answers come as separate streams, so one back press can
         * lead to a confirmation step instead of leaving.
         */
        fun confirmedBackNavigation(): Observable<Unit>
        fun confirmationDialogClosed(): Observable<Unit>
    }

    interface Renderer {
        fun renderEditTextState(isEditTextEnabled: Boolean)
        fun renderSendButtonState(isSendButtonEnabled: Boolean)
        fun renderRestorePasswordButtonState(isRestorePasswordButtonEnabled: Boolean)
        fun renderLceState(state: LceStateGeneric<Unit, String>)
        fun renderConfirmationDialog(isConfirmationDialogVisible: Boolean)
        fun renderViewConfig(viewConfig: ViewState.ViewConfig)
    }
}
