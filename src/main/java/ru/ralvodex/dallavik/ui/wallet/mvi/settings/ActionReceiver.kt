/*
 * Declares one handler per ScreenAction subtype. Each handler takes the screen's current
 * WalletSettingsScreen.ViewState and that action, and returns the next state paired with an
 * optional function that yields a further ScreenAction or null. ActionsReducer holds an
 * implementation and routes every incoming action to the matching method by its runtime type, so
 * this interface and the reducer's when-branches must list the same sixteen action types. The
 * interface itself keeps no state; all screen logic lives in the implementation.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings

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

/**
 * Each method receives the action already narrowed to its own subtype, so handlers for data-class
 * actions can read their fields without casting. Adding a ScreenAction subtype needs both a method
 * here and a branch in ActionsReducer.reduce, or that action throws at run time.
 */
interface ActionReceiver {
    /**
     * For object actions such as BackPressed the parameter is always the one shared instance and
     * carries no data, so only previousState can change the result. A null second element means no
     * follow-up function, which differs from a function that itself returns null.
     */
    fun processBackPressed(previousState: WalletSettingsScreen.ViewState, action: BackPressed): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processDisablePin(previousState: WalletSettingsScreen.ViewState, action: DisablePin): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processPinAction(previousState: WalletSettingsScreen.ViewState, action: PinAction): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processChangePin(previousState: WalletSettingsScreen.ViewState, action: ChangePin): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The enabled flag is the only input besides previousState, and two actions with equal flags
     * are equal because the type is a data class.
     */
    fun processUnlockByBiometry(previousState: WalletSettingsScreen.ViewState, action: UnlockByBiometry): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processWalletTransferPush(previousState: WalletSettingsScreen.ViewState, action: WalletTransferPush): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processDocument(previousState: WalletSettingsScreen.ViewState, action: Document): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processTermsOfUse(previousState: WalletSettingsScreen.ViewState, action: TermsOfUse): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processCloseWallet(previousState: WalletSettingsScreen.ViewState, action: CloseWallet): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processReturnToScreen(previousState: WalletSettingsScreen.ViewState, action: ReturnToScreen): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processReturnFromBiometricEnroll(previousState: WalletSettingsScreen.ViewState, action: ReturnFromBiometricEnroll): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processDialogDismissed(previousState: WalletSettingsScreen.ViewState, action: DialogDismissed): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The Int state has no range set by this interface, so any value, including zero or negatives,
     * can reach the handler.
     */
    fun processPinExistsState(previousState: WalletSettingsScreen.ViewState, action: PinExistsState): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    /**
     * The action carries two independent flags, isVisible and isAllowed, so all four combinations
     * can arrive here and the handler must accept each.
     */
    fun processBiometricOption(previousState: WalletSettingsScreen.ViewState, action: BiometricOption): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processBiometricOk(previousState: WalletSettingsScreen.ViewState, action: BiometricOk): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
    fun processClearOpenBiometry(previousState: WalletSettingsScreen.ViewState, action: ClearOpenBiometry): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?>
}
