/*
 * Drives the phone-number entry step of authentication as an MVI presenter. createIntents maps
 * view events and the login and password-restore model streams into ScreenAction objects.
 * viewStateReducer folds each action into a new ViewState, and commandReducer turns some actions
 * into deferred commands that call the login model, open web pages or push a route. Pressing the
 * start button stores the phone and, depending on build flags, starts either SMS login or a
 * uniqueness check. Those results come back as state actions, and content in them leads to an OTP
 * screen.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.AppConfigField
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.authentication.login.LoginModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.delegates.PasswordInputPresenterDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputScreen.View
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PhoneInputPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val loginModel: LoginModel,
    private val analyticsService: AnalyticsService,
    private val router: Router<Route, RouteContext>,
    private val siteOpener: SiteOpener,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val delegate: PasswordInputPresenterDelegate
) : BaseMviPresenter<View, ViewState, ScreenAction>(schedulers) {

    /**
     * Returns a new state from the previous one without side effects. Actions that only trigger
     * commands (GoNextAction, ClickRulesTextAction, ClickPrivacyPolicyAction, ForgotPassword)
     * return previousState unchanged.
     */
    override fun viewStateReducer(previousState: ViewState, action: ScreenAction): ViewState {
        // The when covers every ScreenAction subtype without an else branch, so adding a new
        // action type means adding a branch here and in commandReducer.
        return when (action) {
            is FieldChangedAction -> previousState.copy(
                phoneUniqueCheckState = previousState.phoneUniqueCheckState.copy(error = null)
            )
            is ButtonAvailabilityAction -> previousState.copy(isButtonEnabled = action.enabled)
            is PhoneUniqueCheckStateAction -> {
                val lceState = action.state

                // The phone field is disabled while the check is loading and re-enabled on error
                // or content. The content keeps only whether a result arrived, not its Boolean
                // value, which commandReducer reads from the action itself.
                previousState.copy(
                    isEditTextEnabled = !lceState.isLoading,
                    phoneUniqueCheckState = LceStateGeneric(
                        isLoading = lceState.isLoading,
                        error = lceState.error,
                        content = lceState.content?.let {  }
                    )
                )
            }
            is GoNextAction -> previousState
            is ClickRulesTextAction -> previousState
            is ClickPrivacyPolicyAction -> previousState
            is PhoneChangedAction -> previousState.copy(phone = action.phone)
            is ForgotPassword -> previousState
            is PasswordRestoringStateAction -> {
                // The restore result replaces phoneUniqueCheckState, so its loading and error are
                // shown through the same field as the phone check.
                previousState.copy(
                    phoneUniqueCheckState = action.state.toLceStateUi(resourceReader)
                )
            }
            is PhoneLoginBySmsState -> previousState.copy(
                phoneUniqueCheckState = action.state
            )
        }
    }

    /**
     * Each source becomes one action type. The phone text is converted to String before it is
     * wrapped, so state never holds a live CharSequence.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
        intent { it.startAuthIntent() }.map { GoNextAction() },
        intent { it.phoneErrorDismissed() }.map { FieldChangedAction },
        intent { it.phoneFillFinish() }.map { ButtonAvailabilityAction(it) },
        intent { it.openRulesIntent() }.map { ClickRulesTextAction() },
        intent { it.openTermsIntent() }.map { ClickPrivacyPolicyAction() },
        intent { it.phoneUpdated() }
            .map(CharSequence::toString)
            .map(::PhoneChangedAction),
        loginModel.phoneLoginBySmsState().map { PhoneLoginBySmsState(it.toLceStateUi(resourceReader)) },
        intent { loginModel.phoneUniqueCheckState() }.map { PhoneUniqueCheckStateAction(it.toLceStateUi(resourceReader)) },
        // the recovery that a non-unique phone starts
        intent { delegate.restorePasswordState() }.map(::PasswordRestoringStateAction)
    )

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Sent after the base first-attach handling, and only from this hook, not on every attach.
        analyticsService.sendEvent(Event.EVENT_SIGNUP_SCREEN_VIEW)
    }

    override fun commandReducer(
        previousState: ViewState,
        newState: ViewState,
        action: ScreenAction
    ): (() -> ScreenAction?)? {
        return when (action) {
            is GoNextAction -> {
                // Reads the phone from previousState when the action arrives, so a null phone
                // becomes an empty string and later edits do not change the captured value.
                val phone = previousState.phone.orEmpty()

                val command: () -> ScreenAction? = {
                    loginModel.setPhone(phone)
                    if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
                        loginModel.phoneLoginBySms(phone)
                    } else {
                        loginModel.startPhoneUniqueCheck(phone)
                    }
                    null
                }
                command
            }
            is PhoneUniqueCheckStateAction -> {
                val lceState = action.state
                if (lceState.isContent) {
                    // asContent() is the check result: true opens phone confirmation, and false
                    // goes to commandForNonUniquePhone with the router. Loading and error states
                    // produce no command.
                    if (lceState.asContent()) {
                        // the navigation command is built now and run when the command is executed
                        val openScreen = router.push(SparRoute.OtpPhoneConfirmation())
                        val command: () -> ScreenAction? = {
                            openScreen()
                            null
                        }
                        command
                    } else {
                        commandForNonUniquePhone(router)
                    }
                } else null
            }
            is PhoneLoginBySmsState -> {
                val lceState = action.state
                if (lceState.isContent) {
                    // Only content navigates. Loading and error are shown through the reducer, and
                    // no command is returned for them.
                    val openScreen = router.push(SparRoute.Otp2fa())
                    val command: () -> ScreenAction? = {
                        openScreen()
                        null
                    }
                    command
                } else null
            }
            is FieldChangedAction -> null
            is ButtonAvailabilityAction -> null
            is PhoneChangedAction -> null
            is ClickRulesTextAction -> {
                {
                    // Returns null so no follow-up action is produced after the site opens.
                    siteOpener.openRulesSite()
                    null
                }
            }
            is ClickPrivacyPolicyAction -> {
                {
                    siteOpener.openTermsSite()
                    null
                }
            }
            is ForgotPassword -> {
                {
                    // Starts restoring through the delegate, whose progress returns through
                    // restorePasswordState as PasswordRestoringStateAction.
                    delegate.restorePassword()
                    null
                }
            }
            is PasswordRestoringStateAction -> {
                val lceState = action.state
                if (lceState.isContent) {
                    // A successful restore leads to the same Otp2fa route as SMS login.
                    val openScreen = router.push(SparRoute.Otp2fa())
                    val command: () -> ScreenAction? = {
                        openScreen()
                        null
                    }
                    command
                } else null
            }
            // if action maps to another new intent - return null as command, or if action
            // causes to perform side effect or ask for more information - return command
            // function
        }
    }

    override fun createInitialState(): ViewState {
        // The button starts disabled until phoneFillFinish emits true, and the phone starts null.
        // The texts are read from dynamic text ids once, when the state is created.
        return ViewState(
            isEditTextEnabled = true,
            isButtonEnabled = false,
            phone = null,
            phoneUniqueCheckState = LceStateGeneric(
                content = null,
                isLoading = false,
                error = null
            ),
            title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_TITLE),
            description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_DESCRIPTION),
            button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_BUTTON),
            errorMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_AUTH_ERROR_SERVER),
            info = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_INFO)
        )
    }
}
