/*
 * Runs the wallet settings screen as an MVI presenter. User events from the view and three streams
 * from biometricModel become ScreenAction values. Each action is reduced by its own process method
 * into a new ViewState plus an optional command. Commands navigate through router, persist the
 * biometric choice via biometricModel, or return a follow-up action such as DialogDismissed or
 * ClearOpenBiometry. The PIN status and the biometric allowance arrive on separate streams, so the
 * PIN row and the biometry row each start as null and are filled in when PinExistsState and
 * BiometricOption are reduced, each one reading what the other left in the state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.BiometricAuth
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BackPressed
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BiometricOk
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BiometricOption
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ChangePin
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ClearOpenBiometry
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.CloseWallet
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.DialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.DisablePin
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.Document
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.PinAction
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.PinExistsState
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ReturnFromBiometricEnroll
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ReturnToScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.TermsOfUse
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.UnlockByBiometry
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.WalletTransferPush
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsScreen.BiometryOption
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsScreen.PinActionOption
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsScreen.ViewState

/**
 * Holds no mutable fields of its own; all screen data lives in the ViewState that each process
 * method receives and returns.
 */
class WalletSettingsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    private val resourceReader: DynamicResourceReader,
    private val biometricModel: BiometricModel,
    internal val biometricAuth: BiometricAuth,
    private val configApp: ConfigApp
) : BaseDispatchingMviPresenter<WalletSettingsScreen.View, ViewState, ScreenAction>(schedulers),
    ActionReceiver {
    /**
     * Built with this presenter as its receiver, so every reduced action ends in one of the
     * process methods below.
     */
    private val reducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Texts are read from resourceReader once, here. pinAction and biometry stay null until
     * PinExistsState and BiometricOption are reduced. The PIN dialog starts hidden with empty
     * texts, the same value that processDialogDismissed restores.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            walletSettingsState = WalletSettingsScreen.WalletSettingsState(
                phoneHint = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_PHONE_HINT),
                pinAction = null,
                biometry = null,
                termsOfUseTitle = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_OFERTA),
                documentsTitle = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_CONTRACTS),
                exitTitle = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_EXIT)
            ),
            pinDialogState = WalletSettingsScreen.PinDialogState(false, "", "", ""),
            openBiometricSettings = null,
            toolbar = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_TITTLE),
            errorItem = WalletSettingsScreen.ErrorItem(
                errorTitle = resourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = resourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = resourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )
    }

    /**
     * The second element of the pair is a command run after the new state; a ScreenAction it
     * returns is the follow-up action, as DialogDismissed after a PIN route push.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return reducer.reduce(previousState, action)
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Every BiometricOption is built with isVisible = true. Visibility is then narrowed by the
        // PIN status, whichever of the two streams emits first.
        return listOf(
            intent { it.onBackPressed() }
                .map { BackPressed },
            intent { it.onChangePin() }
                .map { ChangePin },
            intent { it.onReturnFromBiometricEnroll() }
                .map { ReturnFromBiometricEnroll },
            intent { it.onWalletTransferPush() }
                .map { WalletTransferPush(it) },
            intent { it.onCloseWalletClicked() }
                .map { CloseWallet },
            intent { it.onDialogDismissed() }
                .map { DialogDismissed },
            intent { it.onUnlockByBiometry() }
                .map { UnlockByBiometry(it) },
            intent { it.onDocumentClicked() }
                .map { Document },
            intent { it.onDisablePin() }
                .map { DisablePin },
            intent { it.onPinAction() }
                .map { PinAction },
            intent { it.onTermsOfUserClicked() }
                .map { TermsOfUse },
            intent { it.onReturnToScreen() }
                .map { ReturnToScreen },
            biometricModel.pinExistsState()
                .map { state ->
                    PinExistsState(state)
                },
            biometricModel.allowBiometric
                .map { allow ->
                    BiometricOption(isVisible = true, isAllowed = allow == 1)
                }
                .withBootstrap { biometricModel.allowBiometric },
            biometricModel.result()
                .ofType(BiometricResult.Ok::class.java)
                .map { BiometricOk },
        )
    }

    override fun processBackPressed(
        previousState: ViewState,
        action: BackPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The pop command is obtained from router while reducing but only invoked inside the
        // returned command, so navigation happens after the unchanged state is applied.
        val popCommand = router.pop()
        return previousState to {
            popCommand()
            null
        }
    }

    override fun processBiometricOk(
        previousState: ViewState,
        action: BiometricOk
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Unlike the other routes, popTo is both built and invoked inside the command. After
        // returning to KDAccountSettings the PIN status is checked again, so the PIN row can move
        // from Create to Edit once a PIN exists.
        return previousState to {
            router.popTo(SparRoute.KDAccountSettings)()
            biometricModel.checkPinExists()
            null
        }
    }

    /**
     * Visibility combines the stream flag with the PIN row already in the state. With Create the
     * row is hidden, with Edit it follows isBiometryAvailable, and with no PIN row yet it stays
     * visible until PinExistsState narrows it. Example: allowBiometric emits 1 while pinAction is
     * Edit and biometricAuth reports BiometryAvailable, giving isVisible true and isEnabled true.
     */
    override fun processBiometricOption(
        previousState: ViewState,
        action: BiometricOption
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            walletSettingsState = previousState.walletSettingsState.copy(
                biometry = BiometryOption(
                    isVisible = action.isVisible && when (previousState.walletSettingsState.pinAction) {
                        is PinActionOption.Create -> false
                        is PinActionOption.Edit -> biometricAuth.isBiometryAvailable()
                        else -> true
                    },
                    title = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_BIOMETRIA),
                    isEnabled = action.isAllowed
                )
            )
        ) to null
    }

    override fun processChangePin(
        previousState: ViewState,
        action: ChangePin
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Pushes the CHANGE case of KDBiometry in the wallet_settings_scope context; the command
        // returns DialogDismissed, so the PIN dialog is reset to hidden once navigation has run.
        val pushCommand = router.push(
            SparRoute.KDBiometry(BiometricCase.CHANGE),
            RouteContext("wallet_settings_scope")
        )
        return previousState to {
            pushCommand()
            DialogDismissed
        }
    }

    override fun processClearOpenBiometry(
        previousState: ViewState,
        action: ClearOpenBiometry
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Runs as the follow-up of processUnlockByBiometry, so openBiometricSettings holds the
        // request only in the state that set it.
        return previousState.copy(
            openBiometricSettings = null
        ) to null
    }

    override fun processCloseWallet(
        previousState: ViewState,
        action: CloseWallet
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Closing the wallet is reduced to the same state with no command; nothing is navigated or
        // persisted here.
        return previousState to null
    }

    override fun processDialogDismissed(
        previousState: ViewState,
        action: DialogDismissed
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Restores the hidden, empty-text dialog state used in createInitialState; reached from
        // the view and as the follow-up of processChangePin and processDisablePin.
        return previousState.copy(
            pinDialogState = WalletSettingsScreen.PinDialogState(false, "", "", "")
        ) to null
    }

    override fun processDisablePin(
        previousState: ViewState,
        action: DisablePin
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Pushes the SWITCH_OFF case of KDBiometry; like processChangePin, it closes the PIN
        // dialog through the DialogDismissed follow-up.
        val pushCommand = router.push(SparRoute.KDBiometry(BiometricCase.SWITCH_OFF), RouteContext("wallet_settings_scope"))
        return previousState to {
            pushCommand()
            DialogDismissed
        }
    }

    override fun processDocument(
        previousState: ViewState,
        action: Document
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Opens KDAgreementText with configApp.privateDataContract, whereas processTermsOfUse
        // passes configApp.offerContractUrl to the same route and scope.
        val pushCommand = router.push(
            SparRoute.KDAgreementText(configApp.privateDataContract),
            RouteContext("wallet_settings_scope")
        )
        return previousState to {
            pushCommand()
            null
        }
    }

    override fun processPinAction(
        previousState: ViewState,
        action: PinAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val walletSettingState = previousState.walletSettingsState
        // The PIN row decides what the tap means. Create pushes KDBiometry with SWITCH_ON; Edit
        // opens the dialog offering change or disable; a null row, before the first
        // PinExistsState, leaves everything unchanged.
        return when(walletSettingState.pinAction) {
            is PinActionOption.Create -> {
                val pushCommand = router.push(SparRoute.KDBiometry(BiometricCase.SWITCH_ON), RouteContext("wallet_settings_scope"))
                previousState to {
                    pushCommand()
                    null
                }
            }
            is PinActionOption.Edit -> previousState.copy(
                pinDialogState = WalletSettingsScreen.PinDialogState(
                    true,
                    changePinTitle = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_BASE_CHANGE),
                    remotePinTitle = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_BASE_DISABLE),
                    title = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_PASSWORD_BASE_TITLE)
                )
            ) to null
            else -> previousState to null
        }
    }

    override fun processPinExistsState(
        previousState: ViewState,
        action: PinExistsState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Maps the numeric PIN status. -1 and 0 give the Create row and hide biometry; 1 gives the
        // Edit row and shows biometry when isBiometryAvailable is true; any other value keeps the
        // state. Biometry is copied through ?., so if BiometricOption has not been reduced yet it
        // stays null and processBiometricOption later applies the same rule. Example: status 1
        // with biometry null sets only pinAction to Edit.
        return when(action.state) {
            -1, 0 -> {
                previousState.copy(
                    walletSettingsState = previousState.walletSettingsState.copy(
                        pinAction = PinActionOption.Create(
                            title = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_TURN_ON_PASSWORD)
                        ),
                        biometry = previousState.walletSettingsState.biometry?.copy(
                            isVisible = false
                        )
                    )
                )
            }
            1 -> previousState.copy(
                walletSettingsState = previousState.walletSettingsState.copy(
                    pinAction = PinActionOption.Edit(
                        title = resourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_EDIT_PASSWORD)
                    ),
                    biometry = previousState.walletSettingsState.biometry?.copy(
                        isVisible = biometricAuth.isBiometryAvailable()
                    )
                )
            )
            else -> previousState
        } to null
    }

    override fun processReturnFromBiometricEnroll(
        previousState: ViewState,
        action: ReturnFromBiometricEnroll
    ): Pair<ViewState, (() -> ScreenAction?)?> {
         // Rechecks availability after the user returns from enrolment, and BiometryAvailable
         // alone is not in this list although isBiometryAvailable accepts it. For a listed state
         // the switch is shown on and true is persisted through setAllowBiometric. Otherwise the
         // switch is shown off and nothing is persisted.
         return if (biometricAuth.verifyAuthAvailable() in listOf(
                 BiometricAuth.State.BiometryAuthAvailable,
                 BiometricAuth.State.BiometryEnrolled,
                 BiometricAuth.State.BiometryOptionRestricted
             )
        ) {
            previousState.copy(
                walletSettingsState = previousState.walletSettingsState.copy(
                    biometry = previousState.walletSettingsState.biometry?.copy(
                        isEnabled = true
                    )
                )
            ) to {
                biometricModel.setAllowBiometric(true)
                null
            }
        } else {
             previousState.copy(
                 walletSettingsState = previousState.walletSettingsState.copy(
                     biometry = previousState.walletSettingsState.biometry?.copy(
                         isEnabled = false
                     )
                 )
             ) to null
        }
    }

    override fun processReturnToScreen(
        previousState: ViewState,
        action: ReturnToScreen
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Asks biometricModel to check the PIN again whenever the screen is shown again, so a PIN
        // created or removed elsewhere can update the PIN row; the state itself is left as it was.
        return previousState to {
            biometricModel.checkPinExists()
            null
        }
    }

    override fun processTermsOfUse(
        previousState: ViewState,
        action: TermsOfUse
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val pushCommand = router.push(
            SparRoute.KDAgreementText(configApp.offerContractUrl),
            RouteContext("wallet_settings_scope")
        )
        return previousState to {
            pushCommand()
            null
        }
    }

    override fun processUnlockByBiometry(
        previousState: ViewState,
        action: UnlockByBiometry
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Uses the same three accepted states as processReturnFromBiometricEnroll, so
        // BiometryAvailable alone counts as not allowed here.
        val allowBiometry =
            biometricAuth.verifyAuthAvailable() in listOf(
                BiometricAuth.State.BiometryAuthAvailable,
                BiometricAuth.State.BiometryEnrolled,
                BiometricAuth.State.BiometryOptionRestricted
            )
        // Turning the switch on without an accepted state shows the switch on and sets a one-shot
        // request to open the biometric settings. It also queues ClearOpenBiometry to drop that
        // request. Nothing is persisted in this case.
        if (!allowBiometry && allowBiometry.not() && action.enabled) {
            return previousState.copy(
                openBiometricSettings = Oneshot(Unit),
                walletSettingsState = previousState.walletSettingsState.copy(
                    biometry = previousState.walletSettingsState.biometry?.copy(
                        isEnabled = action.enabled
                    )
                )
            ) to actionCommand(ScreenAction.ClearOpenBiometry)
        }
        if (!allowBiometry && action.enabled) {
            return previousState to null
        }
        // Reached when biometry is accepted, or when the switch is turned off whatever the
        // availability. The view follows action.enabled and the same value is persisted. Example:
        // enabled false with an unaccepted state still calls setAllowBiometric(false).
        return previousState.copy(
            walletSettingsState = previousState.walletSettingsState.copy(
                biometry = previousState.walletSettingsState.biometry?.copy(
                    isEnabled = action.enabled
                )
            )
        ) to {
            biometricModel.setAllowBiometric(action.enabled)
            null
        }
    }

    override fun processWalletTransferPush(
        previousState: ViewState,
        action: WalletTransferPush
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Reduced to the same state with no command; the value carried by the action is not read
        // here.
        return previousState to null
    }

    /**
     * Wider than the lists used when toggling, because BiometryAvailable also counts. The biometry
     * row can therefore be visible while turning it on still leads to the settings request. Used
     * only for row visibility in processBiometricOption and processPinExistsState.
     */
    internal fun BiometricAuth.isBiometryAvailable(): Boolean {
        return when(verifyAuthAvailable()) {
            BiometricAuth.State.BiometryAuthAvailable,
            BiometricAuth.State.BiometryAvailable,
            BiometricAuth.State.BiometryEnrolled,
            BiometricAuth.State.BiometryOptionRestricted -> return true
            else -> return false
        }
    }
}
