/*
 * Runs the password screen as a registration step. The entered password goes to
 * registrationModel.setPassword, and progress is reported through
 * registrationModel.setPasswordState. The restore-password path is switched off: the first state
 * disables the restore button and hides reset-password, restorePassword is a no-op, and
 * restorePasswordState emits nothing.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModel
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputScreen
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PasswordInputRegistrationDelegate @Inject constructor(
        private val registrationModel: RegistrationModel,
        private val router: Router<Route, RouteContext>
) : PasswordInputPresenterDelegate {


    /**
     * isSendButtonEnabled starts false and password starts null; the other two delegates use the
     * same starting values.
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
     * onboardingState goes into RegistrationProfileInput unchanged, and the returned () -> Unit is
     * left for the caller to run.
     */
    override fun commandSetPasswordContentState(onboardingState: Int): () -> Unit {
        return router.push(SparRoute.RegistrationProfileInput(onboardingState))
    }

    override fun setPassword(password: String) {
        registrationModel.setPassword(password)
    }

    override fun restorePassword() {
    }

    override fun restorePasswordState(): Observable<LceStateGeneric<Unit, Throwable>> {
        // An empty stream satisfies the interface without any model behind it, and subscribers
        // receive only onComplete.
        return Observable.empty()
    }

    override fun settingPasswordState(): Observable<LceStateGeneric<Unit, Throwable>> {
        return registrationModel.setPasswordState()
    }

}
