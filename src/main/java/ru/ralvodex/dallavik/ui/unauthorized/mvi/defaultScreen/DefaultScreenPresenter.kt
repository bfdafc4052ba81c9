/*
 * Holds the default screen's state and reduces actions by passing them to an ActionsReducer. That
 * reducer calls back into this presenter as its ActionReceiver, and a new default ViewState is the
 * starting state.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.DefaultScreen.View
import ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.DefaultScreen.ViewState

class DefaultScreenPresenter @Inject constructor(
  schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers),
  ActionReceiver {

  /**
   * Built during construction with this presenter as receiver, so reducer and presenter refer to
   * each other.
   */
  private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun processGoToNext(
    previousState: ViewState,
    action: GoToNext
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // GoToNext leaves the state unchanged and schedules no follow-up action.
    return previousState to null
  }

  override fun createInitialState(): ViewState = ViewState()

  override fun reduceViewState(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  override fun createIntents(): List<Observable<out ScreenAction>> = listOf()
}
