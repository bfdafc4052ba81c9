/*
 * Drives a four-digit PIN entry screen that can also use device biometry, in the MVI style. View
 * events and model status updates are mapped to ScreenAction values, and actionsReducer hands each
 * action to the matching process method, which returns the next ViewState plus an optional
 * side-effect lambda. Those lambdas call biometricModel (entering digits, pushing results, storing
 * whether biometry is allowed) or run router commands, and may return a follow-up action. Model
 * errors loop back through actionRelay with a two-second delay before the screen resets, and
 * params.case decides which PIN flow is started and whether the biometry prompt is offered.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.max
import kotlin.math.min
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.BiometricAuth
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricType
import ru.ralvodex.dallavik.domain.entities.biometric.Message
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.BackspaceState
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.View
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputScreen.ViewState
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.messagestate.MessageState
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber

/**
 * Implements ActionReceiver so that actionsReducer can call back the process methods below;
 * schedulers is only passed on to BaseDispatchingMviPresenter.
 */
class BiometricInputPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: @JvmSuppressWildcards Router<Route, RouteContext>,
    private val biometricModel: @JvmSuppressWildcards BiometricModel,
    @Named("interceptor") private val walletModel: @JvmSuppressWildcards WalletModel,
    private val biometricAuth: @JvmSuppressWildcards BiometricAuth,
    private val dynamicResourceReader: @JvmSuppressWildcards DynamicResourceReader,
    private val params: BiometricInputScreen.Params,
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Triggers the biometric prompt; each Unit accepted here becomes a BiometricFace action.
     */
    private val initBiometricRelay = PublishRelay.create<Unit>()
    /**
     * Sends each ScreenAction to the process method on this receiver that matches its type;
     * reduceViewState only delegates to it.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()
    /**
     * Side-effect lambdas push error actions here so that createIntents can replay them after a
     * delay as reset or repeat actions.
     */
    private val actionRelay: PublishRelay<ScreenAction> = PublishRelay.create<ScreenAction>()

    /**
     * True only when the device reports biometry ready for authentication and the case is none of
     * the four listed PIN-setting cases, so with CHECK and biometry ready it is true. It selects
     * the Biometry backspace state whenever the PIN is empty.
     */
    fun canUseBiometryForCheck(): Boolean =
        biometricAuth.verifyAuthAvailable() == BiometricAuth.State.BiometryAuthAvailable &&
            params.case !in arrayOf(BiometricCase.SWITCH_ON, BiometricCase.SWITCH_OFF, BiometricCase.CHANGE, BiometricCase.RESTORE)

    /**
     * Re-initialises the model and starts the flow for the case; RESTORE starts the same switch-on
     * flow as SWITCH_ON. Runs from the bootstrap of the status() stream and again on every
     * BiometricReset.
     */
    private fun initModel() {
        biometricModel.init()
        when (params.case) {
            BiometricCase.CHANGE -> biometricModel.startChangePin()
            BiometricCase.SWITCH_ON -> biometricModel.startSwitchOnPin()
            BiometricCase.SWITCH_OFF -> biometricModel.startSwitchOffPin()
            BiometricCase.CHECK -> biometricModel.startCheck()
            BiometricCase.RESTORE -> biometricModel.startSwitchOnPin()
            else -> Unit
        }
    }

    /**
     * Empty PIN, no error and no dialogs. BiometricReset and BiometricRepeat also rebuild the
     * screen from this, which clears pinError and so re-enables digit input.
     */
    override fun createInitialState(): ViewState =
        ViewState(
            inputPasswordCharCount = 0,
            pin = "",
            pinError = null,
            messageState = MessageState.initState,
            backspaceState = if (canUseBiometryForCheck()) BackspaceState.Biometry else BackspaceState.Hidden,
            startBioAuth = Oneshot(null),
            isAllowBiometryDialogVisible = false,
            isAddBiometryDialogVisible = false,
            forgotPasswordText = null,
        )

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Each stream maps one source to a ScreenAction: view intents first, then the biometric
        // trigger, the delayed error replays, the two prompt result streams and the model status.
        // walletModel.reset() is attached as the bootstrap of the digit stream.
        return listOf(
            intent(BiometricInputScreen.View::pressNumberIntent).map { Numeric(it) }
                .withBootstrap { walletModel.reset() },
            intent(BiometricInputScreen.View::pressDelIntent).map { DelPress },
            intent(BiometricInputScreen.View::backPressed).map { BackPressed },
            intent(BiometricInputScreen.View::pressRestorePinButton).map { RestorePin },
            intent(BiometricInputScreen.View::onBiometricDialogPositiveButton).map { BiometricDialogPositiveButton },
            intent(BiometricInputScreen.View::onBiometricDialogNegativeButton).map { BiometricDialogNegativeButton },
            intent(BiometricInputScreen.View::onReturnFromBiometricEnroll).map { ReturnFromBiometricEnroll },
            intent(BiometricInputScreen.View::onAddBiometryDialogPositiveButton).map { AddBiometryDialogPositiveButton },
            intent(BiometricInputScreen.View::onAddBiometryDialogNegativeButton).map { AddBiometryDialogNegativeButton },
            intent(BiometricInputScreen.View::onAddBiometryDialogDismissed).map { AddBiometryDialogDismissed },
            initBiometricRelay.map { BiometricFace }.withBootstrap {
                // The prompt is offered automatically only for CHECK and RESTORE, and only when
                // the device reports biometry available; the accepted Unit becomes BiometricFace,
                // which opens the prompt.
                if (params.case in arrayOf(BiometricCase.CHECK, BiometricCase.RESTORE) && biometricAuth.verifyAuthAvailable() == BiometricAuth.State.BiometryAuthAvailable) {
                    initBiometricRelay.accept(Unit)
                } else if (params.case == BiometricCase.RESTORE && biometricAuth.verifyAuthAvailable() != BiometricAuth.State.BiometryAuthAvailable) {
                    // RESTORE without available biometry skips the prompt and goes straight to
                    // KDAuthNewFlow; here the router command is invoked at once instead of from a
                    // reducer lambda.
                    router.push(SparRoute.KDAuthNewFlow, RouteContext(params.parent)).invoke()
                }
            },
            // the error is shown for a while before the input starts over
            actionRelay.ofType(BiometricError::class.java).delay(2000L, TimeUnit.MILLISECONDS).map { BiometricReset },
            actionRelay.ofType(RepeatError::class.java).delay(2000L, TimeUnit.MILLISECONDS).map { BiometricRepeat },
            intent(BiometricInputScreen.View::biometricAuth)
                .filter { it.source == BioAuthSource.USER }
                .map { BiometricAuthResult(it.result) },
            intent(BiometricInputScreen.View::biometricAuth)
                .filter { it.source == BioAuthSource.CLEAR_PIN_SCENARIO }
                .map { BiometricAuthClearPinResult(it.result) },
            biometricModel.status().map { status ->
                when (status) {
                    // The model keeps Ok to itself and ends a finished PIN flow with Exit, after it
                    // stored the result: that is the "model ok" the screen reports on.
                    BiometricScreenCommand.Exit -> BiometricModelOk
                    // Both error commands go to reducers that raise pinError and then push the
                    // same action into actionRelay for the delayed follow-up.
                    BiometricScreenCommand.Error -> BiometricError
                    BiometricScreenCommand.RepeatError -> RepeatError
                    // ClearPin clears the typed pin so the next step of the flow starts from empty
                    // input.
                    BiometricScreenCommand.ClearPin -> ClearPin
                    // Whether a dialog actually appears is decided in processShowBiometryDialog.
                    // Any command not listed becomes BiometricStub, which leaves the state
                    // unchanged.
                    BiometricScreenCommand.ShowBiometryDialog -> ShowBiometryDialog
                    is BiometricScreenCommand.BiometricScreenState -> BiometricScreenMessage(MessageState(status.message, status.title))
                    else -> BiometricStub
                }
            }.withBootstrap { initModel() },
        )
    }

    /**
     * The returned lambda, if any, is the side effect and may yield the next action to dispatch.
     */
    override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)

    /**
     * Example: pin "12" plus digit 3 gives count 3 and pin "123". The count is capped at 4, so
     * with "1234" a further digit is cut off by substring and inputPin receives "1234" again.
     */
    override fun processNumeric(previousState: ViewState, action: Numeric): Pair<ViewState, (() -> ScreenAction?)?> =
        // 1. Если pinError != null - не обрабатывать нажатия на цифры до закрытия попапа с ошибкой

        when {
            // pinError stays set until BiometricReset or BiometricRepeat rebuilds the state from
            // createInitialState two seconds after the error.
            previousState.pinError.isNotNull() ->
                previousState to null

            else -> {
                val inputCount = min(previousState.inputPasswordCharCount + 1, 4)
                val newInputValue = (previousState.pin + action.value).substring(0, inputCount)

                // The model receives the whole PIN typed so far on every digit, not just the new
                // digit; its verdict comes back through status().
                val command = {
                    biometricModel.inputPin(newInputValue)
                    Timber.d("Press ${action.value} (count=$inputCount)")
                    null
                }

                // After any digit the PIN is non-empty, so in CHECK the forgot-password text is
                // shown from the first digit on.
                val forgotPasswordText = when (params.case) {
                    BiometricCase.CHECK -> dynamicResourceReader.getTextById(DefaultDynamicTextIds.PASSWORD_BASE_FORGOT)
                    else -> null
                }

                // After a digit newInputValue is never empty, so this yields Visible; the other
                // branches mirror processDelPress.
                val backspaceState = when {
                    newInputValue.isNotEmpty() -> BackspaceState.Visible
                    canUseBiometryForCheck() -> BackspaceState.Biometry
                    else -> BackspaceState.Hidden
                }

                previousState.copy(
                    inputPasswordCharCount = inputCount,
                    pin = newInputValue,
                    backspaceState = backspaceState,
                    forgotPasswordText = forgotPasswordText
                ) to command
            }
        }

    /**
     * The allow dialog is shown only when verifyBiometryOptionUndefined is true; otherwise
     * ForceSuccess ends the flow without asking.
     */
    override fun processShowBiometryDialog(previousState: ViewState, action: ShowBiometryDialog): Pair<ViewState, (() -> ScreenAction?)?> =
        if (biometricAuth.verifyBiometryOptionUndefined()) {
            previousState.copy(isAllowBiometryDialogVisible = true) to null
        } else {
            previousState to actionCommand(ForceSuccess)
        }

    override fun processBiometricDialogPositiveButton(previousState: ViewState, action: BiometricDialogPositiveButton): Pair<ViewState, (() -> ScreenAction?)?> {
        // This checks for BiometryEnrolled or BiometryAuthAvailable. Only in those states is biometry
        // enabled and the flow finished; in any other state the enroll dialog is shown instead.
        val isBiometricEnrolled = biometricAuth.verifyAuthAvailable() in
            arrayOf(BiometricAuth.State.BiometryEnrolled, BiometricAuth.State.BiometryAuthAvailable)

        // Enabling biometry and finishing both happen in the side effect; when not enrolled no
        // command runs and the add-biometry dialog is shown instead.
        val command = when {
            isBiometricEnrolled ->
                ({
                    biometricModel.setAllowBiometric(true)
                    ForceSuccess
                })
            else -> null
        }

        return previousState.copy(
            isAllowBiometryDialogVisible = false,
            isAddBiometryDialogVisible = !isBiometricEnrolled
        ) to command
    }

    /**
     * Handles the return from enrollment. Only BiometryAuthAvailable counts here, while the
     * positive button also accepts BiometryEnrolled; either way the flow ends with ForceSuccess,
     * and biometry is allowed only when it is available.
     */
    override fun processReturnFromBiometricEnroll(previousState: ViewState, action: ReturnFromBiometricEnroll): Pair<ViewState, (() -> ScreenAction?)?> {
        val isBiometricEnrolled = biometricAuth.verifyAuthAvailable() == BiometricAuth.State.BiometryAuthAvailable

        val command = {
            if (isBiometricEnrolled) {
                biometricModel.setAllowBiometric(true)
            }

            ForceSuccess
        }

        return previousState to command
    }

    /**
     * Declining stores biometry as not allowed and still finishes the flow.
     */
    override fun processBiometricDialogNegativeButton(previousState: ViewState, action: BiometricDialogNegativeButton): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isAllowBiometryDialogVisible = false) to {
            biometricModel.setAllowBiometric(false)
            ForceSuccess
        }

    /**
     * Only hides the dialog: no command runs and no result is pushed.
     */
    override fun processAddBiometryDialogDismissed(previousState: ViewState, action: AddBiometryDialogDismissed): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isAddBiometryDialogVisible = false) to null

    /**
     * Skipping enrollment finishes the flow without changing whether biometry is allowed.
     */
    override fun processAddBiometryDialogNegativeButton(previousState: ViewState, action: AddBiometryDialogNegativeButton): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isAddBiometryDialogVisible = false) to actionCommand(ForceSuccess)

    /**
     * openBiometrySetting is a one-time signal to the view; the return is handled by
     * processReturnFromBiometricEnroll.
     */
    override fun processAddBiometryDialogPositiveButton(previousState: ViewState, action: AddBiometryDialogPositiveButton): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            isAddBiometryDialogVisible = false,
            openBiometrySetting = Oneshot(Unit)
        ) to null

    /**
     * Results of prompts started with CLEAR_PIN_SCENARIO, that is for any case other than CHECK.
     * Success restarts the model on the switch-on PIN flow so a new PIN can be set, Cancel and
     * Error hand over to KDAuthNewFlow, and other results change nothing. Each handled branch ends
     * with ClearBioAuth.
     */
    override fun processBiometricAuthClearPinResult(previousState: ViewState, action: BiometricAuthClearPinResult): Pair<ViewState, (() -> ScreenAction?)?> =
        when (action.result) {
            is BioAuthResult.Success -> previousState to {
                biometricModel.init()
                biometricModel.startSwitchOnPin()
                ClearBioAuth
            }

            is BioAuthResult.Cancel ->
                with(router) {
                    // push only builds the navigation command; it runs inside the side-effect
                    // lambda, after the state has been returned.
                    val command = push(SparRoute.KDAuthNewFlow, RouteContext(params.parent))

                    previousState to {
                        command.invoke()
                        ClearBioAuth
                    }
                }

            BioAuthResult.Error ->
                with(router) {
                    val command =
                        push(SparRoute.KDAuthNewFlow, RouteContext(params.parent))
                    previousState to {
                        command.invoke()
                        ClearBioAuth
                    }
                }

            else -> previousState to null
        }

    /**
     * Results of prompts started with USER source, which only CHECK uses. Success reports an Ok
     * with BIOMETRY type and leaves the state as is; any other result is shown as an error message
     * while the PIN pad stays usable.
     */
    override fun processBiometricAuthResult(previousState: ViewState, action: BiometricAuthResult): Pair<ViewState, (() -> ScreenAction?)?> {
        if (action.result is BioAuthResult.Success) {
            return previousState to {
                biometricModel.pushResult(BiometricResult.Ok(params.case, BiometricType.BIOMETRY))
                null
            }
        }

        return previousState.copy(
            messageState = previousState.messageState.copy(
                message = when (action.result) {
                    is BioAuthResult.Success -> {
                        Message.Normal("Success")
                    }
                    is BioAuthResult.Error -> {
                        Message.Error("Error")
                    }
                    is BioAuthResult.Fail -> {
                        Message.Error("Error")
                    }
                    is BioAuthResult.Cancel -> {
                        Message.Error("Cancel")
                    }
                }
            )
        ) to actionCommand()
    }

    /**
     * Shows the message and title the model sent in a BiometricScreenState.
     */
    override fun processBiometricScreenMessage(
        previousState: ViewState,
        action: BiometricScreenMessage
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            messageState = action.state,
        ) to actionCommand()
    }

    /**
     * If the previous route is one of the two listed, back returns to the root instead of one
     * step; the route paths are compared with previousRouteName().
     */
    override fun processBackPressed(previousState: ViewState, action: BackPressed): Pair<ViewState, (() -> ScreenAction?)?> =
        with(router) {
            val routeNames = arrayOf(SparRoute.KDConfirmAuth("", null).path, SparRoute.KDUpRead().path)
            val commandPop = if (previousRouteName() in routeNames) {
                popToRoot()
            } else {
                pop()
            }
            previousState to {
                commandPop()
                null
            }
        }

    /**
     * startBioAuth carries the source that the result will report back, so the view's
     * biometricAuth intent can be split between the two result handlers. ClearBioAuth follows at
     * once so the request is emitted only once.
     */
    override fun processBiometricFace(previousState: ViewState, action: BiometricFace): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            startBioAuth = Oneshot(
                when (params.case) {
                    BiometricCase.CHECK -> BioAuthSource.USER
                    else -> BioAuthSource.CLEAR_PIN_SCENARIO
                }
            )
        ) to actionCommand(ClearBioAuth)

    /**
     * Resets the request so it is not carried into later states.
     */
    override fun processClearBioAuth(previousState: ViewState, action: ClearBioAuth): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            startBioAuth = Oneshot(null)
        ) to null

    /**
     * Keeps the message and backspace state; only the typed digits are dropped.
     */
    override fun processClearPin(previousState: ViewState, action: ClearPin): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(inputPasswordCharCount = 0, pin = "") to null

    /**
     * With an empty PIN the key starts the biometric prompt, whatever backspaceState says;
     * otherwise one digit is removed, e.g. count 3 and "123" give count 2 and "12". The model is
     * not told about deletions.
     */
    override fun processDelPress(previousState: ViewState, action: DelPress): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.pin.length) {
            0 -> previousState to actionCommand(BiometricFace)
            else -> {
                val inputCount = max(0, previousState.inputPasswordCharCount - 1)
                val newInputValue = previousState.pin.substring(0, inputCount)

                previousState.copy(
                    inputPasswordCharCount = inputCount,
                    pin = newInputValue,
                    backspaceState = when {
                        newInputValue.isNotEmpty() -> BackspaceState.Visible
                        canUseBiometryForCheck() -> BackspaceState.Biometry
                        else -> BackspaceState.Hidden
                    },
                    forgotPasswordText = when {
                        newInputValue.isNotEmpty() && params.case == BiometricCase.CHECK -> dynamicResourceReader.getTextById(DefaultDynamicTextIds.PASSWORD_BASE_FORGOT)
                        else -> null
                    }
                ) to actionCommand()
            }
        }

    /**
     * Marks the error, then replays BiometricError through actionRelay; two seconds later it
     * arrives as BiometricReset and the model flow restarts from the beginning.
     */
    override fun processBiometricError(previousState: ViewState, action: BiometricError): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            pinError = Oneshot(Unit)
        ) to {
            actionRelay.accept(BiometricError)
            null
        }

    /**
     * Same pattern as processBiometricError, but the replay becomes BiometricRepeat, which clears
     * the screen without restarting the model.
     */
    override fun processRepeatError(previousState: ViewState, action: RepeatError): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState.copy(
            pinError = Oneshot(Unit)
        ) to {
            actionRelay.accept(RepeatError)
            null
        }

    /**
     * Clears input and error like a reset but leaves the model in its current step, showing the
     * password-change title and description as the message.
     */
    override fun processBiometricRepeat(previousState: ViewState, action: BiometricRepeat): Pair<ViewState, (() -> ScreenAction?)?> {
        val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_TITLE)
        val description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_CHANGE_DESCRIPTION)

        return createInitialState().copy(
            messageState = MessageState(Message.Normal(description), title)
        ) to null
    }

    override fun processBiometricStub(previousState: ViewState, action: BiometricStub): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to actionCommand()

    /**
     * Both the screen and the model start over; initModel runs in the side effect, after the fresh
     * state is returned.
     */
    override fun processBiometricReset(previousState: ViewState, action: BiometricReset): Pair<ViewState, (() -> ScreenAction?)?> =
        createInitialState() to {
            initModel()
            null
        }

    /**
     * This result carries no BiometricType, unlike the PIN and BIOMETRY results; it ends the flow
     * after a dialog choice, a skip or a stored biometry option.
     */
    override fun processForceSuccess(previousState: ViewState, action: ForceSuccess): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to {
            biometricModel.pushResult(BiometricResult.Ok(params.case))
            null
        }

    /**
     * Runs after the model sends Exit, tagging the result as obtained by PIN.
     */
    override fun processBiometricModelOk(previousState: ViewState, action: BiometricModelOk): Pair<ViewState, (() -> ScreenAction?)?> =
        previousState to {
            biometricModel.pushResult(BiometricResult.Ok(params.case, BiometricType.PIN))

            null
        }

    /**
     * Opens the RESTORE variant of this screen with pushReplacement; that instance decides between
     * the prompt and KDAuthNewFlow in its own bootstrap.
     */
    override fun processRestorePin(previousState: ViewState, action: RestorePin): Pair<ViewState, (() -> ScreenAction?)?> =
        with(router) {
            val command =
                pushReplacement(SparRoute.KDBiometry(BiometricCase.RESTORE), RouteContext(params.parent))

            previousState to {
                command.invoke()
                null
            }
        }
}
