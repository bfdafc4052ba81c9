/*
 * Defines the contract for the ticket showcase screen in an MVI setup. View exposes each user
 * input as an RxJava Observable and is typed on ViewState. ViewState holds one immutable snapshot
 * of everything the screen shows. Renderer splits that snapshot into separate draw calls. Across
 * all Renderer methods, every ViewState field is taken exactly once, and renderBalance alone takes
 * several fields together.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import androidx.paging.PagingData

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

import tickets.entities.Chip
import tickets.entities.PlaceholderState
import tickets.entities.PurchaseTicketResultDialogState
import tickets.entities.ShowcaseUi

interface ShowcaseScreen {

  interface View : MviView<ViewState> {
    fun onBackPressed(): Observable<Unit>
    fun onRetry(): Observable<Unit>
    /**
     * Emits the whole ShowcaseUi item, the same type listed in ViewState.tickets, so no lookup by
     * id is needed.
     */
    fun onShowcaseSelected(): Observable<ShowcaseUi>
    fun onPagingRetry(): Observable<Unit>
    fun onPurchaseTicketButtonClicked(): Observable<Unit>
    fun onPurchaseTicketAlertDialogConfirmButton(): Observable<Unit>
    fun onPurchaseTicketAlertDialogDeclineButton(): Observable<Unit>
    fun onPurchaseTicketDialogDismissed(): Observable<Unit>
    fun onPurchaseCouponResultDialogButton(): Observable<Unit>
    fun onPurchaseCouponResultDialogDismissed(): Observable<Unit>
    /**
     * Emits a TicketType rather than one of the Chip objects held in ViewState.chips.
     */
    fun onChipSelected(): Observable<TicketType>
    fun onRefresh(): Observable<Unit>
  }

  /**
   * As a data class, two states with equal fields compare equal, and a state can be derived from
   * another with copy.
   */
  data class ViewState(
    val balance: String,
    val toolbarBalance: String?,
    val balanceLoading: Boolean,
    val balanceError: Boolean,
    val tickets: PagingData<ShowcaseUi>?,
    val placeholderState: PlaceholderState?,
    val isLoading: Boolean,
    val listLoading: Boolean,
    val listError: Boolean,
    val chips: List<Chip>,
    val pagingRetry: SingleEvent<Unit>?,
    val ticket: ShowcaseUi?,
    val buyTicket: BuyTicket?,
    val purchaseTicketResult: PurchaseTicketResultDialogState?,
    val bonusesTitle: CharSequence
  )

  data class BuyTicket(
    val id: String,
    val notifyAction: Boolean
  )

  interface Renderer {
    /**
     * Takes four ViewState fields in one call, so the loading flag, error flag, balance text and
     * bonuses title are drawn together.
     */
    fun renderBalance(balanceLoading: Boolean, balanceError: Boolean, balance: String, bonusesTitle: CharSequence)
    fun renderToolbarBalance(toolbarBalance: String?)
    fun renderLoading(isLoading: Boolean)
    fun renderListLoading(listLoading: Boolean)
    fun renderListError(listError: Boolean)
    fun renderPlaceholderState(placeholderState: PlaceholderState?)
    fun renderTickets(tickets: PagingData<ShowcaseUi>?)
    fun renderChips(chips: List<Chip>)
    fun renderPagingRetry(pagingRetry: SingleEvent<Unit>?)
    fun renderTicket(ticket: ShowcaseUi?)
    fun renderBuyTicketDialog(buyTicket: BuyTicket?)
    fun renderPurchaseTicketDialog(purchaseTicketResult: PurchaseTicketResultDialogState?)
  }
}
