/*
 * Drives the anniversary purchase screen in MVI style. createIntents merges the history state
 * stream, three view intents and the last deeplink into ScreenAction values. reduceViewState hands
 * each action to an ActionsReducer built with this presenter as receiver, which reaches the
 * matching process override. Every handler returns the next ViewState paired with an optional
 * deferred effect. Only UpdateLceState changes the state; the navigation handlers keep it and
 * return a lambda that runs the prepared router step and yields no follow-up action.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.history.HistoryModel
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.AnniversaryScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.history.mvi.openSaleScreen
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber

class PurchaseAnniversaryPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val historyModel: HistoryModel,
  private val deeplinksModel: DeeplinksModel,
  private val resourceReader: ResourceReader,
  private val router: Router<SparRoute, RouteContext>
) : BaseDispatchingMviPresenter<AnniversaryScreen.View, ViewState, ScreenAction>(schedulers), ActionReceiver {

  /**
   * Built once at construction, and routing depends on this presenter implementing ActionReceiver.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * Each history state is converted for the UI with the resource reader before it becomes an
   * UpdateLceState. The fetch call is handed to withBootstrap together with that stream.
   */
  override fun createIntents(): List<Observable<out ScreenAction>> {
    return listOf(
      historyModel.anniversaryPurchaseState()
        .map<ScreenAction> { UpdateLceState(it.toLceStateUi(resourceReader)) }
        .withBootstrap {
          historyModel.fetchAnniversaryPurchaseHistory()
        },

      intent { it.gotoActionIntent() }
        .map { StartOpenAction },

      intent { it.gotoProfileIntent() }
        .map { StartOpenProfile },

      intent { it.showPurchaseDetailsIntent() }
        .map { ShowPurchaseDetails(it.id) },

      deeplinksModel.lastDeeplink()
        .toObservable()
        .map { DeeplinkEvent(it) }
    )
  }

  /**
   * The screen starts in Loading until the first history state arrives.
   */
  override fun createInitialState() = ViewState(
    lceState = LceStateGeneric.Loading()
  )

  override fun reduceViewState(previousState: ViewState, action: ScreenAction): Pair<ViewState, (() -> ScreenAction?)?> =
    actionsReducer.reduce(previousState, action)

  override fun processUpdateLceState(previousState: ViewState, action: UpdateLceState): Pair<ViewState, (() -> ScreenAction?)?> {
    return previousState.copy(lceState = action.state) to null
  }

  override fun processStartOpenProfile(previousState: ViewState, action: StartOpenProfile): Pair<ViewState, (() -> ScreenAction?)?> {
    val profileRoute = SparRoute.ProfileSettings()
    val profileRouteContext = RouteContext("PROFILE_SCREEN_SCOPE")
    // The router call is made here, during reduction; only the function it returns runs later,
    // inside the effect.
    val updateStack = router
      .pushReplacement(profileRoute, profileRouteContext)
    return previousState to { updateStack(); null }
  }

  override fun processStartOpenAction(previousState: ViewState, action: StartOpenAction): Pair<ViewState, (() -> ScreenAction?)?> {
    val openAction = openSaleScreen(router, deeplinksModel)
    return previousState to { openAction(); null }
  }

  override fun processShowPurchaseDetails(
    previousState: ViewState,
    action: ShowPurchaseDetails
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // The cheque id taken from the clicked purchase selects the details route.
    val route = SparRoute.ChequeDetails(action.chequeId)
    val navigation = router
      .push(route, RouteContext("PurchaseHistoryScreenScope"), false)
    return previousState to { navigation(); null }
  }

  override fun processDeeplinkEvent(
    previousState: ViewState,
    action: DeeplinkEvent
  ): Pair<ViewState, (() -> ScreenAction?)?> {
    // the deeplink is consumed only while it still points to this screen
    val deeplink = deeplinksModel.deeplinks().morphToReal().deeplink
    // The current deeplink is read again instead of using action.deeplinkData, so a newer deeplink
    // that arrived since then is left in place and only logged.
    if (deeplink !is Deeplink.ProfileLink.HistoryLink.Anniversary) {
      Timber.w("Deeplink has already changed (current = ${deeplink.javaClass} vs required ${Deeplink.ProfileLink.HistoryLink.Anniversary::class.java})")
    } else {
      deeplinksModel.clear()
    }
    // The state is unchanged and no effect follows, whichever branch ran.
    return previousState to null
  }
}
