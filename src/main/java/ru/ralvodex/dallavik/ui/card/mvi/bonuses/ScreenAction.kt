/*
 * Sealed set of actions for a bonuses screen, covering user gestures on the screen and its dialog
 * as well as the results of background requests. Because the class is sealed, the compiler can
 * check that a `when` over ScreenAction covers every subclass.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.bonuses.BalanceResponse
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.domain.entities.profile.Profile

sealed class ScreenAction {
    object BackPressed : ScreenAction()
    object ConfirmButtonPressed : ScreenAction()

    object DialogDismissed : ScreenAction()
    object DialogConfirmButtonPressed : ScreenAction()
    object DialogAdditionalButtonPressed : ScreenAction()
    object DialogBackPressed : ScreenAction()
    /**
     * Carries the raw number text together with a completeness flag, so handlers can act on the
     * flag instead of re-checking the string.
     */
    data class DialogNumberChanged(
        val number: String,
        val isComplete: Boolean
    ) : ScreenAction()
    data class DialogNumberTabChanged(val position: Int) : ScreenAction()
    /**
     * transferId is nullable, so a code can be submitted when no transfer identifier is known.
     */
    data class DialogCodeInput(val code: String, val transferId: String?) : ScreenAction()
    object DialogDigitRemoved : ScreenAction()
    object DialogSmsResend : ScreenAction()
    data class PhoneNumberPicked(val number: String) : ScreenAction()
    data class SmsReceived(val code: String) : ScreenAction()
    object OnContactPick : ScreenAction()
    data class DialogBonusAmountInput(val amount: String) : ScreenAction()

    /**
     * The actions from here on wrap results in LceStateGeneric, with a String as the error type.
     */
    data class UpdateProfileState(val state: LceStateGeneric<Profile, String>) : ScreenAction()
    data class TransfersState(val state: LceStateGeneric<List<TransferItem>, String>) : ScreenAction()
    data class SendTransfersState(val state: LceStateGeneric<BonusesTransferResult, String>) : ScreenAction()
    data class ResendCodeState(val state: LceStateGeneric<BonusesTransferResult, String>) : ScreenAction()
    data class ConfirmTransferState(val state: LceStateGeneric<BalanceResponse, String>) : ScreenAction()
    data class CheckContactState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
    data class UpdateSmsTimeoutState(val second: Long) : ScreenAction()
    object ClearSnack : ScreenAction()
}
