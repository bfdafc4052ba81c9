/*
 * Turns each close event from the view into a Close action and answers it by popping the route
 * while keeping the view state as it was. Actions from createIntents reach reduceViewState, which
 * passes them to the reducer, and the reducer calls back into this presenter's process methods.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router

class WalletUnavailablePresenter @Inject constructor(
    schedulers: ru.ralvodex.base.core.util.AppSchedulers,
    private val router: Router<Route, RouteContext>)
  : BaseDispatchingMviPresenter<WalletUnavailableScreen.View, WalletUnavailableScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

  /**
   * Built once with this presenter as its receiver, so reduced actions come back to the process
   * methods here.
   */
  private val reducer: ActionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
    intent { it.onClose() }
      .map { ScreenAction.Close }
  )

  override fun processClose(
    previousState: WalletUnavailableScreen.ViewState,
    action: ScreenAction.Close
  ): Pair<WalletUnavailableScreen.ViewState, () -> ScreenAction?> {
    // pop() is called during reduction; only the function it returns is deferred into the command.
    val function = router.pop()
    // the command runs the navigation and dispatches no follow-up action
    return previousState to { function(); null }
  }

  override fun createInitialState(): WalletUnavailableScreen.ViewState = WalletUnavailableScreen.ViewState()

  override fun reduceViewState(
    previousState: WalletUnavailableScreen.ViewState,
    action: ScreenAction
  ): Pair<WalletUnavailableScreen.ViewState, (() -> ScreenAction?)?> = reducer.reduce(previousState, action)
}
