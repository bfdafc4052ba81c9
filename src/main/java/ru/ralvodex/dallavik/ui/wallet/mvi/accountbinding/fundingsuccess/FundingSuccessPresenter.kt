/*
 * Presenter for the funding success screen. It maps the view's three event streams to
 * ScreenActions, and each action is reduced through the ActionsReducer, which calls back into the
 * handlers here. No handler changes the view state: each returns the state unchanged, with a side
 * effect that navigates and emits no further action. The initial state takes its texts from the
 * dynamic resource reader and also sends an analytics event.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.FundingSuccessScreen.ViewState

class FundingSuccessPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<Route, RouteContext>,
  private val dynamicResourceReader: DynamicResourceReader,
  private val params: FundingSuccessScreen.Params,
  private val analyticsService: AnalyticsService
): BaseDispatchingMviPresenter<FundingSuccessScreen.View, FundingSuccessScreen.ViewState, ScreenAction>(
  schedulers
), ActionReceiver {

  /**
   * Passing this as the receiver is what routes reduced actions back to the process methods below.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
    intent { it.onBackPressed() }.map { ScreenAction.BackPressed },
    intent { it.onConfirmButton() }.map { ScreenAction.ConfirmButton },
    intent { it.onInstructionButton() }.map { ScreenAction.InstructionButton }
  )

  override fun processBackPressed(
    previousState: ViewState,
    action: ScreenAction.BackPressed
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // The route command is prepared during reduction but runs only when the side effect is
    // invoked; returning null there means no follow-up action.
    val navigation = router.pushOrPopTo(SparRoute.KDAccount)
    return previousState to { navigation(); null }
  }

  override fun processInstructionButton(
    previousState: ViewState,
    action: ScreenAction.InstructionButton
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // Opens a web view on the URL that came through Params from the screen key.
    val navigation = router.push(SparRoute.KDPayWebView(params.instructionUrl))
    return previousState to { navigation(); null }
  }

  override fun processConfirmButton(
    previousState: ViewState,
    action: ScreenAction.ConfirmButton
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // This is the same navigation as back, so confirming and closing both end on the account
    // route.
    val navigation = router.pushOrPopTo(SparRoute.KDAccount)
    return previousState to { navigation(); null }
  }

  override fun createInitialState(): ViewState {
    // This event is sent each time an initial state is built, not on each render.
    analyticsService.sendEvent(Event.EVENT_FUNDING_SUCCESS)
    return ViewState(
      dynamicResourceReader.getTextById(DefaultDynamicTextIds.FUNDING_SEND),
      dynamicResourceReader.getTextById(DefaultDynamicTextIds.FUNDING_SEND_NOTE),
      dynamicResourceReader.getTextById(DefaultDynamicTextIds.FUNDING_BUTTON_INSTRUCTION),
      dynamicResourceReader.getTextById(DefaultDynamicTextIds.FUNDING_BUTTON_GOOD)
    )
  }

  override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> =
    actionsReducer.reduce(previousState, action)
}
