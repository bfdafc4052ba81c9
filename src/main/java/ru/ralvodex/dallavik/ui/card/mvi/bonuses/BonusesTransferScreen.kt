/*
 * Declares the contract of the bonus transfer screen in an MVI layout. View exposes user and
 * system events as RxJava Observables and is typed by ViewState through MviView. ViewState holds
 * everything the screen shows, and Renderer receives that state as separate draw calls.
 * BonusesTransfer is the row model for the transfer history list.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import io.reactivex.Observable
import org.threeten.bp.LocalDateTime
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.bonuses.TransferItem
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface BonusesTransferScreen {

    // Intent
    interface View : MviView<ViewState> {
        /**
         * Emits the picked phone number as a String.
         */
        fun onPhoneNumberPicked(): Observable<String>

        fun onContactPick(): Observable<Unit>
        fun onClearSnack(): Observable<Unit>
        fun onConfirmButton(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
        fun onSmsReceived(): Observable<String>

        fun onSmsCode(): Observable<String>

        fun onTransferDialogDismissed(): Observable<Unit>
        fun onCodeStep(): Observable<Unit>

        fun onDialogAdditionalButton(): Observable<Unit>
        /**
         * Emits the edited number text paired with a Boolean flag.
         */
        fun onDialogNumberChanged(): Observable<Pair<String, Boolean>>
        fun onDialogConfirmButton(): Observable<Unit>
        fun onDialogCodeInput(): Observable<String>
        fun onDialogCodeSmsResend(): Observable<Unit>
        fun onDialogCodeDigitRemove(): Observable<Unit>
        fun onDialogBonusInput(): Observable<String>
        fun onDialogBackPressed(): Observable<Unit>
        /**
         * Emits the newly selected tab as an Int.
         */
        fun onDialogNumberTabChanged(): Observable<Int>
    }

    /**
     * As a data class, ViewState gets copy() and value equality, so a new state can be built by
     * changing only some fields of the old one.
     */
    data class ViewState(
            val amount: Float,
            val cardIsEnabled: Boolean,
            val bonusesTransfers: List<BonusesTransfer>,
            val isLoading: Boolean,
            val snack: Oneshot<String>?,
            val infoSnack: Oneshot<String>?,
            val openContacts: Boolean,
            val isTransfersEmpty: Boolean,
            val dialogIsShowing: Boolean,
            val transferBonusesDialogStack: List<Step>,
            val profile: Profile?,
            val editTitle: CharSequence,
            val editBonus: CharSequence,
            val bonusesHistory: CharSequence,
            val editButtonText: CharSequence,
            val faqPhone:CharSequence,
            val faqCard: CharSequence,
            val faqRetry: CharSequence
    )

    // Render
    interface Renderer {
        fun renderBonuses(bonusesAmount: Float)
        fun renderLoading(isLoading: Boolean)
        fun renderError(error: Oneshot<String>?)
        fun renderSuccess(success: Oneshot<String>?)
        fun renderMainButtonActive(isMainButtonActive: Boolean)
        fun renderBonusesTransfers(transfers: List<BonusesTransfer>)
        fun renderPickContact(pickContact: Boolean)
        fun renderTransferPlaceholder(isTransfersPlaceholderVisible: Boolean)
        /**
         * Only the visibility flag and the step list come straight from ViewState fields. tab1,
         * tab2 and resendSmsText match no field name there, so the caller must supply them.
         */
        fun renderBonusesTransferDialog(
                isTransferBonusesDialogVisible: Boolean,
                transferBonusesDialogStack: List<Step>?,
                tab1: CharSequence,
                tab2: CharSequence,
                resendSmsText: CharSequence)

        /**
         * Takes four texts in the same order as the editTitle, editBonus, bonusesHistory and
         * editButtonText fields.
         */
        fun renderTexts(title: CharSequence,
                        bonusText:
                        CharSequence,
                        historyText: CharSequence,
                        buttonChangeText: CharSequence)
    }

    // Models
    data class BonusesTransfer(
            val id: String,
            val name: String,
            val amount: String,
            val date: LocalDateTime,
            val type: TransferItem.Type
    )
}
