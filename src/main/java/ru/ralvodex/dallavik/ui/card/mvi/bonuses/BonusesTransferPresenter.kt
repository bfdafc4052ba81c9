/*
 * Drives the bonus transfer screen. It loads the profile and the transfer history, then runs a
 * multi-step transfer dialog. The dialog is kept in ViewState as a stack of Step values: recipient
 * number, then bonus amount, then a confirmation info step, then an optional SMS code step, then a
 * success or error info step. Each process method turns the previous state and one ScreenAction
 * into a new state plus an optional command. Model calls such as checkContact, sendTransfer and
 * confirmTransfer run inside those commands. Their result streams come back as actions, and most
 * handlers apply them only when the top step has the type they expect, otherwise returning the
 * state unchanged.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import com.redmadrobot.inputmask.helper.Mask
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferMethod
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds.*
import ru.ralvodex.dallavik.domain.entities.toLocalDateTime
import ru.ralvodex.dallavik.domain.profile.BonusesTransferModel
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.shared.accounts.toNormalizedPhone
import ru.ralvodex.dallavik.lib.analytics.Event.EVENT_BONUS_TRANSFER_START
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen.View
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferScreen.ViewState
import ru.ralvodex.dallavik.ui.card.mvi.utils.formatAnyBalance
import ru.ralvodex.dallavik.ui.card.mvi.utils.formatTransfersBonuses
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.getFormattedString
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber

/**
 * Presenter and ActionReceiver in one. The process methods below are the receiver side, and
 * actionsReducer routes actions to them. The router, the models and the analytics service are used
 * only from inside those methods or their commands.
 */
class BonusesTransferPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val profileModel: ProfileModel,
    private val bonusesTransferModel: BonusesTransferModel,
    private val analyticsService: AnalyticsService,
    internal val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(
    schedulers = schedulers
), ActionReceiver {

    /**
     * The dialog starts closed with an empty step stack and no profile. isTransfersEmpty starts
     * true and only changes when a transfers state arrives. The edit and FAQ texts are read once
     * from dynamicResourceReader when the state is created; no later action changes them.
     */
    override fun createInitialState() =
        ViewState(
            amount = 0f,
            cardIsEnabled = false,
            bonusesTransfers = emptyList(),
            isLoading = false,
            snack = null,
            infoSnack = null,
            openContacts = false,
            isTransfersEmpty = true,
            dialogIsShowing = false,
            transferBonusesDialogStack = emptyList(),
            profile = null,
            editTitle = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_TITLE),
            editBonus = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_BONUS),
            bonusesHistory = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_HISTORY),
            editButtonText = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_BUTTON_CHANGE),
            faqPhone = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_RECIPIENT_PHONE),
            faqCard = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_RECIPIENT_CARD),
            faqRetry = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_CODE_RETRY)
        )


    /**
     * Hands each action to actionsReducer, which is built below with this presenter as its
     * ActionReceiver. Every process method returns the new state paired with an optional function
     * that may yield a follow-up ScreenAction; null means no side effect.
     */
    override fun reduceViewState(previousState: ViewState, action: ScreenAction) =
        actionsReducer.reduce(previousState, action)

    /**
     * Merges model result streams and view events into a single list of ScreenAction sources.
     * Every model state passes through mapErrorMessage with resourceReader first. That is why
     * later handlers can pick a branch by comparing the error text with the unknown_error string.
     * The profile and transfers streams are paired with withBootstrap blocks that call
     * refreshProfile(fromCache = false) and fetchTransfers. onSmsCode and onDialogCodeInput both
     * produce DialogCodeInput through withLatestFrom, so code input that arrives before any
     * sendTransferState content is dropped. onCodeStep uses switchMap, so each new emission
     * restarts the one-second interval from zero.
     */
    override fun createIntents() =
        listOf(
            profileModel.profileState
                .map { it.mapErrorMessage(resourceReader) }
                .map { ScreenAction.UpdateProfileState(it) }
                .withBootstrap { profileModel.refreshProfile(fromCache = false) },

            bonusesTransferModel
                .checkContactState
                .map { it.mapErrorMessage(resourceReader) }
                .map { ScreenAction.CheckContactState(it) },

            bonusesTransferModel
                .transfers
                .map { it.mapErrorMessage(resourceReader) }
                .map { ScreenAction.TransfersState(it) }
                .withBootstrap { bonusesTransferModel.fetchTransfers() },


            bonusesTransferModel
                .sendTransferState
                .map { it.mapErrorMessage(resourceReader) }
                .map { ScreenAction.SendTransfersState(it) },

            bonusesTransferModel
                .resendCodeState
                .map { it.mapErrorMessage(resourceReader) }
                .map { ScreenAction.ResendCodeState(it) },

            bonusesTransferModel
                .confirmTransferState
                .map { it.mapErrorMessage(resourceReader) }
                .map { ScreenAction.ConfirmTransferState(it) },

            intent(View::onBackPressed)
                .map { ScreenAction.BackPressed },

            intent(View::onDialogCodeDigitRemove)
                .map { ScreenAction.DialogDigitRemoved },

            intent(View::onConfirmButton)
                .map { ScreenAction.ConfirmButtonPressed },

            intent(View::onDialogCodeSmsResend)
                .map { ScreenAction.DialogSmsResend },

            intent(View::onSmsReceived)
                .map { ScreenAction.SmsReceived(it) },

            intent(View::onContactPick)
                .map { ScreenAction.OnContactPick },

            intent(View::onDialogNumberChanged)
                .map { (number, isComplete) -> ScreenAction.DialogNumberChanged(number, isComplete) },

            intent(View::onDialogNumberTabChanged)
                .map { ScreenAction.DialogNumberTabChanged(it) },

            intent(View::onSmsCode)
                .withLatestFrom(
                    bonusesTransferModel.sendTransferState.filter { it.isContent },
                    BiFunction { code, success -> ScreenAction.DialogCodeInput(code, success.content?.transferId) }
                ),

            intent(View::onDialogBonusInput)
                .map { ScreenAction.DialogBonusAmountInput(it) },

            intent(View::onDialogConfirmButton)
                .map { ScreenAction.DialogConfirmButtonPressed },

            // ticks once per second while the sms code timer runs
            intent(View::onCodeStep)
                .switchMap { Observable.interval(1, TimeUnit.SECONDS) }
                .map { ScreenAction.UpdateSmsTimeoutState(it) },

            intent(View::onDialogBackPressed)
                .map { ScreenAction.DialogBackPressed },

            intent(View::onDialogAdditionalButton)
                .map { ScreenAction.DialogAdditionalButtonPressed },

            intent(View::onClearSnack)
                .map { ScreenAction.ClearSnack },

            intent(View::onTransferDialogDismissed)
                .map { ScreenAction.DialogDismissed },

            intent(View::onPhoneNumberPicked)
                .map { ScreenAction.PhoneNumberPicked(it) },

            intent(View::onDialogCodeInput)
                .withLatestFrom(
                    bonusesTransferModel.sendTransferState
                        .filter { it.content != null }
                        .map { it.content!! },
                    BiFunction { code, result -> ScreenAction.DialogCodeInput(code, result.transferId) }
                )
        )

    /**
     * Builds the reducer with this presenter as the receiver of every process call.
     * reduceViewState depends on this field, so it must stay set up before any action is reduced.
     */
    val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun processBackPressed(
        previousState: ViewState,
        action: ScreenAction.BackPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepInfo -> {
                // Safe to cast, because the when branch already matched a StepInfo on top of the
                // stack.
                val stepInfo = previousState.transferBonusesDialogStack.last() as Step.StepInfo
                // An Error or Success info step closes the whole dialog at once instead of going
                // back one step. The profile and the history are then refreshed, because a
                // transfer may have changed the balance.
                if (stepInfo.infoType == Step.StepInfo.InfoType.Error || stepInfo.infoType == Step.StepInfo.InfoType.Success) {
                    Pair(
                        previousState.copy(
                            dialogIsShowing = false,
                            transferBonusesDialogStack = listOf()
                        ),
                        command {
                            // Both refresh calls run inside the command, not during reduction, so
                            // the reducer itself stays free of model calls.
                            profileModel.refreshProfile(fromCache = false)
                            bonusesTransferModel.fetchTransfers()
                        }
                    )
                } else {
                    // For any other info step, such as Confirmation, back removes only the top
                    // step. For example, a stack [Number, Bonus, Confirmation] becomes [Number,
                    // Bonus], and the dialog shows the amount step again.
                    if (previousState.transferBonusesDialogStack.size > 1) {
                        Pair(
                            previousState.copy(
                                transferBonusesDialogStack = previousState.transferBonusesDialogStack.dropLast(
                                    1
                                )
                            ),
                            null
                        )
                    } else if (previousState.transferBonusesDialogStack.size == 1) {
                        // With a single step left, back closes the dialog and empties the stack
                        // rather than leaving an empty dialog open.
                        Pair(
                            previousState.copy(
                                dialogIsShowing = false,
                                transferBonusesDialogStack = listOf()
                            ),
                            null
                        )
                    } else {
                        // router.pop() is called here only to obtain the navigation function. The
                        // screen is actually left when the command runs and invokes popCommand.
                        val popCommand = router.pop()
                        Pair(
                            previousState,
                            command { popCommand() }
                        )
                    }
                }
            }
            else -> {
                // Every non-info top step, or no step at all, follows the same three-way rule:
                // drop the top step if there are several, close the dialog if there is one, and
                // leave the screen if the stack is empty.
                if (previousState.transferBonusesDialogStack.size > 1) {
                    Pair(
                        previousState.copy(
                            transferBonusesDialogStack = previousState.transferBonusesDialogStack.dropLast(
                                1
                            )
                        ),
                        null
                    )
                } else if (previousState.transferBonusesDialogStack.size == 1) {
                    // Closing the dialog after the only step does not refresh the profile or the
                    // transfers, unlike closing from an Error or Success info step.
                    Pair(
                        previousState.copy(
                            dialogIsShowing = false,
                            transferBonusesDialogStack = listOf()
                        ),
                        null
                    )
                } else {
                    // An empty stack means the dialog is not open, so screen-level back navigation
                    // goes through the router. The state is returned unchanged.
                    val popCommand = router.pop()
                    Pair(
                        previousState,
                        command { popCommand() }
                    )
                }
            }
        }


    override fun processConfirmButtonPressed(
        previousState: ViewState,
        action: ScreenAction.ConfirmButtonPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The analytics event is sent immediately while reducing, not inside a command, so it
        // fires once for every ConfirmButtonPressed action.
        analyticsService.sendEvent(EVENT_BONUS_TRANSFER_START)
        // The first dialog step opens on tab 1 with the eight-digit card mask. The phone tab and
        // its mask are only selected later through a tab change or a picked contact. number starts
        // as null, and the StepInfo branch of processDialogConfirmButtonPressed treats a null
        // number as nothing to send.
        val editNumber = Step.StepNumber(
            title = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_RECIPIENT_TITLE).toString(),
            description = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_RECIPIENT_DESCRIPTION)
                .toString(),
            button = dynamicResourceReader.getTextById(BONUSCHANGE_BASE_BUTTON_NEXT).toString(),
            faqDescription = null,
            isCompleted = false,
            isEmptyError = true,
            dialogIsError = true,
            isLoading = false,
            selectedTab = 1,
            mask = "[0000] [0000]",
            number = null
        )
        // The step is appended to the existing stack, not put in place of it, and the dialog is
        // marked as showing.
        return Pair(
            previousState.copy(
                dialogIsShowing = true,
                transferBonusesDialogStack = previousState.transferBonusesDialogStack.appendStep(
                    editNumber
                )
            ),
            null
        )
    }

    override fun processDialogNumberChanged(
        previousState: ViewState,
        action: ScreenAction.DialogNumberChanged
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepNumber -> {
                // Cast is guarded by the StepNumber branch. Number edits arriving while any other
                // step is on top are ignored.
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepNumber
                // The mask follows the selected tab: tab 0 uses the phone mask and every other tab
                // uses the card mask. The raw input is re-formatted on each change, so the stored
                // number is always the masked text.
                val mask =
                    if (currentStep.selectedTab == 0) Mask("{+998} ([00]) [000]-[00]-[00]") else Mask(
                        "[0000] [0000]"
                    )
                // isCompleted comes straight from the view's own completeness flag, which keeps
                // the button state in step with the mask input. isEmptyError is set to true on
                // every change.
                Pair(
                    previousState.copy(
                        transferBonusesDialogStack = previousState.transferBonusesDialogStack.replaceLastStep(
                            currentStep.copy(
                                isEmptyError = true,
                                isCompleted = action.isComplete,
                                number = mask.getFormattedString(action.number)
                            )
                        )
                    ),
                    null
                )
            }
            else -> Pair(
                previousState,
                null
            )
        }


    override fun processDialogNumberTabChanged(
        previousState: ViewState,
        action: ScreenAction.DialogNumberTabChanged
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepNumber -> {
                // Switching tabs resets the step. The number is cleared and isCompleted becomes
                // false, so a number typed for one tab is never carried over to the other tab's
                // mask.
                val currentStep = previousState.transferBonusesDialogStack.last()
                // The mask string stored on the step must match the one processDialogNumberChanged
                // builds from selectedTab; both use the same two literals.
                val string = if (action.position == 0) {
                    "{+998} ([00]) [000]-[00]-[00]"
                } else {
                    "[0000] [0000]"
                }
                Pair(
                    previousState.copy(
                        transferBonusesDialogStack = previousState
                            .transferBonusesDialogStack
                            .replaceLastStep(
                                (currentStep as Step.StepNumber)
                                    .copy(
                                        selectedTab = action.position,
                                        mask = string,
                                        number = "",
                                        isCompleted = false,
                                        faqDescription = if (action.position == 0) {
                                            // Only the phone tab (position 0) gets the extra FAQ
                                            // text about finding a phone. The card tab clears it
                                            // to null.
                                            dynamicResourceReader
                                                .getTextById(BONUSCHANGE_BASE_RECIPIENT_PHONE_FIND)
                                                .toString()
                                        } else {
                                            // null removes the FAQ hint when the user moves back
                                            // to the card tab.
                                            null
                                        }
                                    )
                            )
                    ),
                    null
                )
            }
            else -> Pair(
                previousState,
                null
            )
        }

    override fun processPhoneNumberPicked(
        previousState: ViewState,
        action: ScreenAction.PhoneNumberPicked
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepNumber -> {
                // The picked contact is applied only while a number step is on top; otherwise the
                // pick is ignored with no snack.
                val currentStep = previousState.transferBonusesDialogStack.last()
                // A 12-digit number starting with 998 gets a leading "+". For example,
                // "998901234567" becomes "+998901234567". Any other number shows an error snack
                // and leaves the step unchanged.
                var number = action.number
                // Both conditions are required. For example, "998901234567" passes, while
                // "901234567" (9 digits) or "+998901234567" (13 characters) falls through to the
                // error snack.
                if (number.length == 12 && number.startsWith("998")) {
                    // The prefixed number is stored as-is and is not passed through the mask
                    // formatter. The step is forced onto tab 0 with the phone mask and marked
                    // completed, so the user can continue right away even if the card tab was
                    // selected.
                    number = "+$number"
                    Pair(
                        previousState.copy(
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .replaceLastStep(
                                    (currentStep as Step.StepNumber)
                                        .copy(
                                            selectedTab = 0,
                                            number = number,
                                            isCompleted = true,
                                            mask = "{+998} ([00]) [000]-[00]-[00]"
                                        )
                                )
                        ),
                        null
                    )
                } else {
                    // An unusable number only shows the error snack. The step, including any
                    // number already typed, stays as it was.
                    Pair(
                        previousState.copy(
                            snack = Oneshot(
                                dynamicResourceReader.getTextById(
                                    SNACKS_BONUSCHANGE_ERROR_PHONE
                                ).toString()
                            )
                        ),
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }


    override fun processDialogDigitRemoved(
        previousState: ViewState,
        action: ScreenAction.DialogDigitRemoved
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepSms -> {
                // Removing a digit only applies to the SMS step on top. A null code leaves the
                // state untouched.
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepSms
                val code = currentStep.code
                if (code != null) {
                    // dropLast(1) on an empty code returns an empty string, so repeated presses
                    // stay at "". isCodeCorrect is reset to true, which clears any wrong-code mark
                    // from an earlier failed confirmation.
                    val code1 = code.dropLast(1)
                    Pair(
                        previousState.copy(
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .replaceLastStep(
                                    currentStep.copy(
                                        code = code1,
                                        isCodeCorrect = true
                                    )
                                )
                        ),
                        null
                    )
                } else {
                    Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }

    override fun processSmsReceived(
        previousState: ViewState,
        action: ScreenAction.SmsReceived
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepSms -> {
                // An SMS code read from a message replaces the typed code completely. It does not
                // start confirmation by itself; only processDialogCodeInput calls confirmTransfer.
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepSms
                Pair(
                    previousState.copy(
                        transferBonusesDialogStack = previousState
                            .transferBonusesDialogStack
                            .replaceLastStep(
                                currentStep.copy(
                                    code = action.code
                                )
                            )
                    ),
                    null
                )
            }
            else -> Pair(
                previousState,
                null
            )
        }

    /**
     * Resets the flag that processDialogAdditionalButtonPressed sets, so openContacts acts as a
     * one-time request to open the contact picker rather than a lasting state.
     */
    override fun processOnContactPick(
        previousState: ViewState,
        action: ScreenAction.OnContactPick
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState.copy(
                openContacts = false
            ),
            null
        )

    override fun processDialogCodeInput(
        previousState: ViewState,
        action: ScreenAction.DialogCodeInput
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepSms -> {
                // Cast guarded by the StepSms branch. Digits typed while another step is on top
                // are dropped.
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepSms
                val code = currentStep.code
                if (code != null) {
                    // Each input event appends its text to the stored code. For example, "12" plus
                    // "3" gives "123", and the state is updated but nothing is sent.
                    val inputVal = code + action.code
                    val state = previousState.copy(
                        transferBonusesDialogStack = previousState
                            .transferBonusesDialogStack
                            .replaceLastStep(
                                currentStep.copy(
                                    code = inputVal
                                )
                            )
                    )
                    // Confirmation starts only when the combined code is exactly four characters
                    // and a transferId came with the action. That id is taken from the latest
                    // sendTransferState content, not from the SMS step. For example, "123" plus
                    // "4" gives "1234" and confirmTransfer is called. Input that makes the code
                    // longer than four characters is stored but never sent.
                    if (inputVal.length == 4 && action.transferId != null) {
                        Pair(
                            state,
                            command {
                                bonusesTransferModel.confirmTransfer(action.transferId, inputVal)
                            }
                        )
                    } else {
                        Pair(
                            state,
                            null
                        )
                    }
                } else {
                    // A null code on the SMS step means input is not accepted. The step created in
                    // processSendTransfersState starts with "", so input is normally taken.
                    Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }


    /**
     * What the secondary dialog button does depends on the top step. On the number step it asks
     * the view to open contacts. On an Error info step it leaves for the feedback screen. Anywhere
     * else it does nothing.
     */
    override fun processDialogAdditionalButtonPressed(
        previousState: ViewState,
        action: ScreenAction.DialogAdditionalButtonPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepNumber -> Pair(
                previousState.copy(
                    openContacts = true
                ),
                null
            )
            is Step.StepInfo -> {
                // Cast guarded by the StepInfo branch.
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepInfo
                // Only the Error info step has a second button action. Confirmation and Success
                // info steps ignore it.
                if (currentStep.infoType == Step.StepInfo.InfoType.Error) {
                    val state = previousState.copy(
                        dialogIsShowing = false,
                        transferBonusesDialogStack = listOf()
                    )
                    // The dialog is closed and its stack cleared in the same state that carries
                    // the push command, so the dialog is not left open behind the pushed route.
                    val pushCommand = router.push(SparRoute.AuthorizedSendMessage())
                    Pair(
                        state,
                        command { pushCommand() }
                    )
                } else {
                    Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }


    /**
     * Handles the result of confirmTransfer. Results are applied only while an SMS step is on top;
     * if the dialog was closed or moved on, they are ignored.
     */
    override fun processConfirmTransferState(
        previousState: ViewState,
        action: ScreenAction.ConfirmTransferState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepSms -> {
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepSms
                when {
                    // While confirmation is running, the SMS step shows its loading state. It is
                    // cleared again on every error path and replaced on success.
                    action.state.isLoading -> Pair(
                        previousState.copy(
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .replaceLastStep(
                                    currentStep.copy(
                                        isLoading = true
                                    )
                                )
                        ),
                        null
                    )
                    // Errors are split by text. An error equal to the unknown_error string shows a
                    // full error info step, while any other mapped message shows as a snack with
                    // the code marked wrong.
                    action.state.isError -> if (action.state.error
                            .equals(resourceReader.getString(R.string.unknown_error))
                    ) {
                        // The SMS step is kept below the new Error info step, with loading off and
                        // the resend timer at 0. Back from the Error step closes the whole dialog
                        // through processBackPressed.
                        Pair(
                            previousState.copy(
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .replaceLastStep(
                                        currentStep.copy(
                                            isLoading = false,
                                            resendTimer = 0L
                                        )
                                    )
                                    .appendStep(
                                        createInfoStep(
                                            title = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_ERROR_TITLE
                                            ).toString(),
                                            infoType = Step.StepInfo.InfoType.Error,
                                            button = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_BUTTON_RETRY
                                            ).toString(),
                                            secondButton = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_ERROR_FEEDBACK
                                            ).toString(),
                                            description = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_BUTTON_RETRY
                                            ).toString(),
                                            dialogIsError = false,
                                            result = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_ERROR_SUBTITLE
                                            ).toString()
                                        )
                                    )
                            ),
                            null
                        )
                    } else {
                        // A known error, such as a rejected code, keeps the user on the SMS step.
                        // isCodeCorrect becomes false, and processDialogDigitRemoved sets it back
                        // to true on the next deletion.
                        Pair(
                            previousState.copy(
                                snack = Oneshot(action.state.error),
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .replaceLastStep(
                                        currentStep.copy(
                                            isLoading = false,
                                            isCodeCorrect = false
                                        )
                                    )
                            ),
                            null
                        )
                    }
                    // On success the SMS step is replaced by the Success info step, so back or the
                    // main button closes the dialog and refreshes data.
                    action.state.isContent -> {
                        // If content or its balance is null, the fallback is 0f, and its toString
                        // puts "0.0" into the description.
                        Pair(
                            previousState.copy(
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .replaceLastStep(
                                        createInfoStep(
                                            title = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_SUCCESS_TITLE
                                            ).toString(),
                                            infoType = Step.StepInfo.InfoType.Success,
                                            button = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_BUTTON_SUCCESS
                                            ).toString(),
                                            description = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_SUCCESS_DESCRIPTION, "%s",
                                                (action.state.content?.balance?.formatAsMoney()
                                                    ?: 0f).toString()
                                            ).toString(),
                                            result = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_SUCCESS_DONE
                                            ).toString()
                                        )
                                    )
                            ),
                            null
                        )
                    }
                    else -> Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(previousState, null)
        }


    /**
     * Handles the result of sendTransfer, started from the Confirmation info step. The branch
     * accepts any StepInfo on top, not just Confirmation.
     */
    override fun processSendTransfersState(
        previousState: ViewState,
        action: ScreenAction.SendTransfersState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepInfo -> {
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepInfo
                when {
                    // Marks the info step on top as loading while the transfer request runs.
                    action.state.isLoading -> {
                        Pair(
                            previousState.copy(
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .replaceLastStep(
                                        currentStep.copy(
                                            isLoading = true
                                        )
                                    )
                            ),
                            null
                        )
                    }
                    // The split is the same as in processConfirmTransferState: the unknown_error
                    // text gives a full Error info step, and any other text gives a snack.
                    action.state.isError -> {
                        if (action.state.error == resourceReader.getString(R.string.unknown_error)) {
                            // The Error step is appended above the confirmation step, which stays
                            // in the stack unchanged.
                            Pair(
                                previousState.copy(
                                    transferBonusesDialogStack = previousState
                                        .transferBonusesDialogStack
                                        .appendStep(
                                            createInfoStep(
                                                title = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_ERROR_TITLE
                                                ).toString(),
                                                infoType = Step.StepInfo.InfoType.Error,
                                                button = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_BUTTON_RETRY
                                                ).toString(),
                                                secondButton = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_ERROR_FEEDBACK
                                                ).toString(),
                                                description = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_BUTTON_RETRY
                                                ).toString(),
                                                dialogIsError = false,
                                                result = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_ERROR_SUBTITLE
                                                ).toString()
                                            )
                                        )
                                ),
                                null
                            )
                        } else {
                            // The confirmation step is reset to not loading and not completed, and
                            // the error text is shown as a snack, so the user can press the button
                            // again.
                            Pair(
                                previousState.copy(
                                    transferBonusesDialogStack = previousState
                                        .transferBonusesDialogStack
                                        .replaceLastStep(
                                            currentStep.copy(
                                                isLoading = false,
                                                isCompleted = false
                                            )
                                        ),
                                    snack = Oneshot(action.state.error)
                                ),
                                null
                            )
                        }
                    }
                    // On success the confirmation step is marked completed and kept in the stack.
                    // The next step depends on whether the server waits for an SMS code.
                    action.state.isContent -> {
                        Pair(
                            previousState.copy(
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .replaceLastStep(
                                        currentStep.copy(
                                            isLoading = false,
                                            isCompleted = true
                                        )
                                    )
                                    .appendStep(
                                        if (action.state.content?.waitingConfirm == true) {
                                            // The SMS step starts with an empty code, so digits
                                            // are appended from the first one onward. Its
                                            // resendTimer is 0 and its transferId comes from the
                                            // send result; processDialogSmsResend later reads that
                                            // id.
                                            Step.StepSms(
                                                phoneNumber = previousState.profile?.phone?.let {
                                                    // The phone shown is the profile's own phone,
                                                    // formatted with the phone mask, not the recipient
                                                    // number. Without a profile phone it is an empty
                                                    // string.
                                                    Mask("{+998} ([00]) [000]-[00]-[00]").getFormattedString(it)
                                                } ?: "",
                                                faqDescription = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_CODE_DESCRIPTION
                                                ).toString(),
                                                button = null,
                                                secondButton = null,
                                                isCompleted = false,
                                                isEmptyError = false,
                                                dialogIsError = false,
                                                isLoading = false,
                                                isResendLoading = false,
                                                resendTimer = 0L,
                                                code = "",
                                                transferId = action.state.content?.transferId,
                                                isCodeCorrect = true
                                            )
                                        } else {
                                            // When no confirmation is needed, the transfer is done
                                            // and a Success info step follows directly. It uses
                                            // the same texts and the same "0.0" balance fallback
                                            // as the confirmed path.
                                            createInfoStep(
                                                title = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_SUCCESS_TITLE
                                                ).toString(),
                                                infoType = Step.StepInfo.InfoType.Success,
                                                button = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_BUTTON_SUCCESS
                                                ).toString(),
                                                description = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_SUCCESS_DESCRIPTION, "%s",
                                                    (action.state.content?.balance?.formatAsMoney()
                                                        ?: 0f).toString()
                                                ).toString(),
                                                result = dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_SUCCESS_DONE
                                                ).toString()
                                            )
                                        }
                                    )
                            ),
                            null
                        )
                    }
                    else -> Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }


    /**
     * Handles the result of checkContact, started from the number step. It only applies while that
     * step is on top.
     */
    override fun processCheckContactState(
        previousState: ViewState,
        action: ScreenAction.CheckContactState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepNumber -> {
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepNumber
                when {
                    // Shows loading on the number step while the recipient is being checked.
                    action.state.isLoading -> Pair(
                        previousState.copy(
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .replaceLastStep(
                                    currentStep.copy(
                                        isLoading = true
                                    )
                                )
                        ),
                        null

                    )
                    // A failed check shows the error as a snack and marks the number step not
                    // completed. It does not use the unknown_error split that the send and confirm
                    // handlers use.
                    action.state.isError -> {
                        Pair(
                            previousState.copy(
                                snack = Oneshot(action.state.error),
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .replaceLastStep(
                                        currentStep.copy(
                                            isLoading = false,
                                            isCompleted = false
                                        )
                                    )
                            ),
                            null
                        )
                    }
                    // A valid recipient marks the number step completed and appends the amount
                    // step. The number step stays in the stack, so later steps can still read its
                    // number and tab.
                    action.state.isContent -> {
                        Pair(
                            previousState.copy(
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .replaceLastStep(
                                        currentStep.copy(
                                            isLoading = false,
                                            isCompleted = true
                                        )
                                    )
                                    .appendStep(
                                        Step.StepBonus(
                                            title = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_BONUS_AMOUNT
                                            ).toString(),
                                            description = if (currentStep.selectedTab == 0) {
                                                // The question text ends with the masked number and
                                                // a "?". For example, a card number "1234 5678"
                                                // gives the card description text, a space, then
                                                // "1234 5678?".
                                                dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_TRANSFER_PHONE_DESCRIPTION
                                                ).toString() + " " + currentStep.number + "?"
                                            } else {
                                                dynamicResourceReader.getTextById(
                                                    BONUSCHANGE_BASE_TRANSFER_CARD_DESCRIPTION
                                                ).toString() + " " + currentStep.number + "?"
                                            },
                                            button = resourceReader.getString(R.string.next),
                                            secondButton = null,
                                            isCompleted = false,
                                            isEmptyError = true,
                                            dialogIsError = true,
                                            isLoading = false,
                                            amount = "",
                                            faqDescription = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_BALANCE, "%s",
                                                (previousState.profile?.balance?.formatAsMoney()
                                                    ?: 0f).toString()
                                            )
                                                .toString(),
                                            faqDescriptionHighlight = previousState.profile?.balance?.toFloatOrNull()
                                                ?: 0f,
                                            textColor = Step.TextColor.SECONDARY
                                        )
                                    )
                            ),
                            null
                        )
                    }
                    else -> Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }


    /**
     * Amount edits only apply to the StepBonus on top. The raw text is stored as typed, and the
     * parsed value only decides completion.
     */
    override fun processDialogBonusAmountInput(
        previousState: ViewState,
        action: ScreenAction.DialogBonusAmountInput
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepBonus -> {
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepBonus
                // Blank or unparsable input counts as 0. For example, "" or "abc" gives 0f and
                // leaves the step incomplete, while "12.5" gives 12.5f and completes it. Any
                // negative value also leaves it incomplete.
                val float = if (action.amount.isBlank()) {
                    0f
                } else {
                    action.amount.toFloatOrNull() ?: 0f
                }
                // textColor is reset to SECONDARY on every edit, clearing the ERROR colour that a
                // rejected amount sets.
                Pair(
                    previousState.copy(
                        transferBonusesDialogStack = previousState
                            .transferBonusesDialogStack
                            .replaceLastStep(
                                currentStep.copy(
                                    amount = action.amount,
                                    isCompleted = float > 0,
                                    textColor = Step.TextColor.SECONDARY
                                )
                            )
                    ),
                    null
                )
            }
            else -> Pair(
                previousState,
                null
            )
        }


    /**
     * The main dialog button acts on whichever step is on top: check the recipient, check the
     * amount against the balance, or act on an info step by its type.
     */
    override fun processDialogConfirmButtonPressed(
        previousState: ViewState,
        action: ScreenAction.DialogConfirmButtonPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepNumber -> {
                // The step is captured while reducing, so the command sends the number that was on
                // screen when the button was pressed.
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepNumber
                Pair(
                    previousState,
                    command {
                        // Tab 0 sends the number as a phone and every other tab sends it as a card
                        // number. Exactly one of the two arguments is non-null. The result comes
                        // back through checkContactState.
                        if (currentStep.selectedTab == 0) {
                            bonusesTransferModel.checkContact(
                                phone = currentStep.number,
                                cardNumber = null
                            )
                        } else {
                            bonusesTransferModel.checkContact(
                                phone = null,
                                cardNumber = currentStep.number
                            )
                        }
                    }
                )
            }
            is Step.StepBonus -> {
                // Cast guarded by the StepBonus branch.
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepBonus
                // Both values are parsed from strings, and a missing or unparsable value counts as
                // 0. For example, with a balance of "100", an amount of "150" takes the error
                // path, while "100" or "80" goes on to confirmation. Without a profile balance,
                // any positive amount takes the error path.
                val isCorrectInputAmount =
                    (currentStep.amount?.toFloatOrNull() ?: 0f) > (previousState.profile?.balance?.toFloatOrNull()
                        ?: 0f)
                // The rejected amount keeps the step open, shows the balance snack and turns the
                // text red through TextColor.ERROR until the next edit resets it.
                if (isCorrectInputAmount) {
                    Pair(
                        previousState.copy(
                            snack = Oneshot(
                                dynamicResourceReader.getTextById(
                                    SNACKS_BONUSCHANGE_ERROR_BALANCE
                                ).toString()
                            ),
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .replaceLastStep(
                                    currentStep.copy(
                                        isCompleted = false,
                                        isLoading = false,
                                        textColor = Step.TextColor.ERROR
                                    )
                                )
                        ),
                        null
                    )
                } else {
                    // The recipient is read from the last StepNumber in the stack. After an error
                    // retry appends a second StepNumber, that newer one is the one used.
                    val number =
                        previousState.transferBonusesDialogStack.lastOrNull { it is Step.StepNumber }
                    // With no number step, or a null number, the confirmation text ends with an
                    // empty string.
                    val phoneOrCardNumber = (number as? Step.StepNumber)?.number ?: ""
                    // The Confirmation info step is appended on top of the amount step. Its
                    // description is chosen by the number step's tab, defaulting to the phone
                    // text, and its result is the amount formatted by formatTransfersBonuses.
                    Pair(
                        previousState.copy(
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .appendStep(
                                    createInfoStep(
                                        title = dynamicResourceReader.getTextById(
                                            BONUSCHANGE_BASE_CONFIRM_TITLE
                                        ).toString(),
                                        infoType = Step.StepInfo.InfoType.Confirmation,
                                        button = dynamicResourceReader.getTextById(
                                            BONUSCHANGE_BASE_BUTTON_ENTER
                                        ).toString(),
                                        description = (if (((number as? Step.StepNumber)?.selectedTab ?: 0) == 0) {
                                            dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_CONFIRM_PHONE
                                            ).toString() + " \n " + phoneOrCardNumber
                                        } else {
                                            dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_CONFIRM_CARD
                                            ).toString() + " \n " + phoneOrCardNumber
                                        }),
                                        result = currentStep.amount.formatTransfersBonuses(
                                            resourceReader
                                        ),
                                        dialogIsError = true
                                    )
                                )
                        ),
                        null
                    )
                }
            }
            is Step.StepInfo -> {
                // On an info step, the button's effect depends on infoType, but its inputs are
                // gathered from earlier steps first.
                val currentStep = previousState.transferBonusesDialogStack.last()
                // All transfer inputs come from the last StepNumber and last StepBonus in the
                // stack, not from the step on top.
                val number =
                    previousState.transferBonusesDialogStack.lastOrNull { it is Step.StepNumber }
                // The amount is read from the newest StepBonus, wherever it sits below the info
                // step.
                val bonus =
                    previousState.transferBonusesDialogStack.lastOrNull { it is Step.StepBonus }
                val phone = (number as? Step.StepNumber)?.number
                // toFloat throws on text that is not a number. The exception is logged and the
                // amount becomes null, which makes the button do nothing.
                val amount = (bonus as? Step.StepBonus)?.let {
                    try {
                        it.amount?.toFloat()
                    } catch (e: Exception) {
                        Timber.d(e)
                        null
                    }
                }
                // A missing number step gives a null tab.
                val tab = (number as? Step.StepNumber)?.selectedTab
                // All three values must be present for any info action to run. This check applies
                // even to Success and Error steps, whose own handling does not use phone or
                // amount.
                if (phone != null && amount != null && tab != null) {
                    when ((currentStep as Step.StepInfo).infoType) {
                        // Success clears the shown history and closes the dialog, then refreshes
                        // the profile and the transfers so both are reloaded.
                        Step.StepInfo.InfoType.Success -> Pair(
                            previousState.copy(
                                bonusesTransfers = listOf(),
                                dialogIsShowing = false,
                                transferBonusesDialogStack = listOf()
                            ),
                            command {
                                profileModel.refreshProfile(fromCache = false)
                                bonusesTransferModel.fetchTransfers()
                            }
                        )
                        // Confirmation only starts the send. The result comes back through
                        // sendTransferState and is handled while this info step is still on top.
                        Step.StepInfo.InfoType.Confirmation -> Pair(
                            previousState,
                            command {
                                // The method follows the tab: tab 0 is phone and every other tab
                                // is card. The value is passed through toNormalizedPhone for both
                                // methods, and the sum is the parsed amount.
                                bonusesTransferModel.sendTransfer(
                                    transferMethod = if (tab == 0) TransferMethod.phone else TransferMethod.card,
                                    transferValue = phone.toNormalizedPhone(),
                                    sum = amount
                                )
                            }
                        )
                        // Retry after an error starts again from a new card-tab number step
                        // appended above the Error step. Older steps stay below, and the lookups
                        // above always pick the newest number and bonus steps.
                        Step.StepInfo.InfoType.Error -> Pair(
                            previousState.copy(
                                dialogIsShowing = true,
                                transferBonusesDialogStack = previousState
                                    .transferBonusesDialogStack
                                    .appendStep(
                                        Step.StepNumber(
                                            title = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_RECIPIENT_TITLE
                                            ).toString(),
                                            description = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_RECIPIENT_DESCRIPTION
                                            ).toString(),
                                            button = dynamicResourceReader.getTextById(
                                                BONUSCHANGE_BASE_BUTTON_NEXT
                                            ).toString(),
                                            faqDescription = null,
                                            isCompleted = false,
                                            isEmptyError = true,
                                            dialogIsError = true,
                                            isLoading = false,
                                            selectedTab = 1,
                                            mask = "[0000] [0000]",
                                            number = null
                                        )
                                    )
                            ),
                            null
                        )
                    }
                } else {
                    // The button does nothing when the number, amount or tab cannot be found or
                    // parsed.
                    Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }


    /**
     * Back inside the dialog is turned into a screen-level BackPressed action, so one set of rules
     * in processBackPressed handles both kinds of back.
     */
    override fun processDialogBackPressed(
        previousState: ViewState,
        action: ScreenAction.DialogBackPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState,
            actionCommand(ScreenAction.BackPressed)
        )

    /**
     * Clears both the error snack and the info snack together, whichever of them was shown.
     */
    override fun processClearSnack(
        previousState: ViewState,
        action: ScreenAction.ClearSnack
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState.copy(snack = null, infoSnack = null),
            null
        )

    /**
     * Closing the dialog this way drops every step without refreshing the profile or the
     * transfers, unlike closing from a Success or Error step with back.
     */
    override fun processDialogDismissed(
        previousState: ViewState,
        action: ScreenAction.DialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        Pair(
            previousState.copy(
                dialogIsShowing = false,
                transferBonusesDialogStack = listOf()
            ),
            null
        )

    /**
     * State is left unchanged here. Loading and results for the resend arrive later as
     * ResendCodeState actions.
     */
    override fun processDialogSmsResend(
        previousState: ViewState,
        action: ScreenAction.DialogSmsResend
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The transferId comes from the last SMS step in the stack. Without one, resend does
        // nothing.
        val smsStep =
            previousState.transferBonusesDialogStack.lastOrNull { it is Step.StepSms } as? Step.StepSms
        // The lookup searches the whole stack, so the id is still found if an info step has been
        // put above the SMS step.
        val transferId = smsStep?.transferId
        return if (transferId != null) {
            Pair(
                previousState,
                command { bonusesTransferModel.resendCode(transferId) }
            )
        } else {
            Pair(
                previousState,
                null
            )
        }
    }

    /**
     * Handles the result of resendCode. It only applies while the SMS step is on top.
     */
    override fun processResendCodeState(
        previousState: ViewState,
        action: ScreenAction.ResendCodeState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepSms -> {
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepSms
                when {
                    // isResendLoading is separate from isLoading, so a resend and a code
                    // confirmation show their own progress.
                    action.state.isLoading -> Pair(
                        previousState.copy(
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .replaceLastStep(
                                    currentStep.copy(
                                        isResendLoading = true
                                    )
                                )
                        ),
                        null
                    )
                    // A failed resend shows the error as a snack and only turns off resend
                    // loading. The typed code and the timer are kept.
                    action.state.isError -> Pair(
                        previousState.copy(
                            snack = Oneshot(action.state.error),
                            transferBonusesDialogStack = previousState
                                .transferBonusesDialogStack
                                .replaceLastStep(
                                    currentStep.copy(
                                        isResendLoading = false
                                    )
                                )
                        ),
                        null
                    )
                    // An isContent state with null content makes no change.
                    action.state.isContent -> {
                        // A successful resend shows the new-code info snack and stores the
                        // returned transferId on the SMS step, where processDialogSmsResend reads
                        // it next time.
                        if (action.state.content.isNotNull()) {
                            Pair(
                                previousState.copy(
                                    infoSnack = Oneshot(
                                        dynamicResourceReader.getTextById(SNACKS_AUTH_NEW_CODE).toString()
                                    ),
                                    transferBonusesDialogStack = previousState
                                        .transferBonusesDialogStack
                                        .replaceLastStep(
                                            currentStep.copy(
                                                isResendLoading = false,
                                                transferId = action.state.content?.transferId
                                            )
                                        )

                                ),
                                null
                            )
                        } else {
                            Pair(
                                previousState,
                                null
                            )
                        }
                    }
                    else -> Pair(
                        previousState,
                        null
                    )
                }
            }
            else -> Pair(
                previousState,
                null
            )
        }

    /**
     * Handles the history list. This handler does not depend on the dialog stack, so history
     * updates apply whether or not the dialog is open.
     */
    override fun processTransfersState(
        previousState: ViewState,
        action: ScreenAction.TransfersState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when {
            // Loading hides the empty placeholder by setting isTransfersEmpty to false while the
            // list is fetched.
            action.state.isLoading -> Pair(
                previousState.copy(isLoading = true, isTransfersEmpty = false),
                null
            )
            // An error shows a snack and marks the list as empty, but keeps the items already in
            // bonusesTransfers.
            action.state.isError -> Pair(
                previousState.copy(
                    snack = Oneshot(action.state.error),
                    isLoading = false,
                    isTransfersEmpty = true
                ),
                null
            )
            // Content that is null falls through to the last branch and leaves the state
            // unchanged.
            action.state.isContent && action.state.content.isNotNull() -> Pair(
                previousState.copy(
                    bonusesTransfers = action.state.content?.map {
                        // Each transfer is turned into a display row: the sum becomes balance text
                        // and the date becomes a LocalDateTime. id, name and type are copied
                        // unchanged.
                        BonusesTransferScreen.BonusesTransfer(
                            id = it.id,
                            name = it.name,
                            amount = it.sum.formatAnyBalance().toString(),
                            date = it.date.toLocalDateTime(),
                            type = it.type
                        )
                    } ?: listOf(),
                    isLoading = false,
                    isTransfersEmpty = action.state.content.isNullOrEmpty()
                ),
                null
            )
            else -> Pair(
                previousState,
                null
            )

        }

    /**
     * Handles each interval tick. It only applies while the SMS step is on top, so ticks are
     * ignored once the dialog has moved on.
     */
    override fun processUpdateSmsTimeoutState(
        previousState: ViewState,
        action: ScreenAction.UpdateSmsTimeoutState
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        when (previousState.transferBonusesDialogStack.lastOrNull()) {
            is Step.StepSms -> {
                val currentStep = previousState.transferBonusesDialogStack.last() as Step.StepSms
                // The interval emits 0 one second after onCodeStep, so the timer reads 30, then
                // 29, and so on. Nothing here stops at zero, so after 31 ticks it goes below zero.
                // It starts again from 30 only when a new onCodeStep restarts the interval.
                Pair(
                    previousState.copy(
                        transferBonusesDialogStack = previousState
                            .transferBonusesDialogStack
                            .replaceLastStep(
                                currentStep.copy(
                                    resendTimer = 30L - action.second
                                )
                            )
                    ),
                    null
                )
            }
            else -> Pair(
                previousState,
                null
            )
        }


    /**
     * Keeps the profile and the derived balance in the state. Loading and error profile states
     * leave the previous profile in place and show nothing.
     */
    override fun processUpdateProfileState(
        previousState: ViewState,
        action: ScreenAction.UpdateProfileState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        // state.content is read again in the next line, so the null check here only decides the
        // branch.
        if (state.content != null) {
            val profile = state.content
            // The balance string is parsed as a float. For example, "125.50" gives 125.5 and
            // enables the card, while "0", a missing balance or unparsable text gives 0 and
            // disables it.
            val amount = profile?.balance?.toFloatOrNull() ?: 0f
            return Pair(
                previousState.copy(
                    profile = profile,
                    amount = amount,
                    cardIsEnabled = amount > 0
                ), null
            )
        } else {
            return Pair(
                previousState,
                null
            )
        }
    }


    /**
     * Helpers that return new step lists instead of changing existing ones, so each state copy
     * gets its own list.
     */
    companion object {
        /**
         * Puts the given step in place of the top step. On an empty list dropLast(1) returns an
         * empty list, so the result is a one-element list holding the new step.
         */
        fun List<Step>.replaceLastStep(step: Step) =
            this.dropLast(1)
                .toMutableList()
                .apply { add(step) }
                .toList()

        /**
         * Returns a copy of the list with the step added at the top, leaving the original list
         * unchanged.
         */
        fun List<Step>.appendStep(step: Step) =
            this.toMutableList()
                .apply { add(step) }
                .toList()

        /**
         * Builds an info step with isCompleted always true, no subtitle and isEmptyError false, so
         * its button is always enabled. secondButton defaults to null, and
         * processDialogAdditionalButtonPressed only acts on Error info steps.
         */
        internal fun createInfoStep(
            title: String,
            infoType: Step.StepInfo.InfoType,
            button: String,
            secondButton: String? = null,
            result: String,
            description: String = "",
            dialogIsError: Boolean = false
        ) = Step.StepInfo(
            title = title,
            subtitle = null,
            button = button,
            secondButton = secondButton,
            isCompleted = true,
            isEmptyError = false,
            dialogIsError = dialogIsError,
            isLoading = false,
            infoType = infoType,
            result = result,
            description = description
        )
    }
}
