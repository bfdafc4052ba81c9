/*
 * Sets out the contract between the barcode screen's presenter and its controller. View lists the
 * intent streams the controller exposes, and Renderer lists the per-part render calls it
 * implements. ViewState and its nested types hold the screen data, and the EVENT_ constants key
 * the events carried in the controller's eventsRelay.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import android.graphics.Bitmap
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

/**
 * Shared event keys are offsets from EVENT_PREFIX, for example EVENT_BACK_PRESSED = 128549 + 3 =
 * 128552. This keeps them clear of the controller's private keys 2001 to 2007.
 */
internal const val EVENT_PREFIX = 128549

// ScopedViewEvent
internal const val EVENT_PLAY = EVENT_PREFIX + 2

internal const val EVENT_BACK_PRESSED = EVENT_PREFIX + 3
internal const val EVENT_ON_ATTACH = EVENT_PREFIX + 4
internal const val EVENT_BARCODE_TO_QR_BUTTON_CLICKED = EVENT_PREFIX + 5

interface CardBarcodeScreen {

    /**
     * Each stream emits one user action. openTicketIntent carries the clicked TicketModel, and
     * onTicketDialogButton carries a partner ticket id.
     */
    interface View : MviView<ViewState> {
        fun playIntent(): Observable<Unit>
        fun gotoGames(): Observable<Unit>
        fun gotoShowcase(): Observable<Unit>
        fun onApplyTicketAlertDialogConfirmButton(): Observable<Unit>
        fun onApplyTicketAlertDialogDeclineButton(): Observable<Unit>
        fun onBarcodeToQrButtonClicked(): Observable<Unit>
        fun onBackPressed(): Observable<Unit>
        fun showTicketsIntent(): Observable<Unit>
        fun onWalletBannerClicked(): Observable<Unit>
        fun openTicketIntent(): Observable<TicketModel>
        fun onDialogButton(): Observable<Unit>
        fun onDialogDismissed(): Observable<Unit>
        fun onTicketDialogButton(): Observable<String>
        fun onTicketDialogDismissed(): Observable<Unit>
        fun onClearSnackbar(): Observable<Unit>
    }

    /**
     * Each call renders one part of ViewState. For the dialog calls, a null argument closes what
     * that call showed before.
     */
    interface Renderer {
        fun renderError(error: SingleEvent<String>?)
        fun renderLoading(isLoading: Boolean)
        fun renderDialog(dialogState: DialogState?)
        fun renderTicket(ticket: TicketUi?)
        fun renderPartnerTicket(partnerTicket: PartnerTicketUi?)
        fun renderWalletIsVisible(walletIsVisible: Boolean)
        fun renderSwitchButton(switchButtonTitle: CharSequence?)
        fun renderApplyTicketDialog(applyTicketId: String?)
        fun renderList(listState: ListState)
        fun renderSnackbarState(snackbarState: SnackbarState?)
        fun renderUrl(url: String?)
    }


    /**
     * Only listState lacks a default and must always be supplied. isLoading starts true, so the
     * first render shows the loading indicator. A null dialog, ticket, partner ticket, apply id or
     * snackbar means nothing of that kind is shown.
     */
    data class ViewState(
        val walletIsVisible: Boolean = false,
        val cardStatusCode: Profile.CardStatusCode? = null,
        val error: SingleEvent<String>? = null,
        val phoneNumber: String? = null,
        val switchButtonTitle: CharSequence? = null,
        val balanceNotEmpty: Boolean = false,
        val isLoading: Boolean = true,
        val walletStatus: WalletAccountResponse = WalletAccountResponse.NONE,
        val dialogState: DialogState? = null,
        val ticket: TicketUi? = null,
        val partnerTicket: PartnerTicketUi? = null,
        val applyTicketId: String? = null,
        val timeRemaining: Long? = null,
        val snackbarState: SnackbarState? = null,
        val url: String? = null,
        val listState: ListState
    )

    /**
     * When color is non-null, the controller converts it with toColor before building the
     * snackbar.
     */
    data class SnackbarState(
        val icon: Int?,
        val color: Int?,
        val message: String
    )

    /**
     * The banner starts in a loading state with no banner. limitText and balanceText have no
     * defaults and must always be given.
     */
    data class ListState(
        val cardState: CardState? = null,
        val bannerUi: BannerUi = BannerUi(true, null),
        val ticketsInfo: TicketsInfo? = null,
        val warningInfo: WarningInfo? = null,
        val limitText: CharSequence,
        val balanceText: CharSequence
    )

    data class WarningInfo(
        val warningText: CharSequence,
        val highlightedText: CharSequence,
        val boldText: CharSequence
    )

    data class CardState(
        val barcode: Barcode,
        val balance: CharSequence,
        val cardTitle: CharSequence,
        val cardDescription: CharSequence,
        val cardNumber: String?,
        val accountTitle: CharSequence,
        val vip: Boolean,
        val writeOffDate: String?,
        val writeOffSum: String?
    )

    data class TicketsInfo(
        val isShowAllVisible: Boolean = false,
        val title: CharSequence,
        val showAllButton: CharSequence,
        val listTickets: List<TicketModel>? = null
    )

    data class BannerUi(
        val isLoading: Boolean,
        val banner: Banner?
    )

    /**
     * The three subtypes share the same fields, so renderDialog builds them all alike, while the
     * subtype lets state code tell them apart. The abstract equals and hashCode make each subclass
     * supply value equality, which the data classes do.
     */
    sealed class DialogState {
        abstract val title: String
        abstract val description: String
        abstract val buttonTitle: String?

        abstract override fun equals(other: Any?): Boolean
        abstract override fun hashCode(): Int

        data class NotAuthorized(
            override val title: String,
            override val description: String,
            override val buttonTitle: String?
        ) : DialogState()

        data class WalletNotExists(
            override val title: String,
            override val description: String,
            override val buttonTitle: String?
        ) : DialogState()

        data class NoPaymentMethods(
            override val title: String,
            override val description: String,
            override val buttonTitle: String?
        ) : DialogState()
    }

    data class Barcode(val img: Bitmap)

    /**
     * The controller binds this in its screen scope, using its defaultScreenScopeName.
     */
    data class Params(val screenScopeName: String)
}
