/*
 * Turns the SBP error view's close events into Close actions. It reduces them through an
 * ActionsReducer built with this presenter as receiver, so handling comes back into processClose.
 * That step keeps the empty state and returns a command that pops the current route when run.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.routing.SparRoute

class SbpErrorPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<
  SbpErrorScreen.View,
  SbpErrorScreen.ViewState,
  Action
  >(schedulers),
  ActionReceiver {

  // Built during construction with this presenter as receiver; build() would throw if the receiver
  // were missing.
  private val reducer =
    ActionsReducer.Builder().receiver(this).build()

  override fun createInitialState(): SbpErrorScreen.ViewState {
    return SbpErrorScreen.ViewState()
  }

  override fun createIntents(): List<Observable<out Action>> = listOf(
    intent(SbpErrorScreen.View::onCloseClicked)
      .map { Close }
  )

  override fun reduceViewState(
    previousState: SbpErrorScreen.ViewState,
    action: Action
  ): Pair<SbpErrorScreen.ViewState, (() -> Action?)?> {
    return reducer.reduce(previousState, action)
  }

  override fun processClose(previousState: SbpErrorScreen.ViewState, action: Close): Pair<SbpErrorScreen.ViewState, () -> Action?> {
    // The navigation command is obtained now and run when the command executes
    val popCommand = router.pop()
    return previousState to {
      popCommand()
      // Null tells the base presenter there is no follow-up action after the pop.
      null
    }
  }
}
