/*
 * Presenter for the error screen. It maps the view's three click streams to ErrorActions and
 * starts from a state that holds the key's message. Each action is reduced through an
 * ActionsReducer that calls back into this class as its ActionReceiver. Every handler keeps the
 * state unchanged and returns a deferred function that runs a router command and then yields no
 * further action.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error

import io.reactivex.Observable
import kotlin.Pair
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

class ErrorPresenter(appSchedulers: AppSchedulers, private val router: Router<Route, RouteContext>, private val message: String?) : BaseDispatchingMviPresenter<ErrorScreen.View, ErrorScreen.ViewState, ErrorActions>(appSchedulers),
  ActionReceiver {

  override fun createIntents(): List<Observable<out ErrorActions>> = listOf(
    intent { it.onClose() }.map { ErrorActions.Cancel },
    intent { it.onRetry() }.map { ErrorActions.Retry },
    intent { it.onWriteUs() }.map { ErrorActions.WriteUs }
  )

  override fun createInitialState(): ErrorScreen.ViewState = ErrorScreen.ViewState(message)

  /**
   * Built with this presenter as the receiver, so every reduction ends up in one of the process
   * methods below.
   */
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  override fun reduceViewState(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions
  ): Pair<ErrorScreen.ViewState, (() -> ErrorActions?)?> = actionsReducer.reduce(previousState, action)

  override fun processCancel(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions.Cancel
  ): Pair<ErrorScreen.ViewState, () -> ErrorActions?> {
    // the route command is created now and run later by the returned function
    val routeCommand = router.popTo(SparRoute.AuthorizedTabs)
    // The lambda returns null, so no follow-up action is dispatched after navigation.
    return previousState to { routeCommand(); null }
  }

  override fun processRetry(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions.Retry
  ): Pair<ErrorScreen.ViewState, () -> ErrorActions?> {
    // Pops back to the KDAgreementNewFlow route, using the same deferred pattern as processCancel.
    val routeCommand = router.popTo(SparRoute.KDAgreementNewFlow)
    return previousState to { routeCommand(); null }
  }

  override fun processWriteUs(
    previousState: ErrorScreen.ViewState,
    action: ErrorActions.WriteUs
  ): Pair<ErrorScreen.ViewState, () -> ErrorActions?> {
    // Unlike the other two handlers, this one pushes a new route instead of popping, so this
    // screen stays below it on the stack.
    val routeCommand = router.push(SparRoute.AuthorizedSendMessage())
    return previousState to { routeCommand(); null }
  }
}
