/*
 * Maps close events from the view to a Close action, keeps the state unchanged, and pops the route
 * as a deferred side effect. Reduction is delegated to an ActionsReducer whose receiver is this
 * presenter.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.success

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessScreen.ViewState

class ApplyTicketSuccessPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>
)  : BaseDispatchingMviPresenter<ApplyTicketSuccessScreen.View, ViewState, ScreenAction>(
    schedulers
), ActionReceiver {
  private val actionsReducer = ActionsReducer.Builder()
      .receiver(this)
      .build()

  override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
      intent { it.onClose() }
          .map { ScreenAction.Close }
  )

  override fun createInitialState() = ViewState()

  override fun reduceViewState(
      previousState: ViewState,
      action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

  override fun processClose(
      previousState: ViewState,
      action: ScreenAction.Close
  ): Pair<ViewState, () -> ScreenAction?> {
    // The pop command is obtained while reducing, but it runs only when the returned function is
    // invoked, so navigation happens outside the state reduction. Returning null from that
    // function means no follow-up action.
    val popCommand = router.pop()
    return previousState to {
      popCommand()
      null
    }
  }
}
