/*
 * Drives the favourite-promotions screen as an MVI presenter. createIntents maps view events and
 * SaleModel streams into ScreenAction values, and actionsReducer hands each action back to the
 * matching process method on this class. Each process method returns the next ViewState paired
 * with an optional deferred block for side effects such as model loads, favourite toggles, routing
 * and tab switches; every such block here returns null as its ScreenAction. Loading starts in two
 * places: attachView asks SaleModel for sales from the database, and the OnAttached action asks
 * for favourites from the database. Analytics events are sent during the reduce call itself, not
 * inside the deferred block.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.favourite

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.lib.analytics.CampaignSwipe
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.FavoriteActionParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute

class FavouriteSalesPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val saleModel: SaleModel,
    private val router: Router<SparRoute, RouteContext>,
    private val analyticsService: AnalyticsService,
    private val dynamicResourceReader: DynamicResourceReader,
    private val tabChangeModel: TabChangeModel
) : BaseDispatchingMviPresenter<FavouriteSalesScreen.View, FavouriteSalesScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Built once with this presenter as its ActionReceiver, so each reduced action ends up in one
     * of the process methods below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Authorisation only ever emits UpdateIsLoggedIn(true), when content is exactly true; a
        // false or null result is filtered out and never clears isLoggedIn. Favourites that are
        // not content are dropped, and null content becomes an empty list, which the reducer shows
        // as the empty state.
        return listOf(
            intent(FavouriteSalesScreen.View::onAttached)
                .map { OnAttached },
            saleModel.isAuthorised().filter { it.content == true }.map { UpdateIsLoggedIn(true) },
            saleModel.promotionFavorites
                .filter { it.isContent }
                .map { it.content.orEmpty() }
                .map { ShowFavouritesIntent(it) },
            saleModel.promotionFavoriteStatus.map { (saleId, state) -> UpdatePromotionFavoriteStatus(saleId, state) },
            intent(FavouriteSalesScreen.View::onLoginClick)
                .map { LoginIntent },
            intent(FavouriteSalesScreen.View::onRefresh)
                .map { Refresh },
            intent(FavouriteSalesScreen.View::onClearRefresh)
                .map { ClearRefresh },
            intent(FavouriteSalesScreen.View::onBackClicked).map { BackClicked },
            intent(FavouriteSalesScreen.View::onAnalyticsScroll).map { AnalyticsScroll },
            intent(FavouriteSalesScreen.View::onOpenDetails)
                .map { ShowDetails(it) },
            intent(FavouriteSalesScreen.View::onFavouriteClicked)
                .map { FavouriteAction(it) }
        )
    }

    override fun attachView(view: FavouriteSalesScreen.View) {
        // The base view must be attached first; the database sales load is started after that.
        super.attachView(view)
        saleModel.getSalesFromDb()
    }

    override fun createInitialState(): FavouriteSalesScreen.ViewState {
        // The four dynamic texts are read once, when the initial state is built, and are not
        // refreshed afterwards.
        return FavouriteSalesScreen.ViewState(
            defaultCategoryName = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_CATEGORY),
            favouritesButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_FAVORITES),
            noFavouritesTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_NO_FAVORITES_TITLE),
            noFavouritesDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_NO_FAVORITES_DESCRIPTION)
        )
    }

    override fun reduceViewState(
        previousState: FavouriteSalesScreen.ViewState,
        action: ScreenAction
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processClearRefresh(
        previousState: FavouriteSalesScreen.ViewState,
        action: ClearRefresh
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // ClearRefresh sets isRefreshing to null, while Refresh sets it to false, so the field has
        // three distinct values the view can tell apart.
        return previousState.copy(isRefreshing = null) to null
    }

    override fun processOnAttached(
        previousState: FavouriteSalesScreen.ViewState,
        action: OnAttached
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // State stays unchanged; the favourites database load runs only when the deferred block is
        // invoked, and its results come back through the promotionFavorites stream.
        return previousState to {
            saleModel.getPromotionFavoritesFromDb()
            null
        }
    }

    override fun processRefresh(
        previousState: FavouriteSalesScreen.ViewState,
        action: Refresh
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // The network fetch result is not returned here; it arrives later through the
        // promotionFavorites stream as a ShowFavouritesIntent.
        return previousState.copy(isRefreshing = false) to {
            saleModel.fetchPromotionFavorites()
            null
        }
    }

    override fun processShowDetails(
        previousState: FavouriteSalesScreen.ViewState,
        action: ShowDetails
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        val eventParams = mapOf("id" to action.saleId.toString(), "source" to "tap")
        // The event is sent while reducing, so it fires even though navigation itself happens
        // later.
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_DETAILS_OPENED, eventParams)

        // router.push only builds the navigation function; the screen opens when that function is
        // invoked inside the deferred block.
        val push = router.push(
            SparRoute.SaleDetails(action.saleId, filter = Filter.ALL, favouriteSalesOnly = true),
            RouteContext("SaleListController")
        )
        return previousState to {
            push.invoke()
            null
        }
    }

    override fun processShowFavouritesIntent(
        previousState: FavouriteSalesScreen.ViewState,
        action: ShowFavouritesIntent
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // isEmpty follows the list: an empty list gives isEmpty true and the no-favourites texts,
        // while three sales give false.
        return previousState.copy(sales = action.sales, isEmpty = action.sales.isEmpty()) to null
    }

    override fun processFavouriteAction(
        previousState: FavouriteSalesScreen.ViewState,
        action: FavouriteAction
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // The action flips the current flag: isFavourite true gives REMOVE, and false or null
        // gives ADD.
        val favoriteAction = if (action.model.isFavourite == true) FavoriteActionParamValues.REMOVE else FavoriteActionParamValues.ADD
        val eventParams = mapOf(
            "campaign_favorite_action" to favoriteAction.paramName,
            "campaign_favorite_source" to "list"
        )
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_NEW_FAVORITE,
            eventParams
        )

        return previousState to {
            // A missing favoriteVersion is sent as 0; the new status reaches the screen through
            // promotionFavoriteStatus, not from this call.
            saleModel.setPromotionFavoriteStatus(
                action.model.id,
                action.model.favoriteVersion ?: 0,
                favoriteAction.paramName
            )
            null
        }
    }

    override fun processUpdatePromotionFavoriteStatus(
        previousState: FavouriteSalesScreen.ViewState,
        action: UpdatePromotionFavoriteStatus
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // Only a content state changes the list, and only the favoriteVersion of items whose id
        // matches. For example, item 5 with version 3 and a status for 5 carrying version 4
        // becomes 4. If the status carries no version, it stays 3. A null sales list stays null,
        // and error or other states leave the state as it was.
        return when {
            action.state.isContent -> {
                val updatedList = previousState.sales?.map { saleItem ->
                    if (saleItem.id == action.saleId) {
                        // keep the item's own version when the status carries none
                        saleItem.copy(
                            favoriteVersion = action.state.content?.favoriteVersion ?: saleItem.favoriteVersion
                        )
                    } else saleItem
                }
                previousState.copy(sales = updatedList) to null
            }
            action.state.isError -> {
                previousState to null
            }
            else -> previousState to null
        }
    }

    override fun processUpdateIsLoggedIn(
        previousState: FavouriteSalesScreen.ViewState,
        action: UpdateIsLoggedIn
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isLoggedIn = action.isAuthorized) to null
    }

    override fun processLoginIntent(
        previousState: FavouriteSalesScreen.ViewState,
        action: LoginIntent
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // The stack is popped to its root before the tab switch to LOGIN, and both happen
            // inside the deferred block.
            router.popToRoot().invoke()
            tabChangeModel.swithTabTo(Tabs.LOGIN)
            null
        }
    }

    override fun processBackClicked(
        previousState: FavouriteSalesScreen.ViewState,
        action: BackClicked
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // The pop function is obtained while reducing but runs only when the deferred block is
        // invoked.
        val navigate = router.pop()
        return previousState to {
            navigate.invoke()
            null
        }
    }

    override fun processAnalyticsScroll(
        previousState: FavouriteSalesScreen.ViewState,
        action: AnalyticsScroll
    ): Pair<FavouriteSalesScreen.ViewState, (() -> ScreenAction?)?> {
        // Scrolling is only reported to analytics with the FAVORITE swipe value; the view state is
        // returned unchanged.
        val eventParams = mapOf("campaign_details_swipe_scroll" to CampaignSwipe.FAVORITE.paramName)
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_DETAILS_SWIPE_SCROLL,
            eventParams
        )
        return previousState to null
    }
}
