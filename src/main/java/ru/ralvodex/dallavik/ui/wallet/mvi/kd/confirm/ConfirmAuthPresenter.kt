/*
 * Drives the SMS-code confirmation screen as an MVI presenter. createIntents turns view events,
 * wallet and profile model streams and a countdown into ConfirmAuthAction values. reduceViewState
 * passes each action to actionsReducer, which is built with this presenter as its ActionReceiver,
 * so the matching process method runs. Each process method returns the next ViewState plus an
 * optional effect lambda that calls the wallet model or router and may return a follow-up action.
 * resendRelay is the shared trigger that restarts the countdown feeding UpdateTimer, and canResend
 * is set true only by a countdown reaching zero or by a login state that is neither loading nor
 * starting a countdown.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

import ru.ralvodex.base.domain.entities.LceStateGeneric
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kd.confirm.ConfirmAuthKey
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.stripForPhone
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.AddPin
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.CancelAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.ClearError
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.ConfirmState
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.NoAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.ParseSmsCode
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.RemovePin
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.ResendCode
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.ResetTimer
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.RetrySendSmsCode
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.UpdateLoginState
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.UpdateProfile
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.UpdateSmsCode
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.UpdateTimer
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.WalletState
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction.WriteUsClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthScreen.ViewState

const val TIMER_INTERVAL = 1L

class ConfirmAuthPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    private val profileModel: ProfileModel,
    @Named("interceptor") private val walletModel: WalletModel,
    private val key: ConfirmAuthKey,
    private val configApp: ConfigApp,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
) : BaseDispatchingMviPresenter<ConfirmAuthScreen.View, ViewState, ConfirmAuthAction>(
    appSchedulers
), ActionReceiver {

    /**
     * Routes each action to the process method for its type on this presenter; reduceViewState
     * relies on it for every reduction.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Restart signal for the countdown stream; the effects of ResetTimer and of a content
     * UpdateLoginState push into it.
     */
    private val resendRelay = PublishRelay.create<Unit>()


    override fun createIntents(): List<Observable<out ConfirmAuthAction>> {
        // The timeout is read from configApp once per createIntents call and reused by both the
        // timer chain and the login-state stream.
        val confirmTimeout = Observable.just(configApp.confirmTimeout)

        // In the timer stream, each relay event maps to the timeout and switchMap drops any
        // running countdown before starting a new one. With a timeout of 60 the interval emits
        // 0..59 and maps them to 59, 58, ... 0, one per second, so UpdateTimer(0) arrives after 60
        // seconds. The walletState and confirmState streams keep only their loading and error,
        // reducing any content to Unit.
        return listOf<Observable<out ConfirmAuthAction>>(

            // timer
            resendRelay
                .flatMap { confirmTimeout }
                .switchMap { timeout ->
                    Observable.interval(1, TimeUnit.SECONDS)
                        .take(timeout)
                        .map { timeout - it - 1 }
                }
                .map { UpdateTimer(it) }
                .withBootstrap {
                    // Pushes into resendRelay from the bootstrap block so that the chain above
                    // starts a countdown.
                    resendRelay.accept(Unit)
                },

            // проверяем состояние авторизации пользователя
            walletModel.authState
                .withLatestFrom(confirmTimeout, { aState, t -> UpdateLoginState(aState, t) }),

            // сброс ошибок
            walletModel.clearErrorState.map { ClearError },

            //проверяем состояние кошелька и подтверждения
            walletModel.walletState.map { WalletState(LceStateGeneric(it.isLoading, it.content?.let { Unit }, it.error)) },
            walletModel.confirmState.map { ConfirmState(LceStateGeneric(it.isLoading, it.content?.let { Unit }, it.error)) },

            // пользователь стирает цифру пин кода
            intent(ConfirmAuthScreen.View::onBackspace)
                .map { RemovePin },

            // пользователь нажал отмену
            intent(ConfirmAuthScreen.View::onCancel)
                .map { CancelAction },

            // пользователь вводит пин код
            intent(ConfirmAuthScreen.View::onDigit)
                .map { AddPin(it) },

            // пользователь запросил код повторно, при старте обновляем профиль
            intent(ConfirmAuthScreen.View::onResent)
                .map { ResendCode }
                .withBootstrap {
                    // Requests a profile refresh from the bootstrap block; the combineLatest
                    // stream below emits UpdateProfile only once both profile and card content
                    // exist, passing the card's full number as loyaltyId.
                    profileModel.refreshProfile()
                },

            // объединяем значения профиля и карты
            Observable.combineLatest(
                profileModel.profileState.contentOnly(),
                profileModel.cardState.contentOnly(),
                { profile, card -> UpdateProfile(profile.phone, card.fullNumber) }),

            // пользователь вводит смс код
            intent(ConfirmAuthScreen.View::onSmsCode)
                .map { UpdateSmsCode(it) },

            // пользователь нажал кнопку возврата
            intent(ConfirmAuthScreen.View::onBackClicked)
                .map { CancelAction },

            // нажал на кнопку повтора при ошибке
            intent(ConfirmAuthScreen.View::onRetryClicked)
                .map { RetrySendSmsCode },

            // пользователь хочет написать нам
            intent(ConfirmAuthScreen.View::onWriteUsClicked)
                .map { WriteUsClicked },

            // получено содержимое смс с кодом
            intent(ConfirmAuthScreen.View::onSmsContent)
                .map { ParseSmsCode(it) }
        )
    }

    /**
     * Appends the digit to the pin and caps it at six characters. Example: pin "12345" plus digit
     * 6 gives "123456", length 6, so the effect calls walletModel.confirm("123456"). Another digit
     * would make seven characters, so the state stays unchanged and no confirm is sent.
     */
    override fun processAddPin(
        previousState: ViewState,
        action: AddPin
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val newPin = action.digit
        val pin = buildString {
            append(previousState.pin)
            append(newPin)
        }
        val numbers = pin.let(String::length)
        val canSendSms = numbers == 6

        return previousState.run {
            if (numbers <= 6) copy(pin = pin)
            else this
        } to if (canSendSms)
            ({
                walletModel.confirm(pin)
                null
            })
        else null
    }

    /**
     * router.pop() is called while reducing but only returns a function; the navigation runs when
     * the effect invokes it.
     */
    override fun processCancelAction(
        previousState: ViewState,
        action: CancelAction
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val pop = router.pop()
        return previousState to {
            pop()
            null
        }
    }

    /**
     * Drops the current login or confirm state, which hides any error shown from it.
     */
    override fun processClearError(
        previousState: ViewState,
        action: ClearError
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        previousState.copy(state = null) to null

    override fun processConfirmState(
        previousState: ViewState,
        action: ConfirmState
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        previousState.copy(state = action.state) to null

    override fun processNoAction(
        previousState: ViewState,
        action: NoAction
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        previousState to null

    /**
     * Takes the first run of digits in the SMS text. For "Code 4821, valid 5 min" the pin becomes
     * "4821" and confirm is called at once, without the six-digit check used by keypad input. With
     * no digits the pin is cleared and nothing is sent.
     */
    override fun processParseSmsCode(
        previousState: ViewState,
        action: ParseSmsCode
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val numbers = Regex("\\d+").find(action.smsContent)?.value ?: ""
        val canSendSms = !numbers.isBlank()

        return previousState.copy(pin = numbers) to if (canSendSms)
            ({
                walletModel.confirm(numbers)
                null
            })
        else null
    }

    /**
     * Removes the last character of the pin; on an empty pin the state is returned unchanged
     * instead of calling take with a negative count.
     */
    override fun processRemovePin(
        previousState: ViewState,
        action: RemovePin
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val pin = previousState.pin
        if (pin.isBlank()) return previousState to null

        return previousState.copy(pin = pin.take(pin.length - 1)) to null
    }

    /**
     * Zeroes the timer, clears the state and blocks further resends before the effect asks
     * walletModel.login again with the phone stripped by stripForPhone and the stored base phone,
     * username and loyalty id. A later UpdateLoginState then decides the timer and canResend.
     */
    override fun processResendCode(
        previousState: ViewState,
        action: ResendCode
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        previousState.copy(timeRemaining = 0L, state = null, canResend = false) to {
            walletModel.login(
                previousState.phone.stripForPhone(),
                previousState.basePhone,
                previousState.username,
                true,
                previousState.loyaltyId
            )
            null
        }


    /**
     * Shows the full timeout at once, then pushes resendRelay so the countdown restarts from the
     * same value.
     */
    override fun processResetTimer(
        previousState: ViewState,
        action: ResetTimer
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        previousState.copy(timeRemaining = action.confirmTimeout, state = null, canResend = false) to
                {
                    resendRelay.accept(Unit)
                    null
                }

    /**
     * The effect confirms only a complete six-character pin, then returns ResetTimer as the
     * follow-up action, so the countdown restarts whether or not a confirm was sent.
     */
    override fun processRetrySendSmsCode(
        previousState: ViewState,
        action: RetrySendSmsCode
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val pin = previousState.pin
        val reset = ResetTimer(configApp.confirmTimeout)

        return previousState to {
            if (pin.length == 6) {
                walletModel.confirm(pin)
            }

            reset
        }
    }

    /**
     * Example: a content state with a timeout of 60 gives timeRemaining 60 and canResend false,
     * and the effect pushes resendRelay to start counting down. An error state gives 0 and true,
     * and its effect calls walletModel.resetErrors(). A loading state gives 0 and false.
     */
    override fun processUpdateLoginState(
        previousState: ViewState,
        action: UpdateLoginState
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val t = if (action.newState.isContent) action.confirmTimeout else 0L
        // Resend is allowed in every non-loading state with no countdown running, so an error state
        // enables it immediately.
        val b = action.newState.isLoading.not() && t == 0L
        return previousState.copy(timeRemaining = t, state = action.newState, canResend = b) to {
            if (action.newState.isError) {
                walletModel.resetErrors()
            }
            if (action.newState.isContent) {
                resendRelay.accept(Unit)
            }
            null
        }
    }

    /**
     * Stores the profile phone and loyalty id so that a later resend passes them to
     * walletModel.login.
     */
    override fun processUpdateProfile(
        previousState: ViewState,
        action: UpdateProfile
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        previousState.copy(basePhone = action.basePhone, loyaltyId = action.loyaltyId) to null

    /**
     * Keeps only the digits of the typed code, so "12-34" becomes "1234". Any non-empty result is
     * confirmed, whatever its length.
     */
    override fun processUpdateSmsCode(
        previousState: ViewState,
        action: UpdateSmsCode
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val pin = action.smsCode.filter { it.isDigit() }
        return previousState.copy(pin = pin) to
                (if (pin.isNotBlank()) ({
                    walletModel.confirm(pin)
                    null
                }) else null)
    }

    /**
     * Resend becomes available only on the tick that reaches zero.
     */
    override fun processUpdateTimer(
        previousState: ViewState,
        action: UpdateTimer
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        previousState.copy(timeRemaining = action.remaining, canResend = action.remaining == 0L) to
                null

    /**
     * Mirrors only the wallet's loading flag; its content and error do not change the view state.
     */
    override fun processWalletState(
        previousState: ViewState,
        action: WalletState
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val isLoading = action.lceState.isLoading
        return when (isLoading) {
            true -> previousState.copy(isLoading = true)
            else -> previousState.copy(isLoading = false)
        } to null
    }

    /**
     * Replaces the current screen with the send-message route instead of pushing it on top; like
     * cancel, the navigation runs only in the effect.
     */
    override fun processWriteUsClicked(
        previousState: ViewState,
        action: WriteUsClicked
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> {
        val pushReplacement = router.pushReplacement(SparRoute.AuthorizedSendMessage())
        return previousState to {
            pushReplacement()
            null
        }
    }

    /**
     * Builds the screen texts from dynamic text ids. The send text receives key.phone with an
     * escaped placeholder pattern, while the error body comes from the local unknown_error string
     * resource. phone and username are taken from the screen key.
     */
    override fun createInitialState(): ViewState {
        val textsOnScreen =
            ConfirmAuthScreen.TextOnScreen(
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.AUTH_BASE_CODE_TITLE
                ),
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.AUTH_BASE_CODE_SEND, "%\\(user\\.phone\\)", key.phone
                ),
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.AUTH_BASE_CODE_RETRY
                ),
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.AUTH_BASE_CODE_BUTTON_RETRY
                )
            )
        val clientMessageError = dynamicResourceReader.getTextById(
            DefaultDynamicTextIds.AUTH_BASE_CODE_ERROR
        )
        val textsOnError =
            ConfirmAuthScreen.TextOnError(
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.AUTH_ERROR_TITLE
                ),
                resourceReader.getString(
                    ru.ralvodex.dallavik.ui.wallet.mvi.R.string.unknown_error
                ),
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.AUTH_ERROR_BUTTON_RETRY
                ),
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.AUTH_ERROR_BUTTON_SUPPORT
                )
            )
        return ViewState(
            phone = key.phone,
            username = key.username,
            textsOnScreen = textsOnScreen,
            clientMessageError = clientMessageError,
            textsOnError = textsOnError
        )
    }

    /**
     * Every action goes through actionsReducer, so adding an action type requires a matching
     * process method.
     */
    override fun reduceViewState(
        previousState: ViewState, action: ConfirmAuthAction
    ): Pair<ViewState, (() -> ConfirmAuthAction?)?> =
        actionsReducer.reduce(previousState, action)
}
