/*
 * Runs a success screen that shows three texts looked up by id and, when the view reports a close,
 * navigates to the KDAccount route. The initial state is read once from DynamicResourceReader.
 * Close events from the view become ScreenAction.Close, and the ActionsReducer hands each one back
 * to this presenter's processClose.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.routing.SparRoute

class UpReadSuccessPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<Route, RouteContext>,
  private val dynamicResourceReader: DynamicResourceReader
) : BaseDispatchingMviPresenter<UpReadSuccessScreen.View, UpReadSuccessScreen.ViewState, ScreenAction>(schedulers),
  ActionReceiver {

  /**
   * Built with this presenter as the receiver, so reduce calls back into methods such as
   * processClose; it is created while the presenter is being constructed.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * Reads the title, description and button text by id; the state holds nothing else, so
   * processClose has no reason to change it.
   */
  override fun createInitialState(): UpReadSuccessScreen.ViewState {
    val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_UPRID_TITLE)
    val description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_UPRID_DESCRIPTION)
    val button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_UPRID_BUTTON)
    return UpReadSuccessScreen.ViewState(UpReadSuccessScreen.TextOnScreen(title, description, button))
  }

  override fun reduceViewState(
    previousState: UpReadSuccessScreen.ViewState,
    action: ScreenAction
  ): Pair<UpReadSuccessScreen.ViewState, (() -> ScreenAction?)?> {
    return actionsReducer.reduce(previousState, action)
  }

  /**
   * There is only one intent: each close emission from the view maps to exactly one Close action.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> {
    return listOf(
      intent { it.onClose() }.map { ScreenAction.Close }
    )
  }

  override fun processClose(
    previousState: UpReadSuccessScreen.ViewState,
    action: ScreenAction.Close
  ): Pair<UpReadSuccessScreen.ViewState, () -> ScreenAction?> {
    // pushOrPopTo is called during the reduce step, but the navigation it returns runs only when
    // the deferred function is invoked; the state passes through unchanged.
    val navigation = router.pushOrPopTo(SparRoute.KDAccount)
    // runs the navigation and emits no follow-up action
    return previousState to {
      navigation.invoke()
      null
    }
  }
}
