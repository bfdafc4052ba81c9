/*
 * Runs the sales pager screen as an MVI presenter. View intents, deeplink events and the sale
 * model's streams are mapped into ScreenAction values. Each action is passed to actionsReducer,
 * which calls back into the process methods here because the presenter is the ActionReceiver.
 * Every process method returns the next ViewState together with an optional command lambda. The
 * lambda runs side effects, such as routing or SaleModel.changeCurrentPage, and may return a
 * follow-up action such as SelectPage. Handled sale-list deeplinks are cleared from
 * DeeplinksModel.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.pager

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.domain.sale.entities.SalePage
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute

class PagerPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val analyticsService: AnalyticsService,
    private val deeplinksModel: DeeplinksModel,
    private val dynamicResourceReader: DynamicResourceReader,
    private val saleModel: SaleModel
) : BaseDispatchingMviPresenter<PagerScreen.View, PagerScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * Each stream maps to exactly one action type. The bootstrap block that calls
     * saleModel.fetchSales() is attached to the havePersonalSales stream, so the sales fetch is
     * tied to this intent list.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            intent { it.onFavouriteClicked() }.map { FavouriteClicked },
            intent { it.onChangePageIntent() }.map { SelectPage(it) },
            deeplinksModel.deeplinkEvent().map(::DeeplinkEvent),
            saleModel.sales.map(::UpdateSales),
            saleModel.havePersonalSales.map { UpdateHavePreferredSales(it) }.withBootstrap { saleModel.fetchSales() }
        )
    }

    /**
     * Both pages are listed in fixed order, ALL then PREFERRED. The page is left null, so no tab
     * is selected until a SelectPage action arrives. The data class defaults make isLoading and
     * listIsEmpty both true until sales data is reduced.
     */
    override fun createInitialState(): PagerScreen.ViewState {
        return PagerScreen.ViewState(
            pages = listOf(SalePage.ALL, SalePage.PREFERRED),
            toolbarHeader = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_TITLE),
            toolbarFavorite = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_FAVORITES),
            allPromoTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_ALL_PROMO),
            personalPromoTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_PERSONAL_PROMO)
        )
    }

    override fun reduceViewState(previousState: PagerScreen.ViewState, action: ScreenAction) =
        actionsReducer.reduce(previousState, action)

    /**
     * The builder is given this presenter as receiver, so every action reduced here is dispatched
     * to the matching process method below.
     */
    val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun processDeeplinkEvent(
        previousState: PagerScreen.ViewState,
        action: DeeplinkEvent
    ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the three SaleListLink cases are consumed. Each one clears the stored deeplink and
        // is turned into the same action a user tap would produce. Any other deeplink leaves the
        // state unchanged, returns no command and is not cleared.
        when (action.deeplinkData.deeplink) {
            is Deeplink.SaleListLink.Root -> {
                deeplinksModel.clear()
                return previousState to actionCommand(SelectPage(SalePage.ALL))
            }
            is Deeplink.SaleListLink.Preferred -> {
                deeplinksModel.clear()
                return previousState to actionCommand(SelectPage(SalePage.PREFERRED))
            }
            is Deeplink.SaleListLink.Favourites -> {
                deeplinksModel.clear()
                return previousState to actionCommand(FavouriteClicked)
            }
            else ->
                return previousState to null
        }
    }

    override fun processFavouriteClicked(
        previousState: PagerScreen.ViewState,
        action: FavouriteClicked
    ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_FAVOURITE_OPENED)
        // The push command is built during reduction but only invoked inside the returned lambda.
        // The lambda returns null, so no follow-up action follows. The analytics event, by
        // contrast, is sent immediately at reduce time.
        val pushCommand = router.push(SparRoute.SalesFavourite, RouteContext(SALE_SCREEN_SCOPE_NAME))
        return previousState to
            {
                pushCommand(); null
            }
    }

    override fun processSelectPage(
        previousState: PagerScreen.ViewState,
        action: SelectPage
    ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?> {

        // Analytics fires only on an actual page change. For example, selecting ALL while ALL is
        // already shown sends nothing. The state copy and changeCurrentPage still run every time.
        if (previousState.page != action.page) {
            when (action.page) {
                SalePage.ALL -> analyticsService.sendEvent(Event.EVENT_CAMPAIGN_NEW_OPENED)
                SalePage.PREFERRED -> analyticsService.sendEvent(Event.EVENT_CAMPAIGN_NEW_PERSONAL_OPENED)
                else -> { }
            }
        }

        return previousState.copy(page = action.page) to
            { saleModel.changeCurrentPage(action.page); null }
    }

    override fun processUpdateHavePreferredSales(
        previousState: PagerScreen.ViewState,
        action: UpdateHavePreferredSales
    ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?> {
        // Picks the page to select once the personal-sales flag arrives. When have is false, the
        // result is always ALL. When have is true, the result is PREFERRED only if the current
        // deeplink is not a SaleListLink but is PromoPersonalBroadcasts; every other case gives
        // ALL. State is returned unchanged, and the page switch happens through the SelectPage
        // command.
        val message = if (!action.have) {
            SalePage.ALL
        } else {
            if (deeplinksModel.deeplinks().deeplink !is Deeplink.SaleListLink) {
                if (deeplinksModel.deeplinks().deeplink is Deeplink.SaleListLink.PromoPersonalBroadcasts) {
                    SalePage.PREFERRED
                } else {
                    SalePage.ALL
                }
            } else {
                SalePage.ALL
            }
        }

        return previousState to actionCommand(SelectPage(message))
    }

    override fun processUpdateSales(
        previousState: PagerScreen.ViewState,
        action: UpdateSales
    ): Pair<PagerScreen.ViewState, (() -> ScreenAction?)?> {
        // A content result whose list is null or has 0 items gives isLoading false and listIsEmpty
        // true. Three items give listIsEmpty false. An error result always counts as an empty
        // list.
        return when {
            action.sales.isContent -> {
                val content: Sales? = action.sales.content
                previousState.copy(
                    isLoading = false,
                    listIsEmpty = content.isNull() || content?.list.isNullOrEmpty()
                ) to null
            }
            action.sales.isError -> previousState.copy(
                isLoading = false,
                listIsEmpty = true
            ) to null
            // while loading, the loading state follows whether the list is empty
            else -> previousState.copy(isLoading = previousState.listIsEmpty) to null
        }
    }
}
