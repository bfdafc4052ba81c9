/*
 * Runs the password entry screen as an MVI loop. View events, the delegate's set-password and
 * restore-password state streams, an optional premade password and the first loaded profile all
 * become ScreenActions. viewStateReducer folds each action into a new ViewState, and
 * commandReducer turns some actions into side effects: saving the password, starting recovery,
 * refreshing the profile or routing. The injected delegate supplies the initial state and carries
 * out setting or restoring the password. A successful set-password state leads to
 * GetProfileAction, which refreshes the profile, and the profile stream then picks the next
 * screen.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

import app.signals.SetAndSavePasswordAction
import app.signals.UpdatePasswordAction
import app.signals.UpdatePasswordRecoveryStateAction
import app.signals.UpdateProfileAction
import app.signals.UpdateSetPasswordStateAction
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.lib.analytics.DetailParamValues
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.FlowParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRecoveryDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputRegistrationDelegate
import ru.ralvodex.dallavik.ui.routing.SparRoute
import javax.inject.Inject
import io.reactivex.Observable

/**
 * This is the inclusive lower bound for enabling the send button, so a 6-character password
 * enables it and a 5-character one does not.
 */
const val MIN_PASSWORD_LENGTH = 6

class PasswordInputPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val profileModel: ProfileModel,
    private val delegate: PasswordInputPresenterDelegate,
    private val router: Router<Route, RouteContext>,
    private val analyticsService: AnalyticsService,
    private val modelOnboardings: ModelOnboardings,
    private val key: PasswordInputKey
) : BaseMviPresenter<PasswordInputScreen.View, PasswordInputScreen.ViewState, ScreenAction>(schedulers) {

    /**
     * A back press only shows the confirmation dialog through ShowLoadingAction. Real navigation
     * waits for confirmedBackNavigation, and closing the dialog hides it again. The profile stream
     * waits for the first state with content, takes only that one, and pairs it with the
     * onboarding state from getMainOnboardingsToShow before emitting UpdateProfileAction.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        // a key without a premade password submits nothing by itself
        Observable.fromIterable(listOfNotNull(key.premadePassword)).map { SetAndSavePasswordAction(it) },
        intent { it.passwordUpdated() }.map { UpdatePasswordAction(it) },
        intent { it.savePasswordIntent() }.map { SavePasswordAction },
        intent { it.forgetPasswordIntent() }.map { ForgotPasswordAction },
        intent { it.restorePasswordIntent() }.map { NoPasswordAction },
        intent { it.confirmedBackNavigation() }.map { NavigateBackAction },
        intent { it.backPressed() }.map { ShowLoadingAction },
        intent { it.confirmationDialogClosed() }.map { HideLoadingAction },
        intent { delegate.settingPasswordState() }.map { UpdateSetPasswordStateAction(it) },
        intent { delegate.restorePasswordState() }.map { UpdatePasswordRecoveryStateAction(it) },
        intent { it.passwordErrorDismissed() }.map { ResetLceAction },
        // First loaded profile, paired with the current onboarding state
        profileModel.profileState
            .filter { it.content != null }
            .take(1L)
            .map { it.content!! }
            .flatMapSingle { profile ->
                modelOnboardings.getMainOnboardingsToShow().map { onboardingState -> profile to onboardingState }
            }
            .map { (profile, onboardingState) -> UpdateProfileAction(profile, onboardingState) }
    )

    /**
     * Sends exactly one screen-view event on first attach. The registration and recovery delegates
     * share the new-password event and differ only in the flow parameter. Any other delegate type
     * sends the plain password-entry event.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        when (delegate) {
            is PasswordInputRegistrationDelegate ->
                analyticsService.sendEvent(
                    Event.EVENT_NEW_PASS_SCREEN_VIEW,
                    mapOf("flow" to FlowParamValues.SIGNUP.paramName)
                )
            is PasswordInputRecoveryDelegate ->
                analyticsService.sendEvent(
                    Event.EVENT_NEW_PASS_SCREEN_VIEW,
                    mapOf("flow" to FlowParamValues.FORGOT.paramName)
                )
            else ->
                analyticsService.sendEvent(Event.EVENT_PASS_ENTER_SCREEN_VIEW)
        }
    }

    /**
     * The delegate owns the starting state, so the same presenter serves each delegate's variant
     * of the screen.
     */
    override fun createInitialState(): PasswordInputScreen.ViewState {
        return delegate.createInitialState()
    }

    override fun viewStateReducer(
        previousState: PasswordInputScreen.ViewState,
        action: ScreenAction
    ): PasswordInputScreen.ViewState {
        // The send button is enabled only for lengths 6 through 50, because until 51 excludes 51:
        // a 50-character password enables it and a 51-character one disables it. Loading from
        // either delegate stream disables both the text field and the restore button, and an error
        // is reduced to its message text. ResetLceAction clears only that error. Actions that
        // exist only to trigger commands return previousState unchanged.
        return when (action) {
            is UpdatePasswordAction -> previousState.copy(
                password = action.password,
                isSendButtonEnabled = action.password.length in MIN_PASSWORD_LENGTH until 51
            )
            is SavePasswordAction -> previousState
            is ResetLceAction -> previousState.copy(
                state = previousState.state.copy(error = null)
            )
            is UpdateSetPasswordStateAction -> previousState.copy(
                isEditTextEnabled = !action.state.isLoading,
                isRestorePasswordButtonEnabled = !action.state.isLoading,
                state = previousState.state.copy(
                    isLoading = action.state.isLoading,
                    error = action.state.error?.message
                )
            )
            is UpdatePasswordRecoveryStateAction -> previousState.copy(
                isEditTextEnabled = !action.state.isLoading,
                isRestorePasswordButtonEnabled = !action.state.isLoading,
                state = previousState.state.copy(
                    isLoading = action.state.isLoading,
                    error = action.state.error?.message
                )
            )
            is UpdateProfileAction -> previousState
            is NoPasswordAction -> previousState
            is ForgotPasswordAction -> previousState
            is ShowLoadingAction -> previousState.copy(isConfirmationDialogVisible = true)
            is HideLoadingAction -> previousState.copy(isConfirmationDialogVisible = false)

            is SetAndSavePasswordAction -> previousState.copy(password = action.premadePassword)

            is NavigateBackAction -> previousState
            else -> previousState
        }
    }

    /**
     * Returns a deferred command or null for no side effect. Each command lambda returns null, so
     * none feeds a follow-up action back into the loop. Any route command is created while
     * reducing but runs only when the lambda is invoked.
     */
    override fun commandReducer(
        previousState: PasswordInputScreen.ViewState,
        newState: PasswordInputScreen.ViewState,
        action: ScreenAction
    ): (() -> ScreenAction?)? {
        // A typed password and a premade one follow the same save path. A null password is passed
        // to the delegate as an empty string.
        return when (action) {
            is SavePasswordAction,
            is SetAndSavePasswordAction -> {
                { delegate.setPassword(newState.password ?: ""); null }
            }
            is ForgotPasswordAction -> {
                // This analytics event is sent while the action is being reduced, before the
                // returned command runs. Both recovery actions call the same restorePassword and
                // differ only in the detail parameter.
                analyticsService.sendEvent(
                    Event.EVENT_PASS_ENTER_SCREEN_NO_PASS_TAP,
                    mapOf("detail" to DetailParamValues.FORGOT.paramName)
                );
                { delegate.restorePassword(); null }
            }
            is NoPasswordAction -> {
                // Same recovery command as ForgotPasswordAction, but it is tagged as the
                // no-password detail.
                analyticsService.sendEvent(
                    Event.EVENT_PASS_ENTER_SCREEN_NO_PASS_TAP,
                    mapOf("detail" to DetailParamValues.NO_PASS.paramName)
                );
                { delegate.restorePassword(); null }
            }
            is UpdateProfileAction -> {
                // A null or blank first name hands control to the delegate with the onboarding
                // state. Any other profile replaces the root with the authorized tabs, and both
                // remaining branches produce the same route whatever the onboarding value is.
                val updateCommand = when {
                    action.profile.firstName.isNullOrBlank() -> delegate.commandSetPasswordContentState(action.onboardingState)
                    action.onboardingState == 0 -> router.setRoot(SparRoute.AuthorizedTabs)
                    else -> router.setRoot(SparRoute.AuthorizedTabs)
                };
                { updateCommand(); null }
            }
            is UpdateSetPasswordStateAction -> {
                // Only a content state, meaning the password was set, triggers GetProfileAction,
                // whose command refreshes the profile. Loading and error states produce no
                // command.
                if (action.state.isContent) {
                    actionCommand(GetProfileAction)
                } else null

            }
            is UpdatePasswordRecoveryStateAction -> {
                // Once recovery succeeds, the OTP confirmation screen is pushed on top of this
                // one. Loading and error states produce no command.
                if (action.state.isContent) {
                    val pushCommand = router.push(SparRoute.OtpPasswordRecoveryConfirmation());
                    { pushCommand(); null }
                } else null
            }
            is GetProfileAction -> {
                { profileModel.refreshProfile(false); null }
            }
            is NavigateBackAction -> {
                // Pops the stack back to the phone input screen rather than just one step, which
                // drops this screen and any screen between the two.
                val popCommand = router.popTo(SparRoute.PhoneInput);
                { popCommand(); null }
            }

            else -> null
        }
    }
}
