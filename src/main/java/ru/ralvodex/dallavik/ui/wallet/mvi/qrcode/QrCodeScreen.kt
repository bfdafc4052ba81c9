/*
 * Declares the contract of a wallet screen that shows a barcode or QR code, built as an MVI
 * screen. View exposes each user action as an RxJava Observable and is typed by a single immutable
 * ViewState that holds everything the screen shows. Renderer splits that state into separate draw
 * calls, mostly one field each, while renderList takes the card, the bound banks and the tickets
 * together. The nested data and sealed classes are the value types carried inside ViewState, so a
 * new piece of UI usually needs a ViewState field, a value type and a Renderer method.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode

import android.graphics.Bitmap
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.DialogState

interface QrCodeScreen {
    /**
     * Screen arguments; the only value passed in is the name of the scope the screen is tied to.
     */
    data class Params(
            val screenScopeName: String
    )

    /**
     * Each method takes a ViewState field of the same type, and nullable ones may be handed null
     * to clear that part. Its methods cover card, banks, tickets, dialogs, snackbar, error and
     * server message, but none takes phoneNumber, walletStatus, upreadState, timeRemaining or
     * screenStates.
     */
    interface Renderer {
        fun renderUrl(url: String?)

        fun renderSwitchButton(switchButtonTitle: CharSequence?)

        fun renderList(cardState: CardState?, boundBanks: List<Bank>?, ticketsInfo: TicketsInfo?)

        fun renderSelectBankDialogState(selectBankDialogState: SelectBankDialogState?)

        fun renderTicket(ticket: TicketUi?)

        fun renderPartnerTicket(partnerTicket: PartnerTicketUi?)

        fun renderApplyTicketDialog(applyTicketId: String?)

        fun renderSnackbarState(snackbarState: SnackbarState?)

        fun renderOpenDateSettings(openDateSettings: SingleEvent<Boolean>)

        fun renderScreenState(badServer: BadServer?)

        fun renderError(error: SingleEvent<String>?)

        fun renderUpreadDialogState(upreadDialogState: DialogState)
    }

    /**
     * Intents come as Observables, and payload types show what the UI passes on, such as a bank
     * index with its link type, a bank to retry, or a string from the ticket dialog button.
     */
    interface View : MviView<ViewState> {
        fun onBarcodeToQrButtonClicked(): Observable<Unit>

        fun onAddAccountButtonClicked(): Observable<Unit>

        fun onBackPressed(): Observable<Unit>

        fun onAttach(): Observable<Unit>

        fun openTicketIntent(): Observable<TicketModel>

        fun showTicketsIntent(): Observable<Unit>

        fun onApplyTicketAlertDialogConfirmButton(): Observable<Unit>

        fun onApplyTicketAlertDialogDeclineButton(): Observable<Unit>

        fun onClearSnackbar(): Observable<Unit>

        fun playIntent(): Observable<Unit>

        fun gotoShowcase(): Observable<Unit>

        fun onMessageServerDismissed(): Observable<Unit>

        fun onBankSelected(): Observable<Pair<Int, BankLinkType>>

        fun onRetryLinkBank(): Observable<Bank>

        fun onDialogDismissed(): Observable<Unit>

        fun onBankClicked(): Observable<Unit>

        fun onUpreadDialogDismissed(): Observable<Unit>

        fun onUpreadDialogClicked(): Observable<UpReadState>

        fun onTicketDialogButton(): Observable<String>

        fun onTicketDialogDismissed(): Observable<Unit>

        fun onInvalidQrClicked(): Observable<Unit>

        fun gotoGames(): Observable<Unit>
    }

    /**
     * Every field has a default, so ViewState() is a valid empty state. boundBanks is nullable but
     * starts as an empty list, openDateSettings starts as SingleEvent(false), and walletStatus and
     * upreadDialogState start at NONE and EMPTY, so code that reads them should not assume null
     * means "not loaded".
     */
    data class ViewState(
            val ticketsInfo: TicketsInfo? = null,
            val error: SingleEvent<String>? = null,
            val phoneNumber: String? = null,
            val switchButtonTitle: CharSequence? = null,
            val boundBanks: List<Bank>? = emptyList(),
            val walletStatus: WalletAccountResponse = WalletAccountResponse.NONE,
            val upreadState: UpReadState? = null,
            val cardState: CardState? = null,
            val selectBankDialogState: SelectBankDialogState? = null,
            val ticket: TicketUi? = null,
            val partnerTicket: PartnerTicketUi? = null,
            val applyTicketId: String? = null,
            val timeRemaining: Long? = null,
            val screenStates: List<ScreenState> = emptyList(),
            val snackbarState: SnackbarState? = null,
            val openDateSettings: SingleEvent<Boolean> = SingleEvent(false),
            val badServer: BadServer? = null,
            val url: String? = null,
            val upreadDialogState: DialogState = DialogState.EMPTY
    )

    /**
     * isShowAllVisible defaults to false and listTickets to empty, so a default TicketsInfo shows
     * no tickets and no show-all control.
     */
    data class TicketsInfo(
            val isShowAllVisible: Boolean = false,
            val listTickets: List<TicketModel> = emptyList()
    )

    sealed class CodeType(
            val codeBitmap: Bitmap
    ) {
        data class Barcode(val barcode: Bitmap) : CodeType(barcode)
        data class QrCode(val qrCode: Bitmap) : CodeType(qrCode)

        /**
         * Equality looks only at the bitmap and ignores the subclass, so a Barcode and a QrCode
         * wrapping the same Bitmap compare equal. hashCode below uses the same bitmap, which keeps
         * the two consistent.
         */
        override fun equals(other: Any?): Boolean {
            return codeBitmap == (other as CodeType).codeBitmap
        }

        override fun hashCode(): Int {
            return codeBitmap.hashCode()
        }
    }

    /**
     * codeType holds the bitmap to draw, and screenState picks which of the ScreenState cases the
     * card is in.
     */
    data class CardState(
            val codeType: CodeType,
            val cardTitle: CharSequence,
            val cardDescription: CharSequence,
            val cardNumber: String?,
            val qr4x4Enabled: Boolean,
            val screenState: ScreenState,
            val accountTitle: CharSequence
    )

    /**
     * unboundBank is the only optional label, and banks is the list the user picks from.
     */
    data class SelectBankDialogState(
            val title: CharSequence,
            val description: CharSequence,
            val unboundBank: CharSequence?,
            val repeat: CharSequence,
            val repeatButton: CharSequence,
            val addNewBank: CharSequence,
            val banks: List<Bank>
    )

    /**
     * icon and color are nullable Int values, and only message is required.
     */
    data class SnackbarState(
            val icon: Int?,
            val color: Int?,
            val message: String
    )

    data class BadServer(
            val title: String,
            val description: String
    )

    /**
     * Each subclass fixes isInvalidQr: Loading passes null, Normal passes true, and
     * NoAccountOrMoney, InvalidQr and InvalidTime pass false. Loading and Normal pass null for
     * text, so only buttonText can be set on them.
     */
    sealed class ScreenState(
            open val text: CharSequence?,
            open val buttonText: CharSequence?,
            open val isInvalidQr: Boolean?
    ) {
        data class Loading(
                override val buttonText: CharSequence?
        ) : ScreenState(null, buttonText, null)

        data class NoAccountOrMoney(
                override val text: CharSequence?,
                override val buttonText: CharSequence?
        ) : ScreenState(text, buttonText, false)

        data class InvalidQr(
                override val text: CharSequence?,
                override val buttonText: CharSequence?
        ) : ScreenState(text, buttonText, false)

        data class InvalidTime(
                override val text: CharSequence?,
                override val buttonText: CharSequence?
        ) : ScreenState(text, buttonText, false)

        /**
         * buttonText defaults to null, so Normal() has neither text nor button text.
         */
        data class Normal(
                override val buttonText: CharSequence? = null
        ) : ScreenState(null, buttonText, true)
    }
}
