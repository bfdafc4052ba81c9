/*
 * Hosts a wallet screen with a bottom navigation bar and a pay button. It turns taps into
 * tab-selection events and shows the chosen tab's content controller inside a child router. Taps
 * go into eventsRelay tagged with SELECT_TAB_EVENT_ID, then openSelectedTabIntent filters and
 * debounces them for the presenter. New view states come back through renderViewState into a diff
 * dispatcher that targets this controller. screenScope is lateinit and childRouter starts null;
 * initializeView sets both, so it has to run before createPresenter or renderSelectedTab can use
 * them.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.bottomnavigation.BottomNavigationView

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.BaseMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.base.ui.mvi.core.util.parentScopeName
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.WalletTab
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerWalletTabsBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletKey
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsKey
import ru.ralvodex.dallavik.ui.wallet.mvi.profile.WalletProfileKey
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodeKey
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.WalletActionsKey
import ru.ralvodex.base.ui.mvi.core.routing.Router as RouterType
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext

import toothpick.Scope
import toothpick.Toothpick

/**
 * Tag attached to every event this controller puts into eventsRelay, so openSelectedTabIntent can
 * pick tab selections out of the shared relay.
 */
private const val SELECT_TAB_EVENT_ID = 0

class WalletTabsController :
    BaseMviController<WalletTabsScreen.ViewState, WalletTabsScreen.View, WalletTabPresenter>(),
    WalletTabsScreen.View,
    WalletTabsScreen.Renderer {

    private val dispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    lateinit var screenScope: Scope
    private val binding get() = viewBinding as ControllerWalletTabsBinding
    /**
     * The tab and child controller instance id last placed in the child router. renderSelectedTab
     * compares them with the router's top to tell a repeated render apart from a real tab switch.
     */
    private var selectedTab: WalletTab? = null
    private var currentControllerId: String? = null
    /**
     * Maps a bottom bar item to a WalletTab and emits it. Returning false for an unknown id tells
     * the bar not to show that item as selected. History picked from the bar always carries null
     * parameters.
     */
    private val navListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        val tab = when (item.itemId) {
            R.id.wallet_tab_main -> WalletTab.Main
            R.id.wallet_tab_history -> WalletTab.History(null)
            R.id.wallet_tab_pay -> WalletTab.Pay
            R.id.wallet_tab_operations -> WalletTab.Operations
            R.id.wallet_tab_settings -> WalletTab.Settings
            else -> null
        }
        if (tab != null) {
            eventsRelay.accept(SELECT_TAB_EVENT_ID to tab)
        }
        tab != null
    }

    private var childRouter: Router? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding {
        return ControllerWalletTabsBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        screenScope = Toothpick.openScope(parentScopeName())
        childRouter = getChildRouter(binding.walletTabMainContent)
        // The pay button emits the same event as the Pay item on the bar, so both paths reach the
        // presenter the same way.
        binding.payButton.setOnClickListener { eventsRelay.accept(SELECT_TAB_EVENT_ID to WalletTab.Pay) }
        binding.walletBottomNavBar.setOnNavigationItemSelectedListener(navListener)
    }

    override fun renderSelectedTab(selectedTab: WalletTab) {
        val navigationItem = when (selectedTab) {
            WalletTab.Main -> R.id.wallet_tab_main
            is WalletTab.History -> R.id.wallet_tab_history
            WalletTab.Pay -> R.id.wallet_tab_pay
            WalletTab.Operations -> R.id.wallet_tab_operations
            WalletTab.Settings -> R.id.wallet_tab_settings
        }
        // The listener is detached while selectedItemId is set in code. Otherwise this change
        // would fire navListener, emit the tab again and send it back through the presenter.
        binding.walletBottomNavBar.let { navBar ->
            navBar.setOnNavigationItemSelectedListener(null)
            navBar.selectedItemId = navigationItem
            navBar.setOnNavigationItemSelectedListener(navListener)
        }
        // A new child controller is built on every render, even when the branch below throws it
        // away. Its instanceId is kept only when the tab actually changes.
        val controller = when (selectedTab) {
            WalletTab.Main -> WalletKey()
            is WalletTab.History -> OperationsKey(selectedTab.parameters)
            WalletTab.Pay -> QrCodeKey()
            WalletTab.Operations -> WalletActionsKey()
            WalletTab.Settings -> WalletProfileKey()
        }.newController(this.parentScopeName())

        // Same tab whose controller is still on top: only rebind the child router
        if (selectedTab == this.selectedTab
            && currentControllerId == childRouter?.backstack?.lastOrNull()?.controller?.instanceId
        ) {
            childRouter?.rebindIfNeeded()
        } else {
            currentControllerId = controller.instanceId
            this.selectedTab = selectedTab
            // On a real switch, the top of the child backstack is replaced with a fade in both
            // directions, so moving between tabs never grows the backstack.
            childRouter?.replaceTopController(
                RouterTransaction.with(controller)
                    .pushChangeHandler(FadeChangeHandler())
                    .popChangeHandler(FadeChangeHandler())
            )
        }
    }

    /**
     * The starting tab comes from the key's route tab: Main becomes Main, Qrcode becomes Pay, and
     * History becomes History with no parameters. Dependencies are resolved from screenScope,
     * which initializeView must already have opened.
     */
    override fun createPresenter(): WalletTabPresenter {
        return (key<WalletTabsKey>()).let { tab ->
            WalletTabPresenter(
                when (tab.tab) {
                    SparRoute.KDTabs.Tab.Main -> WalletTab.Main
                    SparRoute.KDTabs.Tab.Qrcode -> WalletTab.Pay
                    SparRoute.KDTabs.Tab.History -> WalletTab.History(null)
                },
                screenScope.getInstance(AppSchedulers::class.java),
                screenScope.getInstance(AnalyticsService::class.java),
                screenScope.getInstance(DeeplinksModel::class.java),
                screenScope.getInstance(RouterType::class.java) as RouterType<Route, RouteContext>
            )
        }
    }

    override fun renderViewState(viewState: WalletTabsScreen.ViewState) {
        // Both the current and the previous state are passed, so the dispatcher can act only on
        // what changed.
        dispatcher.dispatch(viewState, previousViewState)
    }

    override fun openSelectedTabIntent(): Observable<WalletTab> =
        eventsRelay.filterEvents<WalletTab>(SELECT_TAB_EVENT_ID)
            .debounceEvents()

}
