/*
 * The presenter of the onboarding screen. It builds the initial state from six dynamic texts, maps
 * view intents to ScreenActions, and hands reduction to an ActionsReducer that calls back into
 * this presenter as its ActionReceiver. Neither handler changes the state. Each returns the
 * previous state with an effect that runs a routing command: a pop on close, and a replacement
 * push of the KD auth flow on create.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DynamicTextIds
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.TextsOnScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.View
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingScreen.ViewState

class WalletOnboardingPresenter @Inject constructor(
    schedulers: AppSchedulers,
  private val dynamicResourceReader: DynamicResourceReader,
  private val router: Router<Route, RouteContext>,
  ) :
  BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Each Unit click from the view becomes the matching singleton action, so repeated clicks emit
     * the same object.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
      return listOf(
        intent { it.onClose() }.map { ScreenAction.Close },
        intent { it.onCreate() }.map { ScreenAction.CreateWallet }
      )
    }

  /**
   * The reducer is wired back to this presenter, so every reduceViewState call ends in
   * processClose or processCreateWallet.
   */
  private val reducer: ActionsReducer = ActionsReducer.Builder()
      .apply {
        receiver(this@WalletOnboardingPresenter)
      }
      .build()

  override fun processClose(
    previousState: ViewState,
    action: ScreenAction.Close
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    val command = router.pop()
    // the routing command runs when the effect is invoked; it produces no follow-up action
    val effect: () -> ScreenAction? = { command(); null }
    // Closing only navigates, so the state is returned unchanged.
    return previousState to effect
  }

  override fun processCreateWallet(
      previousState: ViewState,
      action: ScreenAction.CreateWallet
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // The command is obtained during reduction, as in processClose, and runs only when the effect
    // is invoked. Its route context carries the scope name card_scope.
    val command = router.pushReplacement(SparRoute.KDAuthNewFlow, RouteContext("card_scope"))
    val effect: () -> ScreenAction? = { command(); null }
    return previousState to effect
  }

  /**
   * The texts are read once here. No action changes the state, so the screen keeps these texts for
   * the life of the presenter.
   */
  override fun createInitialState(): ViewState {
    val title = dynamicResourceReader.getTextById(DynamicTextIds.AUTH_ONBOARDING_TITLE)
    val info1 = dynamicResourceReader.getTextById(DynamicTextIds.AUTH_ONBOARDING_INFO_1)
    val info2 = dynamicResourceReader.getTextById(DynamicTextIds.AUTH_ONBOARDING_INFO_2)
    val info3 = dynamicResourceReader.getTextById(DynamicTextIds.AUTH_ONBOARDING_INFO_3)
    val firstBtn = dynamicResourceReader.getTextById(DynamicTextIds.AUTH_ONBOARDING_BUTTON_CREATE)
    val secondBtn = dynamicResourceReader.getTextById(DynamicTextIds.AUTH_ONBOARDING_BUTTON_ENTER)

    return ViewState(TextsOnScreen(
      title,
      info1,
      info2,
      info3,
      firstBtn,
      secondBtn
    ))
  }

  override fun reduceViewState(
    previousState: ViewState,
    action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // All reduction is delegated, and the when in ActionsReducer picks the handler.
    return reducer.reduce(previousState, action)
  }
}
