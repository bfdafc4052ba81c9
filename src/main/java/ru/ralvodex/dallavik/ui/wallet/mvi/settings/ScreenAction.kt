/*
 * Lists every action the wallet settings reducer accepts, as a sealed hierarchy so that
 * ActionsReducer can match each one by type.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings

sealed class ScreenAction {
    object BackPressed : ScreenAction()
    object DisablePin : ScreenAction()
    object PinAction : ScreenAction()
    object ChangePin : ScreenAction()
    /**
     * Actions that carry values are data classes compared by their fields; the rest are singleton
     * objects with no data.
     */
    data class UnlockByBiometry(val enabled: Boolean) : ScreenAction()
    data class WalletTransferPush(val enabled: Boolean) : ScreenAction()
    object Document : ScreenAction()
    object TermsOfUse : ScreenAction()
    object CloseWallet : ScreenAction()
    object ReturnToScreen : ScreenAction()
    object ReturnFromBiometricEnroll : ScreenAction()
    object DialogDismissed : ScreenAction()
    data class PinExistsState(val state: Int) : ScreenAction()
    data class BiometricOption(val isVisible: Boolean, val isAllowed: Boolean) : ScreenAction()
    object BiometricOk : ScreenAction()
    object ClearOpenBiometry : ScreenAction()
}
