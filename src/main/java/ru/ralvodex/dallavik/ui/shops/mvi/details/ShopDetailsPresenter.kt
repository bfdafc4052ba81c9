/*
 * Turns view events and updates of the shop looked up by id into ScreenActions, and reduces them
 * into ShopDetailsScreen.ViewState through an ActionsReducer that calls back into the process
 * overrides here. Each process method returns the next state and, optionally, a command: either
 * router navigation or a follow-up action such as UpdateShop. The shop reaches the state in two
 * steps: UpdateLceState records loading and error status, then chains UpdateShop with the UI
 * model. Rating, review and route actions read that stored shop, so they do nothing until a shop
 * has arrived.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommandOn
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.ReviewParamValue
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shops.mvi.toUiModel
import javax.inject.Inject

class ShopDetailsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val shopsModel: ShopsModel,
    private val params: ShopDetailsScreen.Params,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val router: Router<Route, RouteContext>,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<ShopDetailsScreen.View, ShopDetailsScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Built with this presenter as receiver, so reduceViewState hands every action to the matching
     * process override below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The shop stream starts by scheduling a GetShopById wish for params.shopId via withBootstrap,
     * so subscribing to the intents is what requests the shop.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            shopsModel.shopById
                .map { UpdateLceState(it) }
                .withBootstrap { shopsModel.scheduleWish(ShopsModel.Wish.GetShopById(params.shopId)) },
            intent { it.onBackPressed() }
                .map { BackPressed },
            intent { it.onBuildRouteClicked() }
                .map { BuildRoute },
            intent { it.onShopRating() }
                .map { ShopRating(it) },
            intent { it.onCallClicked() }
                .withLatestFrom(
                    shopsModel.shopById.contentOnly(),
                    BiFunction { _: Any, shop: Shop -> CallClicked(shop.phone) }
                ),
            intent { it.onShopReview() }
                .map { ShopReview }
        )
    }

    /**
     * Starts with no shop and a Content(Unit) LCE state, with all labels and the route error texts
     * read up front from dynamic resources.
     */
    override fun createInitialState(): ShopDetailsScreen.ViewState {
        return ShopDetailsScreen.ViewState(
            null,
            true,
            LceStateGeneric.Content(Unit),
            null,
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_RATING),
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_FEEDBACK),
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_FEEDBACK_SEND),
            dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_ROUTE),
            null,
            ShopDetailsScreen.ErrorItem(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_ROUTE_ERROR_TITLE),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_ROUTE_ERROR_DESCRIPTION),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.SHOPS_BASE_ROUTE_ERROR_BUTTON)
            )
        )
    }

    override fun reduceViewState(previousState: ShopDetailsScreen.ViewState, action: ScreenAction) =
        actionsReducer.reduce(previousState, action)

    override fun processBackPressed(
        previousState: ShopDetailsScreen.ViewState,
        action: BackPressed
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Leaves the state unchanged; the pop runs as a command after reduction.
        return previousState to command(router.pop())
    }

    override fun processShopRating(
        previousState: ShopDetailsScreen.ViewState,
        action: ShopRating
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Without a loaded shop both analytics and navigation are skipped.
        val previousShop = previousState.shop
        if (previousShop == null) {
            return previousState to null
        }
        // The STAR source separates star taps from the review button path, which sends BTN.
        analyticsService.sendEvent(
            Event.EVENT_STORE_REVIEW_SCREEN,
            mapOf("source" to ReviewParamValue.STAR.paramName)
        )
        // Passes the rating the user picked, unlike processShopReview, which leaves rating to the
        // route's default.
        return previousState to command(
            router.push(SparRoute.ShopRating(shopName = previousShop.name, shopId = previousShop.id, rating = action.rating))
        )
    }

    override fun processShopReview(
        previousState: ShopDetailsScreen.ViewState,
        action: ShopReview
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        val previousShop = previousState.shop
        if (previousShop == null) {
            return previousState to null
        }
        analyticsService.sendEvent(
            Event.EVENT_STORE_REVIEW_SCREEN,
            mapOf("source" to ReviewParamValue.BTN.paramName)
        )
        return previousState to command(
            router.push(SparRoute.ShopRating(shopName = previousShop.name, shopId = previousShop.id))
        )
    }

    override fun processBuildRoute(
        previousState: ShopDetailsScreen.ViewState,
        action: BuildRoute
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        val latitude = previousState.shop?.latitude
        val longitude = previousState.shop?.longitude
        // Both coordinates are needed; if either is missing the state is returned as is, so no new
        // route event is raised.
        return if (latitude != null && longitude != null) {
            previousState.copy(buildRoute = SingleEvent(latitude to longitude)) to null
        } else {
            previousState to null
        }
    }

    override fun processCallClicked(
        previousState: ShopDetailsScreen.ViewState,
        action: CallClicked
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // A shop without a phone sets phoneCall to null, which clears any earlier unconsumed
        // dial event instead of keeping it.
        return previousState.copy(phoneCall = action.phone?.let { SingleEvent(it) }) to null
    }

    override fun processUpdateLceState(
        previousState: ShopDetailsScreen.ViewState,
        action: UpdateLceState
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        val lceState = action.lceState
        // Only the loading/error part goes into the state here; the shop itself is applied by UpdateShop
        val unitLceState = LceStateGeneric(
            lceState.isLoading,
            if (lceState.content != null) Unit else null,
            lceState.error
        )
        // The command only exists when isContent is true, which the !! relies on to mean content
        // is non-null. For example, a loading emission only updates lceState, while a content
        // emission reduces twice: first lceState, then UpdateShop with the mapped shop.
        return previousState.copy(lceState = unitLceState.toLceStateUi(resourceReader)) to
            actionCommandOn(action.lceState.isContent) {
                UpdateShop(action.lceState.content!!.toUiModel())
            }
    }

    override fun processUpdateShop(
        previousState: ShopDetailsScreen.ViewState,
        action: UpdateShop
    ): Pair<ShopDetailsScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces the whole shop; the rating, review and route handlers read this field.
        return previousState.copy(shop = action.shop) to null
    }
}
