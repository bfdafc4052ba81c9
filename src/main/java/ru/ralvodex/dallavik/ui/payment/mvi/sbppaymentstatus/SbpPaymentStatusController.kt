/*
 * Hosts the SBP payment status screen. It binds the layout and turns close, back and status button
 * taps into id-tagged events on the shared eventsRelay. It then exposes those events as View
 * observables for the presenter it creates. Each new view state goes to a diff dispatcher aimed at
 * this controller, whose Renderer methods show progress on the status button and error snackbars.
 * After a snackbar is shown, an ERROR_SHOWN event is pushed back through the relay as
 * onNewsErrorShown.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus

import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.shop.paymentstatus.PaymentStatusModel
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.payment.mvi.databinding.ControllerSbpPaymentStatusBinding
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusScreen.Renderer
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusScreen.View
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusScreen.ViewState

class SbpPaymentStatusController(
) : ScopedMviController<ViewState, View, SbpPaymentStatusPresenter>(), View, Renderer {

  private var binding: ControllerSbpPaymentStatusBinding? = null

  /**
   * Built with this controller as its target, so it calls the Renderer methods below.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  private val backClicks = eventsRelay.filterDebounced<Unit>(BACK_CLICKED)
  private val checkStatusClicks = eventsRelay.filterDebounced<Unit>(CHECK_STATUS_CLICKED)
  private val newsErrorShown = eventsRelay.filterEvents<Unit>(ERROR_SHOWN)


  override fun initializeView(rootView: android.view.View) {
    binding = ControllerSbpPaymentStatusBinding.bind(rootView)
    // Close and back buttons both go through handleBack, so they emit the same BACK_CLICKED event
    // as a back press routed to handleBack.
    binding!!.closeBtn.setOnClickListener { handleBack() }
    binding!!.backBtn.setOnClickListener { handleBack() }
    binding!!.statusBtn.setOnClickListener { eventsRelay.accept(CHECK_STATUS_CLICKED to Unit) }
  }

  override fun onDestroyView(view: android.view.View) {
    binding = null
    super.onDestroyView(view)
  }

  override fun renderViewState(viewState: ViewState) {
    // Passes both the new state and the base class's previousViewState so the dispatcher can
    // compare them.
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderError(newsError: Oneshot<String>?) {
    // Returns early on a null Oneshot or a null value, so no snackbar and no ERROR_SHOWN event
    // follow.
    val message = newsError?.getValue() ?: return
    showErrorSnackbar(message)
    eventsRelay.accept(ERROR_SHOWN to Unit)
  }

  override fun renderProgress(isProgress: Boolean) {
    // Uses binding!!, so this must only run while the view is bound, between initializeView and
    // onDestroyView.
    binding!!.statusBtn.showProgress = isProgress
  }

  override fun createPresenter(): SbpPaymentStatusPresenter {
    return SbpPaymentStatusPresenter(
        schedulers = screenScope.getInstance(AppSchedulers::class.java),
        router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
        resourceReader = screenScope.getInstance(ResourceReader::class.java),
        paymentStatusModel = screenScope.getInstance(PaymentStatusModel::class.java),
        orderId = key<SbpPaymentStatusKey>().orderId
    )
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return PaymentStatusScopedConfig()
  }

   override val onBackClicked: Observable<Unit>
     get() = backClicks
   override val onCheckStatusClicked: Observable<Unit>
     get() = checkStatusClicks
   override val onNewsErrorShown: Observable<Unit>
     get() = newsErrorShown

   override fun handleBack(): Boolean {
     // Returning true reports the back press as handled here; leaving the screen is left to
     // whoever consumes onBackClicked.
     eventsRelay.accept(BACK_CLICKED to Unit)
     return true
   }
}

// Event ids passed through eventsRelay
private const val BACK_CLICKED = 1
/**
 * Each id must differ from the others, because filterDebounced and filterEvents pick events from
 * the one relay by id.
 */
private const val CHECK_STATUS_CLICKED = 2
private const val ERROR_SHOWN = 3
