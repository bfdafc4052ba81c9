/*
 * Runs the shops tabs screen, where tab 0 is the map and tab 1 the list. The initial ViewState
 * takes its tab from the pending deeplink and its texts from dynamicResourceReader. createIntents
 * turns view events, the last deeplink, shop loading state and shop-saved results into
 * ScreenActions. reduceViewState hands each action to actionsReducer, which is built with this
 * presenter as receiver. Each process method returns the next state with an optional lambda that
 * makes a routing call and yields no follow-up action.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.tabs

import entities.Params
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class MapTabsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val shopsModel: ShopsModel,
    private val params: Params,
    private val deeplinksModel: DeeplinksModel,
    private val router: Router<SparRoute, RouteContext>,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader
) : BaseDispatchingMviPresenter<MapTabsScreen.View, ViewState, ScreenAction>(schedulers), ActionReceiver {
    /**
     * Built once with this presenter as its ActionReceiver. reduceViewState relies on it for every
     * action.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createInitialState(): ViewState {
        // Index 1 selects the list tab when a store-list deeplink is pending; otherwise the map
        // tab (0) is shown. A link that came in from outside is still pending, so it is parsed first.
        val initialTabIndex = when (deeplinksModel.deeplinks().morphToReal().deeplink) {
            is Deeplink.Store.List -> 1
            else -> 0
        }
        // These texts are looked up by id, and processOpenTab reads them again on every tab
        // switch.
        val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_TITLE)
        val tabMap = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_MAP)
        val tabList = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_LIST)
        return ViewState(initialTabIndex, title, tabMap, tabList)
    }

    // Actions
    override fun createIntents(): List<Observable<out ScreenAction>> {
        val shopsState = shopsModel.loadingState

        return listOf(
            intent(MapTabsScreen.View::backPressed).map { BackPressed },
            intent(MapTabsScreen.View::openFilterIntent).map { OpenFilter },
            intent(MapTabsScreen.View::openSelectedTabIntent).map(::OpenTab),
            deeplinksModel.lastDeeplink().toObservable().map(::DeeplinkEvent),
            shopsState
                .map { it.toLceStateUi(resourceReader) }
                .map { UpdateLceState(it) }
                .withBootstrap { shopsModel.scheduleWish(ShopsModel.Wish.GetShopsByPartners()) },
            shopsModel.shopsSavedState.map(::ShopSaved)
        )
    }

    override fun processBackPressed(previousState: ViewState, action: BackPressed): Pair<ViewState, (() -> ScreenAction?)?> {
        // The pop call is prepared here but runs only when the returned lambda is invoked. The
        // lambda yields null, so no further action follows.
        val pop = router.pop()
        return previousState to {
            pop(); null
        }
    }

    override fun processDeeplinkEvent(previousState: ViewState, action: DeeplinkEvent): Pair<ViewState, (() -> ScreenAction?)?> {
        // The stored deeplink is cleared for every kind, even for kinds that lead nowhere.
        deeplinksModel.clear()
        val deeplink = action.deeplinkData.morphToReal().deeplink
        // Root and List keep the state, because the list tab is chosen only in createInitialState.
        // Unknown kinds are ignored too.
        return when (deeplink) {
            is Deeplink.Store.Root -> previousState to null
            is Deeplink.Store.List -> previousState to null
            is Deeplink.Store.StoreById -> {
                // Opens the details of the shop with the deeplink's id, in the parent scope named
                // by params.
                val push = router.push(SparRoute.ShopDetails(deeplink.id), RouteContext(params.parentScopeName))
                previousState to {
                    push(); null
                }
            }
            else -> previousState to null
        }
    }

    override fun processOpenFilter(previousState: ViewState, action: OpenFilter): Pair<ViewState, (() -> ScreenAction?)?> {
        // The filter screen is pushed in the same parent scope, and the state itself is unchanged.
        val push = router.push(SparRoute.ShopsFilter, RouteContext(params.parentScopeName), false)
        return previousState to {
            push(); null
        }
    }

    override fun processOpenTab(previousState: ViewState, action: OpenTab): Pair<ViewState, (() -> ScreenAction?)?> {
        // Builds a fresh ViewState with the chosen index. For example, tapping the list tab gives
        // currentTabIndex 1 with re-read texts. The index the view sends is used as is.
        val title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_TITLE)
        val tabMap = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_MAP)
        val tabList = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_LIST)
        return ViewState(action.tabIndex, title, tabMap, tabList) to null
    }

    override fun processShopSaved(previousState: ViewState, action: ShopSaved): Pair<ViewState, (() -> ScreenAction?)?> =
        if (action.state) {
            val pop = router.pop()
            previousState to { pop(); null }
        }
        else previousState to null

    /**
     * Loading-state updates are accepted but leave ViewState as it was and trigger no routing.
     */
    override fun processUpdateLceState(previousState: ViewState, action: UpdateLceState) =
        previousState to null

    override fun reduceViewState(previousState: ViewState, action: ScreenAction) =
        actionsReducer.reduce(previousState, action)

}
