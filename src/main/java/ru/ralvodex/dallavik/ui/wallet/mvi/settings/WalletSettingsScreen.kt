/*
 * Defines the contract of a wallet settings screen in an MVI setup. The View sends user intents as
 * RxJava Observables and takes one immutable ViewState. The Renderer splits that state into
 * separate calls for the toolbar, the settings list, the PIN dialog, the biometric settings event
 * and the error view. Each render method takes one ViewState field.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface WalletSettingsScreen {
    interface Renderer {

        fun renderToolbar(toolbar: CharSequence)

        fun renderWalletSettingsState(walletSettingsState: WalletSettingsState)

        fun renderPinDialog(pinDialogState: PinDialogState)

        /**
         * The argument is nullable, so a state with no pending biometric settings event can still
         * be rendered.
         */
        fun renderOpenBiometricSettings(openBiometricSettings: Oneshot<Unit>?)

        fun renderErrorView(errorItem: ErrorItem)

    }

    interface View: MviView<ViewState> {
        
        fun onPinAction(): Observable<Unit>

        fun onChangePin(): Observable<Unit>

        fun onDisablePin(): Observable<Unit>

        fun onBackPressed(): Observable<Unit>

        /**
         * This intent carries a Boolean, unlike most intents here, which carry Unit, so the chosen
         * value arrives with the event.
         */
        fun onWalletTransferPush(): Observable<Boolean>

        fun onUnlockByBiometry(): Observable<Boolean>

        fun onDialogDismissed(): Observable<Unit>

        fun onTermsOfUserClicked(): Observable<Unit>

        fun onDocumentClicked(): Observable<Unit>

        fun onReturnFromBiometricEnroll(): Observable<Unit>

        fun onReturnToScreen(): Observable<Unit>

        fun onCloseWalletClicked(): Observable<Unit>
    }

    data class ViewState(
        val walletSettingsState: WalletSettingsState,
        val pinDialogState: PinDialogState,
        val openBiometricSettings: Oneshot<Unit>?,
        val toolbar: CharSequence,
        val errorItem: ErrorItem
    )

    data class ErrorItem(
        val errorTitle: CharSequence,
        val errorDescription: CharSequence,
        val errorButtonText: CharSequence
    )

    data class PinDialogState(
        val isVisible: Boolean,
        val changePinTitle: CharSequence,
        val remotePinTitle: CharSequence,
        val title: CharSequence
    )

    /**
     * The pinAction, biometry, termsOfUseTitle and documentsTitle fields are nullable, so a
     * renderer must handle their absence. The phoneHint and exitTitle fields are always present.
     */
    data class WalletSettingsState(
        val phoneHint: CharSequence,
        val pinAction: PinActionOption?,
        val biometry: BiometryOption?,
        val termsOfUseTitle: CharSequence?,
        val documentsTitle: CharSequence?,
        val exitTitle: CharSequence
    )

    /**
     * Being sealed, a when over PinActionOption is exhaustive with Create and Edit. Both expose
     * title through the abstract property.
     */
    sealed class PinActionOption {
        abstract val title: CharSequence
        data class Create(override val title: CharSequence) : PinActionOption()
        data class Edit(override val title: CharSequence) : PinActionOption()
    }

    /**
     * Visibility and enabled state are separate flags, so an option can be shown while switched
     * off.
     */
    data class BiometryOption(
        val isVisible: Boolean,
        val title: CharSequence,
        val isEnabled: Boolean
    )

    companion object {
        /**
         * Being const, this string is inlined wherever the scope name is used.
         */
        const val SCOPE_NAME = "wallet_settings_scope"
    }
}
