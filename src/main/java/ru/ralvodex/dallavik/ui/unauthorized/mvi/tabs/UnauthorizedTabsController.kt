/*
 * Hosts the bottom-navigation screen shown before login and swaps one child controller per tab
 * inside a content container. initializeView opens the dependency scope and creates the child
 * router, and createPresenter pulls every presenter dependency from that scope. Each new view
 * state is handed, with the previous one, to a diff dispatcher that targets this controller as its
 * Renderer. Tab choices leave through openSelectedTabIntent, and the tab the presenter settles on
 * comes back through renderSelectedTab.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import io.reactivex.Observable
import unauthorized.tabs.UnauthorizedTabsListener
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.domain.launch.LaunchModel
import ru.ralvodex.dallavik.domain.notifications.NotificationsModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.WelcomeKey
import ru.ralvodex.dallavik.ui.core.notifications.SparUpdateProcessor
import ru.ralvodex.dallavik.ui.core.utils.openWebViewExternally
import ru.ralvodex.dallavik.ui.help.mvi.main.HelpKey
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListKey
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsKey
import ru.ralvodex.dallavik.ui.unauthorized.mvi.R
import ru.ralvodex.dallavik.ui.unauthorized.mvi.databinding.UnauthorizedTabsControllerBinding
import toothpick.Scope
import toothpick.Toothpick

class UnauthorizedTabsController :
  BaseMviController<State, UnauthorizedTabsScreen.View, Presenter>(),
  UnauthorizedTabsScreen.View,
  Renderer {

  /**
   * createPresenter reads this, so initializeView must have run first or the lateinit access
   * throws.
   */
  private lateinit var screenScope: Scope
  override fun createPresenter(): Presenter = Presenter(
    appSchedulers = screenScope.getInstance(AppSchedulers::class.java),
    resourceReader = screenScope.getInstance(ResourceReader::class.java),
    notificationsModel = screenScope.getInstance(NotificationsModel::class.java),
    analyticsService = screenScope.getInstance(AnalyticsService::class.java),
    deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java),
    dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java),
    tabChangeModel = screenScope.getInstance(TabChangeModel::class.java),
    launchModel = screenScope.getInstance(LaunchModel::class.java)
  )

  /**
   * Router for the tab content container, null until initializeView, so every use goes through ?.
   * calls.
   */
  private var childRouter: Router? = null
  /**
   * Built once with this controller as its target, so render calls land on the methods below.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  private val navigationListener = UnauthorizedTabsListener(this)
  /**
   * Together with selectedTab, records the last controller pushed so renderSelectedTab can tell
   * whether a replace is needed.
   */
  private var selectedControllerId: String? = null
  private var selectedTab: UnauthorizedTab? = null

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup
  ): ViewBinding {
    return UnauthorizedTabsControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    screenScope = Toothpick.openScope(parentScopeName())
    childRouter = getChildRouter(binding.unauthorizedMainContentContainer)
    binding.unauthorizedMainBottomNavigation.setOnNavigationItemSelectedListener(navigationListener)
    binding.unauthorizedMainBottomNavigation.visibility = View.GONE
  }

  override fun renderViewState(viewState: State) {
    // previousViewState comes from the base controller and lets the dispatcher compare against the
    // last rendered state.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun renderUrl(url: String?) {
    val currentActivity = activity!!
    // A null URL opens nothing.
    if (url == null) return
    currentActivity.openWebViewExternally(url)
  }

  override fun renderToolbar(titlesList: List<CharSequence>) {
    // An empty list leaves the titles as they are; otherwise entries 0 to 3 go to login, sale, map
    // and help in that order.
    if (titlesList.isNotEmpty()) {
      binding.unauthorizedMainBottomNavigation.menu.apply {
        findItem(R.id.unauthorized_tabs_login).title = titlesList[0]
        findItem(R.id.unauthorized_tabs_sale).title = titlesList[1]
        findItem(R.id.unauthorized_tabs_map).title = titlesList[2]
        findItem(R.id.unauthorized_tabs_help).title = titlesList[3]
      }
    }
  }

  override fun renderSelectedTab(selectedTab: UnauthorizedTab) {
    val menuTab =
      when (selectedTab) {
        UnauthorizedTab.LOGIN -> R.id.unauthorized_tabs_login
        UnauthorizedTab.SALES -> R.id.unauthorized_tabs_sale
        UnauthorizedTab.MAP -> R.id.unauthorized_tabs_map
        UnauthorizedTab.HELP -> R.id.unauthorized_tabs_help
      }
    // The listener is detached while selecting so this programmatic selection is not reported back
    // as a user tap.
    binding.unauthorizedMainBottomNavigation.apply {
      setOnNavigationItemSelectedListener(null)
      setSelectedItemId(menuTab)
      setOnNavigationItemSelectedListener(navigationListener)
    }
    // A new controller is built on every call but only pushed when the check below asks for it;
    // otherwise it is dropped.
    val controller =
      when (selectedTab) {
        UnauthorizedTab.LOGIN -> WelcomeKey().newController(parentScopeName())
        UnauthorizedTab.SALES -> SaleListKey().newController(parentScopeName())
        UnauthorizedTab.MAP -> MapTabsKey().newController(parentScopeName())
        UnauthorizedTab.HELP -> HelpKey(true).newController(parentScopeName())
      }
    // Selecting SALES twice with that sale list still on top only rebinds, while switching to MAP,
    // or finding a different instance on top, replaces the top controller.
    if (this.selectedTab != selectedTab ||
      selectedControllerId != childRouter?.backstack?.lastOrNull()?.controller?.instanceId
    ) {
      selectedControllerId = controller.instanceId
      this.selectedTab = selectedTab
      // Replacing rather than pushing keeps the backstack one deep per tab, with a fade in both
      // directions.
      childRouter?.replaceTopController(
        RouterTransaction
          .with(controller)
          .pushChangeHandler(FadeChangeHandler())
          .popChangeHandler(FadeChangeHandler())
      )
    } else {
      childRouter?.rebindIfNeeded()
    }
  }

  override fun renderCheckUpdate(checkState: LceStateGeneric<CheckUpdateResponse, String>?) {
    // Any state that is not content, including null, is ignored, so content!! below relies on
    // isContent.
    if (checkState?.isContent != true) return

    // Nothing happens while the controller has no activity.
    activity?.run {
      SparUpdateProcessor.processUpdate(this, checkState.content!!)
    }
  }

  override fun renderSetTabLogin(setTabLogin: Boolean) {
    // Unlike renderSelectedTab, the listener stays attached here, so this selection goes through
    // navigationListener; the id check skips it when login is already selected.
    if (setTabLogin && binding.unauthorizedMainBottomNavigation.selectedItemId != R.id.unauthorized_tabs_login) {
      binding.unauthorizedMainBottomNavigation.selectedItemId = R.id.unauthorized_tabs_login
    }
  }

  /**
   * Valid only while the view exists, since it casts the base class's viewBinding created in
   * createViewBinding.
   */
  private val binding: UnauthorizedTabsControllerBinding
    get() = viewBinding as UnauthorizedTabsControllerBinding

  override fun openSelectedTabIntent(): Observable<UnauthorizedTab> {
    // Tab choices come from the shared events relay, narrowed to UnauthorizedTab events and
    // debounced before reaching the presenter.
    return eventsRelay
      .filterEvents<UnauthorizedTab>(0)
      .debounceEvents()
  }
}
