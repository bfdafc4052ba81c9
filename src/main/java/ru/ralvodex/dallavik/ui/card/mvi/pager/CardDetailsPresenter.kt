/*
 * Turns the view's back-press stream into BackPressed actions and reduces them through
 * ActionsReducer, which calls back into this presenter as its ActionReceiver. The state never
 * changes; the only result is a router pop, run as a side effect.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router

class CardDetailsPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<Route, RouteContext>
) : BaseDispatchingMviPresenter<
    CardDetailsPagerScreen.View,
    CardDetailsPagerScreen.ViewState,
    ScreenAction
    >(schedulers), ActionReceiver  {
  // Passing this during property initialization registers the presenter as the receiver before any
  // intent is reduced.
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun createInitialState(): CardDetailsPagerScreen.ViewState {
    return CardDetailsPagerScreen.ViewState()
  }

  // There is a single intent, so BackPressed is the only action this presenter ever reduces.
  override fun createIntents(): List<Observable<out ScreenAction>> {
    return listOf(
      intent { it.onBackPressed() }
        .map { BackPressed }
    )
  }

  override fun reduceViewState(
    previousState: CardDetailsPagerScreen.ViewState,
    action: ScreenAction
  ): Pair<CardDetailsPagerScreen.ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  override fun processBackPressed(
    previousState: CardDetailsPagerScreen.ViewState,
    action: BackPressed
  ): Pair<CardDetailsPagerScreen.ViewState, () -> ScreenAction?> {
    // pop() is called during reduction and only returns the navigation step; that step runs later,
    // when the base presenter invokes the returned lambda.
    val sideEffect: (() -> Unit) = router.pop()
    // runs the navigation side effect and produces no follow-up action
    return previousState to { sideEffect.invoke(); null }
  }

}
