/*
 * Runs a web payment page as an MVI loop. View events and each view attach become Actions, and
 * ActionsReducer routes every action back to the matching process method here. Each process method
 * returns the next ViewState, plus an optional command that yields a follow-up action or a
 * navigation. Page starts and finishes both lead to CheckResultUrl, which opens the payment status
 * screen once the page URL matches a result URL. Attaching emits Retry, which sets the payment
 * form URL to load.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber

class WebPayPresenter(
  schedulers: AppSchedulers,
  private val router: Router<SparRoute, RouteContext>,
  private val webPayData: WebPayData,
  private val isSparOnline: Boolean
) : BaseDispatchingMviPresenter<WebPayScreen.View, ViewState, Action>(schedulers), ActionReceiver {

  /**
   * Sends each action to this presenter's process method for that action type.
   */
  private val reducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * Fires on every attachView, and each emission becomes a Retry.
   */
  private val attachRelay = PublishRelay.create<Unit>()

  override fun createInitialState() = ViewState()

  override fun createIntents(): List<Observable<out Action>> {
    return listOf(
      intent(WebPayScreen.View::onPageStarted).map { PageStarted(it) },
      intent(WebPayScreen.View::onPageFinished).map { PageFinished(it) },
      intent(WebPayScreen.View::onReceivedError).map { ReceivedError },
      intent(WebPayScreen.View::onRetry).map { Retry },
      attachRelay.map { Retry }
    )
  }

  override fun reduceViewState(previousState: ViewState, action: Action) = reducer.reduce(previousState, action)

  override fun processReceivedError(
    previousState: ViewState,
    action: ReceivedError
  ): Pair<ViewState, (() -> Action?)?> {
    // An error stops the loading indicator and clears startUrl, and only Retry sets the form URL
    // again.
    return previousState.copy(startUrl = null, isError = true, isLoading = false) to null
  }

  override fun processPageStarted(previousState: ViewState, action: PageStarted):
    Pair<ViewState, (() -> Action?)?> {
    // The URL is checked when a page starts loading as well as when it finishes, so a redirect to
    // a result URL is handled at whichever event comes first.
    return previousState.copy(isLoading = true) to actionCommand(CheckResultUrl(action.url))
  }

  override fun processPageFinished(previousState: ViewState, action: PageFinished):
    Pair<ViewState, (() -> Action?)?> {
    return previousState.copy(isLoading = false) to actionCommand(CheckResultUrl(action.url))
  }

  override fun processRetry(previousState: ViewState, action: Retry): Pair<ViewState, (() -> Action?)?> {
    return previousState.copy(startUrl = webPayData.formUrl, isError = false, isLoading = false) to null
  }

  override fun processCheckResultUrl(
    previousState: ViewState,
    action: CheckResultUrl
  ): Pair<ViewState, (() -> Action?)?> {
    Timber.d("result url = ${action.url}")
    val isResultUrl = action.url.contains(webPayData.returnUrl) ||
      (webPayData.failUrl?.let { action.url.contains(it) } ?: false)
    return if (isResultUrl) {
      // The state is left as it is, and the payment page is replaced by the status route for this
      // order.
      previousState to command(router.pushReplacement(SparRoute.PaymentStatus(webPayData.orderId, isSparOnline)))
    } else {
      previousState to null
    }
  }

  override fun attachView(view: WebPayScreen.View) {
    super.attachView(view)
    // PublishRelay drops values that have no subscriber, so this Retry only takes effect if the
    // intents are subscribed by this point.
    attachRelay.accept(Unit)
  }
}
