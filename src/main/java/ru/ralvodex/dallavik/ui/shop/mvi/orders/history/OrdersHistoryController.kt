/*
 * Shows the order history screen as a Conductor controller that renders presenter state and also
 * hands user input streams back to the presenter. List clicks come straight from the Epoxy
 * controller. Toolbar, error button, swipe refresh, scroll paging, snackbar and dialog callbacks
 * push id-tagged pairs into eventsRelay, and the filtered observables split those back into one
 * stream per event id. Each new state goes to the StateDiffDispatcher together with the previous
 * state. This controller owns the cancel-order dialog and closes it when the view is torn down.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerOrdersHistoryBinding
import ru.ralvodex.dallavik.ui.shop.mvi.dialog.orderCancelDialog
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list.OrdersHistoryEpoxyController
import toothpick.config.Module
import ru.ralvodex.dallavik.domain.shop.orderhistory.di.OrderHistoryModule
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.di.OrdersHistoryPresentationModule

class OrdersHistoryController :
  ScopedMviController<OrdersHistoryScreen.State, OrdersHistoryScreen.View, OrdersHistoryPresenter>(),
  OrdersHistoryScreen.View, OrdersHistoryScreen.Renderer {

  /**
   * Targets this controller, which implements the Renderer interface, so renderViewState hands
   * each state pair to it.
   */
  private val stateDiffDispatcher: StateDiffDispatcher = StateDiffDispatcher.Builder()
    .target(this)
    .build()
  private val ordersHistoryEpoxyController = OrdersHistoryEpoxyController()
  /**
   * Lazy, so it is built on first use in initializeView. The arguments 1 and 8 are passed as
   * given. Each page it reports is pushed as event 5, and the callback's second argument is
   * ignored.
   */
  private val scrollListener by lazy {
    EndlessRecyclerViewScrollListener(1, 8) { page, _ -> eventsRelay.accept(5 to page) }
  }

  /**
   * Casts the inherited viewBinding to the type that createViewBinding produces.
   */
  private val binding: ControllerOrdersHistoryBinding
    get() = viewBinding as ControllerOrdersHistoryBinding

  /**
   * The list click streams come from the single Epoxy controller field, so they are created once
   * per controller, not once per view.
   */
  private val cancelOrderClicks = ordersHistoryEpoxyController.cancelOrderClicked()
  private val orderItemClicks = ordersHistoryEpoxyController.itemClicked()
  /**
   * Despite its name, this holds pay-order clicks and backs onPayOrderClicked.
   */
  private val itemClicks = ordersHistoryEpoxyController.payOrderClicked()

  // Event ids: 1 reload, 2 news error shown, 3 cancel dialog confirmed, 4 cancel dialog dismissed, 5 next page
  private val reloadClicks: Observable<Unit> = eventsRelay.filterDebounced(1)

  private val newsErrorShown: Observable<Unit> = eventsRelay.filterEvents(2)

  private val cancelDialogPositiveClicks: Observable<Unit> = eventsRelay.filterEvents(3)

  private val cancelDialogDismissed: Observable<Unit> = eventsRelay.filterEvents(4)

  /**
   * Carries the page number that scrollListener pushes as event 5.
   */
  private val nextPageScrolled: Observable<Int> = eventsRelay.filterEvents(5)

  private val lastPageRetryClicks = ordersHistoryEpoxyController.lastPageRetryClicked()

  /**
   * Kept so a visible dialog can be replaced on re-render and dismissed on view teardown.
   */
  private var alertDialog: AlertDialog? = null

  /**
   * Inflated without attaching; the container only supplies layout params.
   */
  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup
  ): ViewBinding =
    ControllerOrdersHistoryBinding.inflate(inflater, container, false)

  /**
   * Wires the view listeners. The error button and swipe refresh both send event 1, so they share
   * one debounced reload stream.
   */
  override fun initializeView(rootView: View) {
    with(binding) {
      ordersHistoryControllerRecyclerView.setController(ordersHistoryEpoxyController)
      // The same scrollListener instance is added to each new RecyclerView, because it is a
      // controller field.
      ordersHistoryControllerRecyclerView.addOnScrollListener(scrollListener)
      ordersHistoryControllerToolbar.setNavigationOnClickListener {
        router.popCurrentController()
      }
      ordersHistoryControllerError.button.setOnClickListener {
        eventsRelay.accept(1 to Unit)
      }
      swipeRefresh.setOnRefreshListener { eventsRelay.accept(1 to Unit) }
    }
  }

  /**
   * Clearing the adapter unhooks the long-lived Epoxy controller from the dying view. The dialog
   * is dismissed and nulled so that no dialog stays tied to the old view.
   */
  override fun onDestroyView(view: android.view.View) {
    binding.ordersHistoryControllerRecyclerView.adapter = null
    alertDialog?.dismiss()
    alertDialog = null
    super.onDestroyView(view)
  }

  /**
   * Looks the presenter up in screenScope; createScopedConfig names the same class and the modules
   * for that scope.
   */
  override fun createPresenter(): OrdersHistoryPresenter =
    screenScope.getInstance(OrdersHistoryPresenter::class.java)

  override fun renderViewState(viewState: OrdersHistoryScreen.State) {
    // Passes the previous state along so the dispatcher can compare the two.
    stateDiffDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderPageLoaded(isPageLoaded: Boolean) {
    // A false value is ignored, so the listener is only told about finished loads.
    if (isPageLoaded) scrollListener.loadCompleted(false)
  }

  override fun renderOrderListState(
    ordersListState: OrdersHistoryScreen.OrdersListState?,
    pageState: PagedListState?
  ) {
    // Both values go to Epoxy unchanged, nulls included.
    ordersHistoryEpoxyController.setData(
      ordersListState,
      pageState
    )
  }

  override fun renderContent(isContent: Boolean) {
    with(binding.ordersHistoryControllerContent) { visibility = if (isContent) View.VISIBLE else View.GONE }
    // Only showing content stops the swipe-refresh spinner here.
    if (isContent) binding.swipeRefresh.isRefreshing = false
  }

  override fun renderLoading(isLoading: Boolean) {
    with(binding.ordersHistoryControllerProgress) { visibility = if (isLoading) View.VISIBLE else View.GONE }
  }

  override fun renderError(errorState: OrdersHistoryScreen.ErrorState?) {
    with(binding.ordersHistoryControllerError) {
      // A non-null error state shows the error view even if its message is null, which leaves the
      // text empty.
      visibility = if (errorState.isNotNull()) View.VISIBLE else View.GONE
      textView.text = errorState?.errorMessage
    }
  }

  override fun renderEmpty(isEmpty: Boolean) {
    // Empty view and list are set opposite, so exactly one of them is visible.
    with(binding.ordersHistoryControllerEmpty) { visibility = if (isEmpty) View.VISIBLE else View.GONE }
    with(binding.ordersHistoryControllerRecyclerView) { visibility = if (isEmpty) View.GONE else View.VISIBLE }
  }

  override fun renderNewsError(newsError: Oneshot<String>?) {
    // Acts only when getValue returns a message. After the snackbar is shown, event 2 reports it
    // through onNewsErrorShown.
    newsError?.getValue()?.let {
      showErrorSnackbar(message = it) { Unit }
      eventsRelay.accept(2 to Unit)
    }
  }

  override fun renderCancelOrderDialog(isCancelOrderDialogVisible: Boolean) {
    // The current dialog is always dismissed first. A true state that follows a true state
    // rebuilds the dialog, and false just closes it.
    alertDialog?.dismiss()
    alertDialog =
      if (isCancelOrderDialogVisible) {
        // Needs an attached activity. The confirm callback sends event 3, and the other two
        // callbacks both send event 4.
        activity!!.orderCancelDialog(
          { _, _ -> eventsRelay.accept(3 to Unit) },
          { _, _ -> eventsRelay.accept(4 to Unit) },
          { eventsRelay.accept(4 to Unit) }
        )
      } else {
        null
      }
  }

  /**
   * Each view stream below returns the same observable instance on every read.
   */
  override val onItemOrderClicked
    get() = orderItemClicks

  override val onCancelOrderClicked
    get() = cancelOrderClicks

  override val onPayOrderClicked
    get() = itemClicks

  override val onLastPageRetryClicked
    get() = lastPageRetryClicks

  override val onNextPageScrolled: Observable<Int>
    get() = nextPageScrolled

  override val onReloadClicked: Observable<Unit>
    get() = reloadClicks

  override val onNewsErrorShown: Observable<Unit>
    get() = newsErrorShown

  override val onCancelDialogPositiveButton: Observable<Unit>
    get() = cancelDialogPositiveClicks

  override val onCancelDialogDismissed: Observable<Unit>
    get() = cancelDialogDismissed

  /**
   * Names the presenter class and the Toothpick modules that make up this screen's scope.
   */
  override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {

    override val presenterClass: Class<*>
      get() = OrdersHistoryPresenter::class.java

    override fun screenModules(): List<Module> =
      listOf(
        OrderHistoryModule(),
        OrdersHistoryPresentationModule()
      )
  }

  companion object
}
