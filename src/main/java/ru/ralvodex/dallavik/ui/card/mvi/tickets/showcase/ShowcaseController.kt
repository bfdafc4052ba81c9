/*
 * Renders the showcase screen's state into views and dialogs, and turns user actions into streams
 * for the presenter. Every listener pushes a pair of an integer code and a payload into
 * eventsRelay, and the matching on* method filters the same code back out, so the two codes must
 * stay equal. renderViewState passes each new state and the previous one to
 * viewStateDiffDispatcher, which is built with this controller as its target. Each dialog field
 * holds at most one dialog: a render call dismisses the old one and builds a new one only for
 * non-null input, and onDestroyView dismisses all of them.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import kotlinx.coroutines.cancel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagingData
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ControllerShowcasePageBinding
import ru.ralvodex.dallavik.ui.card.mvi.tickets.dialog.PurchaseCouponResultBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.list.ShowcaseEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.utils.createChipView
import ru.ralvodex.dallavik.ui.card.mvi.utils.getTicketDialogNotificationItems
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.views.SparTicketsDialog
import tickets.entities.Chip
import tickets.entities.PlaceholderState
import tickets.entities.PurchaseTicketResultDialogState
import tickets.entities.ShowcaseUi

class ShowcaseController :
  ScopedMviController<ShowcaseScreen.ViewState, ShowcaseScreen.View, ShowcasePresenter>(),
  ShowcaseScreen.View, ShowcaseScreen.Renderer {

  /**
   * Dialog for the selected ticket. renderTicket replaces it, and it is null when no ticket is
   * shown.
   */
  private var ticketDialog: SparTicketsDialog? = null
  private var buyTicketDialog: AlertDialog? = null
  private var purchaseResultDialog: PurchaseCouponResultBottomSheetDialog? = null
  private val epoxyController = ShowcaseEpoxyController()

  /**
   * Parent job of scope. Cancelling it in onDestroy also cancels any renderTickets coroutine still
   * running.
   */
  private val job: CompletableJob = Job()
  private val scope = CoroutineScope(job + Dispatchers.Main)

  /**
   * Доступ к байдингу можно получить только после создания вью [createViewBinding].
   * Для этого используется свойство [viewBinding]
   */
  private val binding get() = viewBinding as ControllerShowcasePageBinding

  /**
   * Receives each new and previous view state from renderViewState and forwards them to this
   * controller as its target.
   */
  private val viewStateDiffDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup
  ): ViewBinding? = ControllerShowcasePageBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    binding.root.addTransitionListener(object : MotionLayout.TransitionListener {
      override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // The subtitle shows only in the collapsed state, and only when renderToolbarBalance has
        // set non-empty text. Reaching the expanded state always hides it.
        if (currentId == R.id.collapsed) binding.subtitle.isVisible = !binding.subtitle.text.isNullOrEmpty()
        if (currentId == R.id.expanded) binding.subtitle.isVisible = false
      }
      override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit
      override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) = Unit
      override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
    })

    binding.ticketsList.itemAnimator = null
    binding.ticketsList.setController(epoxyController)
    // Code 1 is read by onRefresh.
    binding.ticketsContainer.setOnRefreshListener { eventsRelay.accept(1 to Unit) }
    binding.icBack.setOnClickListener {
      // Code 4 is read by onBackPressed.
      eventsRelay.accept(4 to Unit)
    }
  }

  override fun createPresenter(): ShowcasePresenter =
    screenScope.getInstance(ShowcasePresenter::class.java)

  override fun renderViewState(viewState: ShowcaseScreen.ViewState) {
    viewStateDiffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun onDestroy() {
    // The job is cancelled before super.onDestroy, so no paging submit outlives the screen.
    job.cancel("Screen is destroying")
    super.onDestroy()
  }

  override fun onDestroyView(view: View) {
    // All three dialogs are dismissed with the view so none stays on screen without it. Nulling
    // them means the next render starts with no previous dialog to dismiss.
    ticketDialog?.dismiss()
    ticketDialog = null
    buyTicketDialog?.dismiss()
    buyTicketDialog = null
    purchaseResultDialog?.dismiss()
    purchaseResultDialog = null
    super.onDestroyView(view)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = ShowcasePresenter::class.java
  }

  override fun renderToolbarBalance(toolbarBalance: String?) = with(binding) {
    subtitle.text = toolbarBalance
  }

  override fun renderBalance(
    balanceLoading: Boolean,
    balanceError: Boolean,
    balance: String,
    bonusesTitle: CharSequence
  ) = with(binding.balance) {
    setBonusesTitle(bonusesTitle)
    setBonuses(balance)
    setIsLoading(balanceLoading)
    // While loading, the error flag is left as it was and is updated only once loading ends.
    if (balanceLoading) return@with
    setIsError(balanceError)
  }

  override fun renderChips(chips: List<Chip>) {
    // Chips are rebuilt from scratch on every call. Removing the old views first keeps repeated
    // renders from stacking duplicates.
    binding.chipsContainer.removeAllViews()
    val interval = resources!!.getDimensionPixelSize(R.dimen.dp4)
    val padding = resources!!.getDimensionPixelSize(R.dimen.dp16)
    // Only the first chip gets no leading spacing. For example, three chips get 0, dp4 and dp4. A
    // selection with a null type is dropped; any other type is sent with code 2.
    chips.forEachIndexed { i, chip ->
      binding.chipsContainer.addView(
        createChipView(chip, if (i != 0) interval else 0, padding) { type ->
          type?.let { eventsRelay.accept(2 to it) }
        }
      )
    }
  }

  override fun renderPlaceholderState(placeholderState: PlaceholderState?) {
    // Placeholder and list are exclusive: a non-null state shows the placeholder and makes the
    // container invisible, keeping its layout space.
    binding.placeholder.isVisible = placeholderState.isNotNull()
    binding.ticketsContainer.isInvisible = placeholderState.isNotNull()

    if (placeholderState == null) return

    with(binding.placeholder) {
      setTitle(placeholderState.title)
      setDescription(placeholderState.description)
      when (placeholderState) {
        is PlaceholderState.Error -> {
          setPlaceholderDrawable(R.drawable.ic_ticket_error)
          // Only the Error placeholder's button sends an event (code 3, onRetry). The Empty button
          // does nothing.
          setupButton(placeholderState.buttonTitle) { eventsRelay.accept(3 to Unit) }
        }
        is PlaceholderState.Empty -> {
          setPlaceholderDrawable(R.drawable.ic_empty_ticket)
          setupButton(placeholderState.buttonTitle) {}
        }
      }
    }
  }

  override fun renderLoading(isLoading: Boolean) = with(binding) {
    showcasePlaceholder.isVisible = isLoading
    ticketsList.isGone = isLoading
  }

  override fun renderTicket(ticket: ShowcaseUi?) {
    ticketDialog?.dismiss()
    // The old dialog is always dismissed first, so a null ticket simply leaves no dialog.
    ticketDialog = ticket?.let { ticket ->
      SparTicketsDialog.Builder(activity!!)
        .setTag(ticket.partnerName)
        .setTitle(ticket.title)
        .setDescription(ticket.description)
        .setTicketInfo(ticket.validity, ticket.couponType, ticket.discount)
        .apply {
          ticket.notification?.let {
            val (message, iconRes, bgTint) = getTicketDialogNotificationItems(it)
            this.setNotification(message, iconRes, bgTint)
          }
        }
        .setPositiveButton(
          ticket.buttonTitle,
          ticket.notification !is ShowcaseUi.NotificationType.InsufficientFunds
        ) { _ -> eventsRelay.accept(6 to Unit) }
        .build()
        .apply {
          // Code 5 is also sent when the buy dialog is dismissed, so both feed
          // onPurchaseTicketDialogDismissed.
          setOnDismissListener { eventsRelay.accept(5 to Unit) }
          show()
        }
    }
  }

  override fun renderBuyTicketDialog(buyTicket: ShowcaseScreen.BuyTicket?) {
    buyTicketDialog?.dismiss()
    buyTicketDialog = buyTicket?.let {
      // Not cancelable, so back presses and outside taps cannot close it. The user must choose Yes
      // (code 7) or Cancel (code 8).
      ThemedAlertDialogBuilder(activity!!)
        .setTitle(R.string.buy_ticket)
        .setMessage(R.string.buy_ticket_description)
        .setCancelable(false)
        .setPositiveButton(R.string.yes) { _, _ ->
          eventsRelay.accept(7 to Unit)
        }
        .setNegativeButton(R.string.action_cancel) { _, _ ->
          eventsRelay.accept(8 to Unit)
        }
        .setOnDismissListener {
          eventsRelay.accept(5 to Unit)
        }
        .show()
    }
  }

  override fun renderPurchaseTicketDialog(purchaseTicketResult: PurchaseTicketResultDialogState?) {
    purchaseResultDialog?.dismiss()
    purchaseResultDialog = purchaseTicketResult?.let { model ->
      val drawableId = if (model.isSuccess) {
        // The icon follows isSuccess. The failure case reuses the same error drawable as the error
        // placeholder.
        R.drawable.ic_ticket_success
      } else {
        R.drawable.ic_ticket_error
      }

      PurchaseCouponResultBottomSheetDialog(
        activity!!,
        drawableId,
        model.title,
        model.description,
        model.button to View.OnClickListener { eventsRelay.accept(9 to Unit) }
      ).apply {
        // The button sends code 9 and dismissal sends code 10, which are read by the two purchase
        // result streams.
        setOnDismissListener { eventsRelay.accept(10 to Unit) }
        show()
      }
    }
  }

  /**
   * Codes in use: 1 refresh, 2 chip, 3 retry, 4 back, 5 ticket or buy dialog dismissed, 6 purchase
   * click, 7 confirm, 8 decline, 9 result button, 10 result dismissed.
   */
  override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(4)

  /**
   * Paging retry and showcase selection come straight from epoxyController, not from eventsRelay.
   */
  override fun onPagingRetry(): Observable<Unit> = epoxyController.onRetry()

  override fun onPurchaseCouponResultDialogButton(): Observable<Unit> = eventsRelay.filterEvents(9)

  override fun onPurchaseCouponResultDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(10)

  override fun onPurchaseTicketAlertDialogConfirmButton(): Observable<Unit> = eventsRelay.filterEvents(7)

  override fun onPurchaseTicketAlertDialogDeclineButton(): Observable<Unit> = eventsRelay.filterEvents(8)

  override fun onPurchaseTicketButtonClicked(): Observable<Unit> = eventsRelay.filterEvents(6)

  override fun onPurchaseTicketDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(5)

  override fun onRefresh(): Observable<Unit> = eventsRelay.filterEvents(1)

  override fun onRetry(): Observable<Unit> = eventsRelay.filterEvents(3)

  /**
   * Only code 2 carries a payload, the selected TicketType. All other codes carry Unit.
   */
  override fun onChipSelected(): Observable<TicketType> = eventsRelay.filterEvents(2)

  override fun onShowcaseSelected(): Observable<ShowcaseUi> = epoxyController.onShowcaseSelected()

  override fun renderTickets(data: PagingData<ShowcaseUi>?) {
    // Submitting runs on the main dispatcher inside scope, so it is cancelled with job. Null data
    // submits nothing.
    scope.launch {
      data?.let { epoxyController.submitData(it) }
    }
  }

  override fun renderListLoading(listLoading: Boolean) {
    epoxyController.setLoading(listLoading)
  }

  override fun renderListError(listError: Boolean) {
    epoxyController.setError(listError)
  }

  override fun renderPagingRetry(pagingRetry: SingleEvent<Unit>?) {
    // retry is called only when getValue returns a non-null value.
    pagingRetry?.getValue()?.let { epoxyController.retry() }
  }
}
