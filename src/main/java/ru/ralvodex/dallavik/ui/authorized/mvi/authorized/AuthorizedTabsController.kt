/*
 * Hosts the signed-in area: a bottom navigation bar and a child Conductor router whose top
 * controller is swapped for the screen of the chosen tab. User input is pushed into eventsRelay as
 * (event id, payload) pairs, and the filtered Observables near the end expose it to the presenter.
 * The presenter's view states come back through renderViewState and reach the render methods.
 * selectedTab and topControllerId record what the child router shows, so repeated renders do not
 * rebuild it, and both survive instance-state saving. screenScope is opened in initializeView, and
 * createPresenter and every render read it, so they depend on that call having run first.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction.Companion.with
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.ShopTabContent
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel
import ru.ralvodex.dallavik.domain.launch.LaunchModel
import ru.ralvodex.dallavik.domain.notifications.NotificationsModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authorized.AuthorizedTabsNavigationItemSelectedListener
import ru.ralvodex.dallavik.ui.authorized.AuthorizedTabsViewHelper
import ru.ralvodex.dallavik.ui.authorized.mvi.R
import ru.ralvodex.dallavik.ui.authorized.mvi.databinding.AuthorizedTabsControllerBinding
import ru.ralvodex.dallavik.ui.card.mvi.card.CardKey
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPageKey
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixKey
import ru.ralvodex.dallavik.ui.core.notifications.SparUpdateProcessor
import ru.ralvodex.dallavik.ui.core.popup.PopupDialog
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.openWebViewExternally
import ru.ralvodex.dallavik.ui.profile.mvi.main.ProfileKey
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesKey
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceKey
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsKey
import story.pager.SlidePagerKey
import toothpick.Scope
import toothpick.Toothpick

class AuthorizedTabsController(
) : BaseMviController<AuthorizedTabsScreen.ViewState, AuthorizedTabsScreen.View, AuthorizedTabsPresenter>(),
    AuthorizedTabsScreen.Renderer,
    AuthorizedTabsScreen.View {

    /**
     * Opened from the parent scope name in initializeView. It supplies the presenter's
     * dependencies and the parent scope name given to every tab controller created here.
     */
    private lateinit var screenScope: Scope
    /**
     * Null before initializeView and after onDestroyView, so the null-safe router calls do nothing
     * in those periods.
     */
    private var childRouter: Router? = null
    /**
     * Key opened by the DELIVERY tab. It starts as the marketplace and is replaced by
     * renderShopTabContent, so DELIVERY always opens the catalog kind chosen last.
     */
    private var shopTabKey: ScreenKey = MarketPlaceKey()
    /**
     * instanceId of the controller this class last put on top of childRouter. It is compared with
     * the router's real top to tell whether the tab's screen is still showing.
     */
    private var topControllerId: String? = null

    /**
     * Tab whose controller was last pushed; null until the first non-null tab is rendered.
     */
    private var selectedTab: AuthorizedTab? = null

    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * A tap only reports the tab to the presenter; the bar and the content change later, when the
     * presenter renders the selected tab.
     */
    private val navigationItemSelectedListener = AuthorizedTabsNavigationItemSelectedListener {
        eventsRelay.accept(EVENT_TAB_SELECTED to it)
    }

    override fun renderViewState(viewState: AuthorizedTabsScreen.ViewState) {
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderSelectedTab(tab: AuthorizedTab?) {
        // Null means no tab has been chosen yet, so nothing is rendered.
        if (tab == null) return
        val itemId = AuthorizedTabsViewHelper.getTabResIdByTab(tab)
        typedBinding.let { view ->
            view.authorizedMainBottomNavigation.apply {
                // The listener is detached while selectedItemId is set in code, so this selection
                // does not send another EVENT_TAB_SELECTED back through the presenter.
                setOnNavigationItemSelectedListener(null)
                selectedItemId = itemId
                setOnNavigationItemSelectedListener(navigationItemSelectedListener)
            }
        }

        // Each tab gets a fresh key, except DELIVERY, which reuses shopTabKey. Tabs not listed
        // fall back to the card screen.
        val newTabKey = when (tab) {
            AuthorizedTab.CARD -> CardKey()
            AuthorizedTab.RALTALIX -> RaltalixKey(url = "https://partner.example/?utm_source=partner_kd&utm_medium=android&utm_campaign=main")
            AuthorizedTab.SALES -> SaleListKey()
            AuthorizedTab.COUPONS -> TicketPageKey()
            AuthorizedTab.SHOPS -> MapTabsKey()
            AuthorizedTab.PURCHASE_LIST -> PurchasesKey(isNavigationEnabled = false)
            AuthorizedTab.DELIVERY -> shopTabKey
            AuthorizedTab.PROFILE -> ProfileKey()
            AuthorizedTab.STORIES -> SlidePagerKey(68, false, null)
            else -> CardKey()
        }
        // If the tab is unchanged and the router's top is still the controller pushed for it, the
        // screen is only rebound, which keeps its state. For example, rendering SALES twice
        // rebinds on the second call. If something else now sits on top, the ids differ and the
        // tab screen is rebuilt.
        if (selectedTab == tab && topControllerId == childRouter?.backstack?.lastOrNull()?.controller?.instanceId) {
            childRouter?.rebindIfNeeded()
            return
        }

        // The new controller is created before the tracking fields are updated, so topControllerId
        // always matches what is pushed next.
        val newMainController = newTabKey.newController(screenScope.name as String)
        topControllerId = newMainController.instanceId
        selectedTab = tab

        // Only the top entry is swapped, with a fade on push and pop.
        childRouter?.replaceTopController(
            with(newMainController)
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler())
        )
    }

    override fun renderToolbar(titlesList: List<CharSequence>) {
        val menu: Menu = typedBinding.authorizedMainBottomNavigation.menu
        AuthorizedTabsViewHelper.renderToolbar(titlesList, menu)
    }

    override fun renderShopTabContent(shopTabContent: SingleEvent<ShopTabContent>?) {
        if (shopTabContent == null) {
            return
        }
        // A null event or a null value leaves the current catalog untouched.
        val eventValue = shopTabContent.getValue() ?: return

        val oldTabKey = shopTabKey
        val newTabKey = when (eventValue) {
            ShopTabContent.SPAR_ONLINE -> CatalogKey()
            ShopTabContent.SPAR_20 -> GoCatalogKey()
            ShopTabContent.MARKETPLACE -> MarketPlaceKey()
        }

        // The key is stored before the comparison, so a later DELIVERY selection opens this
        // catalog even when nothing is replaced here.
        shopTabKey = newTabKey

        val newMainController = newTabKey.newController(screenScope.name as String)

        // Keys are fresh instances, so they are compared by class. Re-selecting the same catalog
        // kind keeps the current controller, and topControllerId with it.
        if (shopTabKey::class.java == oldTabKey::class.java) return

        // For example, MARKETPLACE then SPAR_ONLINE compares MarketPlaceKey with CatalogKey. The
        // classes differ, so the catalog controller becomes the top, and its id is recorded.
        topControllerId = newMainController.instanceId
        childRouter?.replaceTopController(
            with(newMainController)
                .pushChangeHandler(FadeChangeHandler())
                .popChangeHandler(FadeChangeHandler())
        )
    }

    override fun renderUrl(url: String?) {
        // EVENT_URL_OPENED is sent before the page is opened externally. activity!! requires the
        // controller to be attached.
        if (url != null) {
            eventsRelay.accept(EVENT_URL_OPENED to Unit)
            activity!!.openWebViewExternally(url)
        }
    }

    override fun renderAreTabsVisible(areTabsVisible: Boolean) {
        typedBinding.let {
            it.authorizedMainBottomNavigation.isVisible = areTabsVisible
            // A new MATCH_PARENT params object replaces the container's params. When the bar is
            // visible, its bottom margin keeps the content above the bar; when hidden, the margin
            // is 0 so the content fills the space.
            it.authorizedMainContentContainer.layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.MATCH_PARENT
            ).apply {
                bottomMargin = if (areTabsVisible) {
                    resources!!.getDimensionPixelOffset(R.dimen.bottom_tab_margin)
                } else {
                    0
                }
            }
        }
    }

    override fun renderPopup(popup: MiddlewarePopup?) {
        // Every non-null popup render shows a new dialog. Closing it and tapping its action become
        // events read by onPopupClosed and onPopupAction.
        if (popup == null) return
        PopupDialog.show(
            context = activity!!,
            popup = popup,
            onCloseListener = { eventsRelay.accept(EVENT_POPUP_CLOSED to Unit) },
            onActionClick = { eventsRelay.accept(EVENT_POPUP_ACTION to Unit) }
        )
    }

    override fun renderCheckUpdate(checkState: LceStateGeneric<CheckUpdateResponse, String>?) {
        // Only a content state is handled, and only while an activity is attached. content!!
        // relies on content being present whenever isContent is true.
        if (checkState?.isContent == true && activity != null) {
            SparUpdateProcessor.processUpdate(activity!!, checkState.content!!)
        }
    }

    override fun initializeView(rootView: View) {
        screenScope = Toothpick.openScope(parentScopeName())
        // Conductor keeps one child router per container, so its backstack can outlive a view
        // recreation. This is what makes the id check in renderSelectedTab meaningful.
        childRouter = getChildRouter(typedBinding.authorizedMainContentContainer)
        typedBinding.authorizedMainBottomNavigation.setOnNavigationItemSelectedListener(
            navigationItemSelectedListener
        )
        // The catalog button uses the same path as a bar tap for DELIVERY.
        typedBinding.authorizedMainCatalogButton.setOnClickListener {
            eventsRelay.accept(EVENT_TAB_SELECTED to AuthorizedTab.DELIVERY)
        }
        val menu: Menu = typedBinding.authorizedMainBottomNavigation.menu
        AuthorizedTabsViewHelper.initializeMenu(menu)
    }

    override fun onDestroyView(view: View) {
        // The listener and the router reference are dropped before the base class tears down the
        // view, so no tap or render reaches a dead view.
        typedBinding.authorizedMainBottomNavigation.setOnNavigationItemSelectedListener(null)
        childRouter = null
        super.onDestroyView(view)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = AuthorizedTabsControllerBinding.inflate(inflater, container, false)

    /**
     * Every dependency comes from screenScope, and the starting tab comes from this screen's
     * AuthorizedTabsKey. The router is cast to its generic route types.
     */
    override fun createPresenter(): AuthorizedTabsPresenter = AuthorizedTabsPresenter(
        appSchedulers = screenScope.getInstance(AppSchedulers::class.java),
        notificationsModel = screenScope.getInstance(NotificationsModel::class.java),
        deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java),
        resourceReader = screenScope.getInstance(ResourceReader::class.java),
        analyticsService = screenScope.getInstance(AnalyticsService::class.java),
        keyboardModel = screenScope.getInstance(KeyboardModel::class.java),
        launchModel = screenScope.getInstance(LaunchModel::class.java),
        dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java),
        router = screenScope.getInstance(ru.ralvodex.base.ui.mvi.core.routing.Router::class.java)
            as ru.ralvodex.base.ui.mvi.core.routing.Router<ru.ralvodex.base.ui.mvi.core.routing.Route, ru.ralvodex.base.ui.mvi.core.routing.RouteContext>,
        tabChangeModel = screenScope.getInstance(TabChangeModel::class.java),
        initTab = (key() as AuthorizedTabsKey).tab,
        shopTabRouter = screenScope.getInstance(ShopTabRouter::class.java)
    )

    override fun onActivityResumed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_RESUMED)

    val typedBinding: AuthorizedTabsControllerBinding
        get() = viewBinding as AuthorizedTabsControllerBinding

    /**
     * A resume of the host activity becomes an EVENT_RESUMED event, read by the presenter through
     * onActivityResumed().
     */
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        eventsRelay.accept(EVENT_RESUMED to Unit)
    }

    /**
     * Popup events pass through filterDebounced, while tab selections are filtered first and then
     * debounced.
     */
    override fun onPopupClosed(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_POPUP_CLOSED)

    override fun onPopupAction(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_POPUP_ACTION)

    override fun onUrlOpened(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_URL_OPENED)

    override fun openSelectedTabIntent(): Observable<AuthorizedTab> =
        eventsRelay.filterEvents<AuthorizedTab>(EVENT_TAB_SELECTED).debounceEvents()

    /**
     * Restoring both fields lets renderSelectedTab recognise the restored top controller as the
     * same tab and rebind it instead of recreating it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        topControllerId = savedInstanceState.getString("ROUTER_TOP_CONTROLLER_ID")
        selectedTab = savedInstanceState.getSerializable("SELECTED_TAB") as AuthorizedTab?
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ROUTER_TOP_CONTROLLER_ID", topControllerId)
        outState.putSerializable("SELECTED_TAB", selectedTab)
    }

    /**
     * Ids form the first element of each relay pair. The popup ids are top-level constants with
     * different values.
     */
    companion object {
        const val EVENT_RESUMED = 1
        const val EVENT_TAB_SELECTED = 2
        const val EVENT_URL_OPENED = 3
    }
}
