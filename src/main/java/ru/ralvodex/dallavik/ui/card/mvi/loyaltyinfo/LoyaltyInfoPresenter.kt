/*
 * Drives the loyalty info screen. Two intent streams become ScreenActions: close clicks from the
 * view and loyalty status info from the profile model. The base presenter passes these to
 * reduceViewState. That method delegates to an ActionsReducer built in init with this presenter as
 * the receiver, so the process methods here do the actual reduction. A data update replaces the
 * stored info and returns no command; a close click keeps the state and returns a command that
 * pops the route.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

import io.reactivex.Observable

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.profile.ProfileModel

class LoyaltyInfoPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val profileModel: ProfileModel,
  private val router: Router<Route, RouteContext>
): BaseDispatchingMviPresenter<LoyaltyInfoScreen.View, LoyaltyInfoScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

  private val actionsReducer: ActionsReducer

  /**
   * The info stays null until the profile model first emits.
   */
  override fun createInitialState() = LoyaltyInfoScreen.ViewState(
    loyaltyInfo = null
  )

  override fun createIntents(): List<Observable<out ScreenAction>> = listOf(
    intent { it.onCloseClicked() }
      .map { CloseClicked },
    profileModel.loyaltyStatusInfo
      .map { info -> LoyaltyInfoDataState(LoyaltyInfoScreen.LoyaltyInfoData(info)) }
  )

  override fun reduceViewState(
    previousState: LoyaltyInfoScreen.ViewState,
    action: ScreenAction
  ): Pair<LoyaltyInfoScreen.ViewState, (() -> ScreenAction?)?> =
    actionsReducer.reduce(previousState, action)

  /**
   * Each emission overwrites the previous info; the second part of the pair is null, so no
   * follow-up command runs.
   */
  override fun processLoyaltyInfoDataState(
    previousState: LoyaltyInfoScreen.ViewState,
    action: LoyaltyInfoDataState
  ): Pair<LoyaltyInfoScreen.ViewState, (() -> ScreenAction?)?> = previousState.copy(
    loyaltyInfo = action.state
  ) to null

  override fun processCloseClicked(
    previousState: LoyaltyInfoScreen.ViewState,
    action: CloseClicked
  ): Pair<LoyaltyInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // the pop command is taken from the router now and run when the command is executed
    val popCommand = router.pop()
    // The lambda runs the pop and returns null, so no further action is dispatched.
    return previousState to { popCommand(); null }
  }

  init {
    actionsReducer = ActionsReducer.Builder()
      .receiver(this)
      .build()
  }
}
