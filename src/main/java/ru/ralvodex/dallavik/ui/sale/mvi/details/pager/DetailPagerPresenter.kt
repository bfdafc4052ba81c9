/*
 * Drives the sale detail pager as an MVI presenter: createIntents turns model streams and view
 * events into ScreenActions, and reduceViewState hands each action to an ActionsReducer built with
 * this presenter as its ActionReceiver, whose process methods return the next view state plus an
 * optional follow-up command. The sale list comes from one of four model streams chosen by the
 * key's flags. Page swipes, favourite toggles and shares also send analytics events. Until
 * salesView is non-empty, each UpdateSales sets sales and the opened sale; afterwards only
 * salesView is refreshed.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details.pager

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.lib.analytics.CampaignSwipe
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.FavoriteActionParamValues
import ru.ralvodex.dallavik.lib.analytics.SwipeParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService

class DetailPagerPresenter @Inject constructor(
    schedulers: AppSchedulers,
    internal val params: DetailPagerKey,
    private val saleModel: SaleModel,
    private val analyticsService: AnalyticsService,
    private val dynamicResourceReader: DynamicResourceReader,
    internal val linkCreater: DynamicLinksCreater,
) : BaseDispatchingMviPresenter<DetailPagerScreen.View, DetailPagerScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Built once; every action reaching reduceViewState goes through this reducer.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Only content states pass, and withBootstrap pairs the stream with a getPromotionItems
        // request for the key's setId.
        val sales = saleModel.promotionItemsState
            .filter { it.isContent }
            .map { it.asContent() }
            .withBootstrap {
                saleModel.getPromotionItems(collectionId = params.setId)
            }

        // Keeps only the item whose id equals the key's saleId and wraps it in a one-element list,
        // so it has the same list type as the other sources.
        val saleById = saleModel.promotionItemState
            .filter { it.isContent }
            .filter { it.asContent().id == params.saleId }
            .map { listOf(it.asContent()) }
            .withBootstrap { saleModel.getPromotionItem(params.saleId) }

        // No bootstrap of its own; the withBootstrap on the UpdateSales mapping below requests
        // getPromotionItems with setId, which is null whenever this branch is taken.
        val storeSales = saleModel.promotionItemsState
            .filter { it.isContent }
            .map { it.asContent() }
        val saleFavorites = saleModel.promotionFavorites
            .filter { it.isContent }
            .map { it.asContent() }

        // Source of the pager content depends on how the screen was opened
        val salesObservable = when {
            // Checks run in order, so singleSaleOnly wins over setId, and setId over
            // favouritesOnly; for example, a key with setId 5 and favouritesOnly true shows the
            // set.
            params.singleSaleOnly -> saleById
            params.setId != null -> sales.withBootstrap {
                saleModel.getPromotionItems(collectionId = params.setId)
            }
            params.favouritesOnly -> saleFavorites.withBootstrap { saleModel.fetchPromotionFavorites() }
            else -> storeSales
        }.share()

        // isAuthorised passes only content that is true, so UpdateAuth is only ever sent with true
        // and never resets authorization to false.
        return listOf(
            salesObservable
                .map { UpdateSales(it) }
                .withBootstrap {
                    // This request uses the key's setId in every branch, including singleSaleOnly
                    // and favouritesOnly.
                    saleModel.getPromotionItems(collectionId = params.setId)
                },
            intent { it.onPageSelected() }
                .map { PageSwiped(it) },
            intent { it.onFavoriteClicked() }
                .map { FavoriteClicked(it) },
            intent { it.onSharedClicked() }
                .flatMap { sale -> linkCreater.promotionLink(sale) }
                .map { SharedClicked(it) },
            saleModel.isAuthorised()
                .filter { it.isContent }
                .filter { it.asContent() }
                .map { it.asContent() }
                .map { UpdateAuth(it) },
        )
    }

    /**
     * Favourite visibility follows authorization; no follow-up command.
     */
    override fun processUpdateAuth(
        previousState: DetailPagerScreen.ViewState,
        action: UpdateAuth,
    ): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(isAuthorized = action.isAuthorized, favoriteIsVisible = action.isAuthorized) to null

    override fun processPageSwiped(
        previousState: DetailPagerScreen.ViewState,
        action: PageSwiped,
    ): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> {
        // action.page indexes salesView, the list the pager draws; a page outside it throws.
        val page = previousState.salesView[action.page]
        // Precedence is favouritesOnly, then preferredSalesOnly, then setId; for example, setId 7
        // with preferredSalesOnly true gives PERSONAL.
        val battleType = when {
            params.favouritesOnly -> CampaignSwipe.FAVORITE
            params.preferredSalesOnly -> CampaignSwipe.PERSONAL
            params.setId.isNotNull() -> CampaignSwipe.SET
            else -> CampaignSwipe.MAIN
        }
        // Depends only on setId, so a favourites pager without a set reports MAIN here while the
        // first event reports FAVORITE.
        val analyticSource = when (params.setId) {
            null -> SwipeParamValues.MAIN
            else -> SwipeParamValues.SET
        }

        // Three events go out per swipe, but only once analyticsCanSand is true; it starts false
        // unless the opened sale was at index 0, so the first swipe after such a load sends
        // nothing.
        if (previousState.analyticsCanSand) {
            analyticsService.sendEvent(
                event = Event.EVENT_CAMPAIGN_NEW_DETAILS_SWIPE,
                properties = mapOf(
                    "campaign_details_swipe_source" to battleType.paramName,
                )
            )

            analyticsService.sendEvent(
                event = Event.EVENT_CAMPAIGN_DETAILS_OPENED,
                properties = mapOf(
                    "id" to "${page.id}",
                    "source" to "swipe",
                )
            )

            analyticsService.sendEvent(
                event = Event.EVENT_CAMPAIGN_DETAILS_SWIPE,
                properties = mapOf(
                    "campaign_details_swipe_source" to analyticSource.paramName,
                )
            )
        }
        // Every swipe enables analytics for the next one and syncs hasFavourite with the newly
        // shown page.
        return previousState.copy(
            currentSale = page,
            analyticsCanSand = true,
            hasFavourite = page.isFavourite,
            sharedIsVisible = true,
            isAuthorized = previousState.isAuthorized
        ) to null
    }

    override fun processFavoriteClicked(
        previousState: DetailPagerScreen.ViewState,
        action: FavoriteClicked,
    ): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> {
        // The toggled item from the list also becomes the current sale
        var updatedCurrentSale = previousState.currentSale
        // Flips isFavourite only on the item whose id matches, leaving null as null, and records
        // that copy as the current sale; if no id matches, currentSale stays as it was.
        val updateSaleFavorite: (PromotionItem) -> PromotionItem = {
            if (action.sale.id == it.id) {
                it.copy(isFavourite = it.isFavourite?.not()).also { updated -> updatedCurrentSale = updated }
            } else {
                it
            }
        }
        val updatedSales = previousState.salesView.map(updateSaleFavorite)

        // Chosen from the clicked sale's flag before the flip: true gives REMOVE, while false or
        // null gives ADD.
        val favoriteAction = if (action.sale.isFavourite == true) {
            FavoriteActionParamValues.REMOVE
        } else {
            FavoriteActionParamValues.ADD
        }

        analyticsService.sendEvent(
            event = Event.EVENT_CAMPAIGN_NEW_FAVORITE,
            properties = mapOf(
                "campaign_favorite_action" to favoriteAction.paramName,
                "campaign_favorite_source" to "details",
            )
        )

        // The toggled state is shown at once, before the model call; sales is not touched, so only
        // salesView carries the new flag. A null favoriteVersion is sent as 0.
        return previousState.copy(
            salesView = updatedSales,
            currentSale = updatedCurrentSale,
            hasFavourite = updatedCurrentSale?.isFavourite
        ) to command {
            saleModel.setPromotionFavoriteStatus(
                action.sale.id,
                action.sale.favoriteVersion ?: 0,
                favoriteAction.paramName,
            )
        }
    }

    /**
     * Merge example: previous sales [A, B] and incoming [B', C] map to [A, B'], append to [A, B',
     * B', C], then distinctBy id gives [A, B', C]. The base is previousState.sales, which stays at
     * its first value.
     */
    override fun processUpdateSales(
        previousState: DetailPagerScreen.ViewState,
        action: UpdateSales,
    ): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> {
        // The earlier items keep their places, each replaced by its re-read copy (same id); new
        // ones are appended.
        val sales = (previousState.sales.map { old -> action.sales.firstOrNull { it.id == old.id } ?: old } + action.sales)
            .distinctBy { it.id }
        // After the first load only salesView changes; sales, currentSale and analyticsCanSand
        // keep their first values.
        return if (previousState.salesView.isNotEmpty()) {
            // Keeps the page, analytics gate and current sale unchanged while the list refreshes.
            previousState.copy(salesView = sales) to null
        } else {
            // If the opened sale is missing, current is null and indexOf returns -1, so
            // analyticsCanSand stays false; if it is first, index 0 makes it true.
            val current = sales.firstOrNull { it.id == params.saleId }
            val index = sales.indexOf(current)

            previousState.copy(
                sales = sales,
                salesView = sales,
                currentSale = current,
                analyticsCanSand = index == 0,
                selected = params.saleId,
                hasFavourite = current?.isFavourite,
                sharedIsVisible = true,
                isAuthorized = previousState.isAuthorized,
            ) to null
        }
    }

    /**
     * Resets the link after it has been handed to the view once.
     */
    override fun processClearLink(
        previousState: DetailPagerScreen.ViewState,
        action: ClearLink,
    ): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> =
        previousState.copy(shareLink = null) to null

    override fun processSharedClicked(
        previousState: DetailPagerScreen.ViewState,
        action: SharedClicked,
    ): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(event = Event.EVENT_SALE_SHARE)
        // ClearLink comes back as the follow-up action, so processClearLink sets shareLink back to
        // null and a given link is only present in one state.
        return previousState.copy(shareLink = action.link) to actionCommand(ClearLink)
    }

    /**
     * Starts empty and unauthorised with favourites hidden; the three error texts are read from
     * dynamicResourceReader once, when this state is created.
     */
    override fun createInitialState(): DetailPagerScreen.ViewState {
        return DetailPagerScreen.ViewState(
            sales = emptyList(),
            salesView = emptyList(),
            currentSale = null,
            analyticsCanSand = false,
            selected = params.saleId,
            hasFavourite = null,
            sharedIsVisible = null,
            isAuthorized = false,
            favoriteIsVisible = false,
            shareLink = null,
            errorPromoTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_ERROR_PROMO_TITLE),
            errorPromoDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_ERROR_PROMO_DESCRIPTION),
            errorPromoButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_ERROR_PROMO_BUTTON),
        )
    }

    /**
     * Delegates to actionsReducer.
     */
    override fun reduceViewState(
        previousState: DetailPagerScreen.ViewState,
        action: ScreenAction,
    ): Pair<DetailPagerScreen.ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)
}
