/*
 * Runs the password screen in sign-in mode by mapping each delegate call onto LoginModel or
 * PasswordRecoveryModel. The entered password goes to loginModel.startAuthentication, and its
 * outcome comes back through authenticationState. The restore button starts recovery, whose
 * progress is read from passwordRecoveryState. Unlike the registration and recovery delegates, it
 * enables the restore button and shows the reset-password option from the first state.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.authentication.login.LoginModel
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModel
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PasswordInputLoginDelegate @Inject constructor(
        private val loginModel: LoginModel,
        private val recoveryModel: PasswordRecoveryModel,
        private val router: Router<Route, RouteContext>
) : PasswordInputPresenterDelegate {

    /**
     * Password is null and the send button starts disabled. Only the login subtitle and button
     * title, plus the two restore flags, differ from the other delegates' first states.
     */
    override fun createInitialState(): PasswordInputScreen.ViewState {
        return PasswordInputScreen.ViewState(
                password = null,
                isEditTextEnabled = true,
                isSendButtonEnabled = false,
                isRestorePasswordButtonEnabled = true,
                isConfirmationDialogVisible = false,
                state = LceStateGeneric(false, null, null),
                viewConfig = PasswordInputScreen.ViewState.ViewConfig(
                        subtitleResId = R.string.password_input_login_subtitle,
                        buttonTitleResId = R.string.password_input_log_in_button,
                        resetPasswordIsVisible = true
                )
        )
    }

    /**
     * Returns, without invoking it, the command router.push builds for RegistrationProfileInput,
     * with onboardingState passed through unchanged.
     */
    override fun commandSetPasswordContentState(onboardingState: Int): () -> Unit {
        return router.push(SparRoute.RegistrationProfileInput(onboardingState))
    }

    override fun setPassword(password: String) {
        loginModel.startAuthentication(password)
    }

    /**
     * Both state streams are passed on just as the models return them, with Throwable errors.
     */
    override fun restorePasswordState(): Observable<LceStateGeneric<Unit, Throwable>> {
        return recoveryModel.passwordRecoveryState()
    }

    override fun settingPasswordState(): Observable<LceStateGeneric<Unit, Throwable>> {
        return loginModel.authenticationState()
    }

    override fun restorePassword() {
        recoveryModel.startPasswordRecovery()
    }
}
