/*
 * Drives the transactional notification screen. The presenter turns its two view intents into
 * GotoCoupons and Rate actions and hands each one to a reducer built with this presenter as its
 * receiver, so the matching process method handles it. The view state is set from the key's
 * notification and is never changed, because both handlers return it as is. Each handler returns a
 * deferred effect that does the navigation and yields null, so no follow-up action is dispatched.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.TransactionalNotificationView.View
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.TransactionalNotificationView.ViewState

class TransactionalNotificationPresenter @Inject constructor(
  appSchedulers: AppSchedulers,
  private val key: TransactionalNotificationKey,
  private val router: Router<SparRoute, RouteContext>,
  private val tabChangeModel: TabChangeModel,
  private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<View, ViewState, Action>(appSchedulers), ActionReceiver {

  private val actionsReducer = ActionsReducer.Builder()
      .receiver(this)
      .build()

  override fun createIntents(): List<Observable<out Action>> {
    return listOf(
      intent(View::onGotoCouponsIntent).map { GotoCoupons },
      intent(View::onRateIntent).map { Rate }
    )
  }

  override fun createInitialState(): ViewState = ViewState(key.notification)


  override fun reduceViewState(
    previousState: ViewState,
    action: Action
  ): Pair<ViewState, (() -> Action?)?> = actionsReducer.reduce(previousState, action)

  override fun processGotoCoupons(
    previousState: ViewState,
    action: GotoCoupons
  ): Pair<ViewState, (() -> Action?)?> {
    // The deeplink is scheduled with a one-second delay as soon as the action is reduced, while
    // the pop to root runs only later, when the returned effect is invoked.
    deeplinksModel.startPendingDelayed("card/coupons", TimeUnit.SECONDS, 1L)
    val routerAction = router.popToRoot()
    return previousState to { routerAction(); null }
  }


  override fun processRate(
    previousState: ViewState,
    action: Rate
  ): Pair<ViewState, (() -> Action?)?> {
    return previousState to {
      // popTo gives back a function, and it is called here at once. The pop must come before the
      // tab switch so that the map tab is chosen on the tabs route the stack was popped back to.
      router.popTo(SparRoute.AuthorizedTabs)()
      tabChangeModel.swithTabTo(Tabs.MAP)
      null
    }
  }
}
