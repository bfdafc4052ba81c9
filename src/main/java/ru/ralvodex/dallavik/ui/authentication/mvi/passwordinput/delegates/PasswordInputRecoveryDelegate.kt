/*
 * Runs the password screen for setting a new password after recovery. setPassword hands the text
 * to recoveryModel.setNewPassword, and settingPasswordState relays newPasswordState. Recovery
 * itself isn't offered here, so the restore button starts disabled, reset-password is hidden,
 * restorePassword does nothing and restorePasswordState completes at once without emitting.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PasswordInputRecoveryDelegate @Inject constructor(
        private val recoveryModel: PasswordRecoveryModel,
        private val router: Router<Route, RouteContext>
) : PasswordInputPresenterDelegate {


    /**
     * Identical to the registration delegate's first state, with the registration subtitle and
     * save-button title; only the login delegate's differs.
     */
    override fun createInitialState(): PasswordInputScreen.ViewState {
        return PasswordInputScreen.ViewState(
                password = null,
                isEditTextEnabled = true,
                isSendButtonEnabled = false,
                isRestorePasswordButtonEnabled = false,
                isConfirmationDialogVisible = false,
                state = LceStateGeneric(false, null, null),
                viewConfig = PasswordInputScreen.ViewState.ViewConfig(
                        subtitleResId = R.string.password_input_registration_subtitle,
                        buttonTitleResId = R.string.password_input_save_button,
                        resetPasswordIsVisible = false
                )
        )
    }

    /**
     * Builds the same RegistrationProfileInput route as the other delegates and returns the
     * command without invoking it.
     */
    override fun commandSetPasswordContentState(onboardingState: Int): () -> Unit {
        return router.push(SparRoute.RegistrationProfileInput(onboardingState))
    }

    override fun setPassword(password: String) {
        recoveryModel.setNewPassword(password)
    }

    override fun restorePassword() {
    }

    override fun restorePasswordState(): Observable<LceStateGeneric<Unit, Throwable>> {
        // Observable.empty completes immediately with no items, so a subscriber gets no recovery
        // state, only completion.
        return Observable.empty()
    }

    override fun settingPasswordState(): Observable<LceStateGeneric<Unit, Throwable>> {
        return recoveryModel.newPasswordState()
    }

}
