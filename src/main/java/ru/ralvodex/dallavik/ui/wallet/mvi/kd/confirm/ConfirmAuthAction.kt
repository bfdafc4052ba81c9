/*
 * Lists the inputs that the confirmation screen's presenter reduces: keypad and SMS-field input,
 * timer ticks, wallet, login and confirm state updates, profile data and navigation requests.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm

import ru.ralvodex.base.domain.entities.LceStateGeneric

sealed class ConfirmAuthAction {
    object NoAction: ConfirmAuthAction()
    data class UpdateSmsCode(val smsCode: String): ConfirmAuthAction()
    data class ParseSmsCode(val smsContent: String): ConfirmAuthAction()
    object RetrySendSmsCode: ConfirmAuthAction()
    object CancelAction: ConfirmAuthAction()
    /**
     * Carries the login state together with the configured timeout; the presenter starts a
     * countdown of that length only when the state holds content.
     */
    data class UpdateLoginState(val newState: LceStateGeneric<Unit, Throwable>, val confirmTimeout: Long): ConfirmAuthAction()
    data class UpdateTimer(val remaining: Long): ConfirmAuthAction()
    data class ResetTimer(val confirmTimeout: Long): ConfirmAuthAction()

    data class AddPin(val digit: Int): ConfirmAuthAction()
    object RemovePin: ConfirmAuthAction()
    object ResendCode: ConfirmAuthAction()
    object ClearError: ConfirmAuthAction()

    data class ConfirmState(val state: LceStateGeneric<Unit, Throwable>): ConfirmAuthAction()
    data class WalletState(val lceState: LceStateGeneric<Unit, Throwable>): ConfirmAuthAction()
    data class UpdateProfile(val basePhone: String?, val loyaltyId: String?): ConfirmAuthAction()


    object WriteUsClicked : ConfirmAuthAction()
}
