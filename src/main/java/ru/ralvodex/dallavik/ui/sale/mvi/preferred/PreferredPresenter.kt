/*
 * Runs the personal-offers sales screen as an MVI presenter. createIntents merges sale, promotion,
 * auth and deeplink streams with view events into one Action stream. Each Action goes through
 * reduceViewState to the matching processX method, which returns the next ViewState and,
 * optionally, a deferred step. Steps such as navigation, fetching and tab switching are wrapped in
 * that deferred step, and a step may return a follow-up Action. Banners and backdrops are looked
 * up by id in walletBanners and personalPromotion, so those fields must be filled before clicks
 * and deeplinks on them take effect.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.core.TabChangeModel
import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.entities.wallet.BannerLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.PositionType
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.domain.sale.entities.SalePage
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.lib.analytics.CampaignSwipe
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen.View
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredScreen.ViewState
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements ActionReceiver so the generated ActionsReducer can route each Action type to one of
 * the processX overrides below.
 */
class PreferredPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val saleModel: SaleModel,
    internal val resourceReader: ResourceReader,
    private val analyticsService: AnalyticsService,
    private val dynamicResourceReader: DynamicResourceReader,
    private val tabChangeModel: TabChangeModel,
    private val deeplinksModel: DeeplinksModel
) : BaseDispatchingMviPresenter<View, ViewState, Action>(appSchedulers),
    ActionReceiver {

    /**
     * External sources come first, then view events, then the combined analytics trigger; all are
     * mapped to Action subtypes.
     */
    override fun createIntents(): List<Observable<out Action>> {
        return listOf(
            /** external */
            saleModel
                .personalSales
                .map { UpdateStateAction(it) }
                .withBootstrap { saleModel.getSalesFromDb() },
            saleModel
                .personalPromotionsState
                .map { UpdatePersonalPromotion(it.toLceStateUi(resourceReader)) },
            saleModel
                .isAuthorised()
                .filter { it.content == true }
                .map { UpdateIsAuthorized(true) },
            deeplinksModel.deeplinkEvent().map { DeeplinkEvent(it) },
            /** view events */
            intent(View::favouriteIntent)
                .map { FavAction(it) },
            intent(View::onAuthorizedClicked)
                .map { AuthorizedClicked },
            intent(View::onAnalyticsScroll)
                .map { AnalyticsScroll },
            intent(View::refreshIntent)
                .map { RefreshAction },
            intent(View::showDetailsIntent)
                .map { OpenDetailsAction(it) },
            intent(View::onBannerClicked)
                .map { BannerClicked(it) },
            intent(View::onPromotionBackdropClicked)
                .map { PromotionBackdropClicked(it) },
            intent(View::onPromotionBackdropDismissed)
                .map { PromotionBackdropDismissed },
            Observable.combineLatest(
                // The first page of the sales pager
                saleModel.currentPage.filter { it == SalePage.ALL },
                saleModel.personalPromotionsState.contentOnly()
                    .map { it.promotions?.banners.orEmpty() }
                    .filter { it.isNotEmpty() },
                BiFunction<SalePage, List<Banner>, Action> { _, _ -> SendEvent }
            )
        )
    }

    /**
     * Both category captions are read from dynamic text once, when the initial state is built, and
     * are not refreshed by later actions.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            defaultCategoryName = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_CATEGORY),
            saleListCategoryName = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.PROMO_BASE_PERSONAL_DESCRIPTION
            )
        )
    }

    /**
     * Built with this presenter as receiver; this field is the only dispatch path from
     * reduceViewState to the processX methods.
     */
    private val _actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Returns the new state plus an optional deferred step whose result, if not null, is a
     * follow-up Action.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: Action
    ): Pair<ViewState, (() -> Action?)?> {
        return _actionsReducer.reduce(previousState, action)
    }

    /**
     * State is left unchanged. The deferred step changes the favourite flag and then yields
     * RefreshAction, so the list is reloaded through processRefreshAction.
     */
    override fun processFavAction(
        previousState: ViewState,
        action: FavAction
    ): Pair<ViewState, (() -> Action?)> {
        return previousState to {
            saleModel.favouriteSale(
                action.sale,
                if (action.sale.isFavourite) 2 else 1
            )
            RefreshAction
        }
    }

    override fun processNoAction(
        previousState: ViewState,
        action: NoAction
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState to null
    }

    /**
     * Analytics is sent immediately during reduction, with source "tap". Navigation is only
     * prepared here: router.push returns a function that runs later.
     */
    override fun processOpenDetailsAction(
        previousState: ViewState,
        action: OpenDetailsAction
    ): Pair<ViewState, (() -> Action?)> {
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_DETAILS_OPENED,
            mapOf("id" to action.sale.id.toString(), "source" to "tap")
        )
        val navigateTo = router.push(
            SparRoute.SaleDetails(
                saleId = action.sale.id,
                filter = Filter.ALL,
                favouriteSalesOnly = true
            ), RouteContext("SalesPagerController")
        )
        // The prepared navigation runs inside the deferred step, and no follow-up Action is
        // produced.
        return previousState to {
            navigateTo()
            null
        }
    }

    override fun processUpdateStateAction(
        previousState: ViewState,
        action: UpdateStateAction
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(sales = action.result) to null
    }

    /**
     * Clears walletBanners at once. Both loads start in the deferred step, and the banners come
     * back when personalPromotionsState emits and processUpdatePersonalPromotion runs.
     */
    override fun processRefreshAction(
        previousState: ViewState,
        action: RefreshAction
    ): Pair<ViewState, (() -> Action?)> {
        return previousState.copy(walletBanners = null) to {
            saleModel.fetchSales()
            saleModel.getPersonalPromotions()
            null
        }
    }

    override fun processUpdateIsAuthorized(
        previousState: ViewState,
        action: UpdateIsAuthorized
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(isAuthorized = action.isAuthorized) to null
    }

    /**
     * Only switches to the login tab. isAuthorized is not changed here; it becomes true only when
     * isAuthorised emits content true.
     */
    override fun processAuthorizedClicked(
        previousState: ViewState,
        action: AuthorizedClicked
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState to {
            tabChangeModel.swithTabTo(Tabs.LOGIN)
            null
        }
    }

    /**
     * Sends a scroll analytics event tagged with the PERSONAL campaign parameter; state is
     * untouched.
     */
    override fun processAnalyticsScroll(
        previousState: ViewState,
        action: AnalyticsScroll
    ): Pair<ViewState, (() -> Action?)?> {
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_DETAILS_SWIPE_SCROLL,
            mapOf("campaign_details_swipe_scroll" to CampaignSwipe.PERSONAL.paramName)
        )
        return previousState to null
    }

    /**
     * Handles three cases. Content with a non-null promotion stores both the promotion and its
     * promotions as walletBanners. Loading keeps the state as is. Anything else, such as an error
     * or content that is null, replaces walletBanners with an empty SLIDER list.
     */
    override fun processUpdatePersonalPromotion(
        previousState: ViewState,
        action: UpdatePersonalPromotion
    ): Pair<ViewState, (() -> Action?)?> {
        val promotion = action.personalPromotionState.content
        val bannersList = if (action.personalPromotionState.isContent && promotion != null) {
            previousState.copy(personalPromotion = promotion, walletBanners = promotion.promotions) to null
        } else {
            if (action.personalPromotionState.isLoading) {
                previousState to null
            } else {
                previousState.copy(
                    walletBanners = WalletBanners(
                        positionType = PositionType.SLIDER, banners = emptyList()
                    )
                ) to null
            }
        }
        return bannersList
    }

    /**
     * Reached through the combineLatest in createIntents. After both sources have emitted, it
     * fires again whenever either of them emits, so this event can be sent more than once.
     */
    override fun processSendEvent(
        previousState: ViewState,
        action: SendEvent
    ): Pair<ViewState, (() -> Action?)?> {
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_VIEW_CAMPAIGN)
        return previousState to null
    }

    override fun processBannerClicked(
        previousState: ViewState,
        action: BannerClicked
    ): Pair<ViewState, (() -> Action?)?> {
        // The banner must already be in walletBanners. A click arriving after processRefreshAction
        // cleared it finds nothing.
        val onclick = previousState.walletBanners?.banners?.firstOrNull { it.id == action.id }
        // A missing banner, link type or link text ends the method early with unchanged state, and
        // no analytics event is sent.
        val linkType = onclick?.bannerLink?.linkType ?: return previousState to null
        val linkText = onclick.bannerLink?.link ?: return previousState to null
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_TAP_CAMPAIGN, mapOf("id" to action.id.toString())
        )
        // This local action shadows the parameter; it is the pair returned below.
        val action = when (linkType) {
            BannerLinkType.BROWSER -> previousState.copy(linkUrl = SingleEvent(linkText)) to null
            BannerLinkType.SCREEN, BannerLinkType.BACKDROP, BannerLinkType.BACKEND_BACKDROP -> {
                previousState to {
                    // A link that maps to PromoPersonalBroadcasts is started right away without
                    // leaving this screen. Every other SCREEN or BACKDROP link is started after a
                    // one-second delay, while the router pops back to the CARD tab.
                    val isPromo1Deeplink = linkText.toLinkMapper() is Deeplink.SaleListLink.PromoPersonalBroadcasts
                    if (isPromo1Deeplink) {
                        deeplinksModel.startPending(linkText)
                    } else {
                        deeplinksModel.startPendingDelayed(linkText, TimeUnit.SECONDS, 1L)
                        router.popTo(SparRoute.AuthorizedTabsPage(AuthorizedTab.CARD))()
                    }
                    null
                }
            }
        }
        return action
    }

    /**
     * Looks up the backdrop in personalPromotion by id, then reads its button's action. Any
     * missing link ends the method with unchanged state and no analytics.
     */
    override fun processPromotionBackdropClicked(
        previousState: ViewState,
        action: PromotionBackdropClicked
    ): Pair<ViewState, (() -> Action?)?> {
        val backdropAction = previousState.personalPromotion?.backdrops
            ?.firstOrNull { it.id == action.id }
            ?.button
            ?.action
            ?: return previousState to null
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_TAP_BUTTON_CAMPAIGN)
        // Every branch clears promotionBackdrop. DEEPLINK and WEB_VIEW act in the deferred step,
        // while BROWSER and SHARE only set a one-shot SingleEvent in state.
        return when (backdropAction.type) {
            Backdrop.ActionType.DEEPLINK -> previousState.copy(promotionBackdrop = null) to {
                deeplinksModel.startPendingDelayed(backdropAction.value.orEmpty(), TimeUnit.SECONDS, 1L)
                router.popTo(SparRoute.AuthorizedTabsPage(AuthorizedTab.CARD))()
                null
            }
            Backdrop.ActionType.WEB_VIEW -> previousState.copy(promotionBackdrop = null) to {
                // The web view is pushed only when the action carries a value; otherwise the step
                // only closes the backdrop.
                backdropAction.value?.let { url ->
                    router.push(SparRoute.KDPayWebView(url))()
                }
                null
            }
            // If the value is missing, linkUrl is set to null rather than kept.
            Backdrop.ActionType.BROWSER -> previousState.copy(
                linkUrl = backdropAction.value?.let { SingleEvent(it) },
                promotionBackdrop = null
            ) to null
            Backdrop.ActionType.SHARE -> previousState.copy(
                shareData = backdropAction.value?.let { SingleEvent(it) },
                promotionBackdrop = null
            ) to null
            Backdrop.ActionType.CLOSE -> (previousState.copy(promotionBackdrop = null) to null)
        }
    }

    /**
     * Only PromoPersonalBroadcasts deeplinks are handled; every other deeplink leaves the state
     * unchanged.
     */
    override fun processDeeplinkEvent(
        previousState: ViewState,
        action: DeeplinkEvent
    ): Pair<ViewState, (() -> Action?)?> {
        val deeplink = action.deeplink.deeplink
        return when (deeplink) {
            is Deeplink.SaleListLink.PromoPersonalBroadcasts -> {
                // The deeplink is cleared before the lookup. If personalPromotion has not loaded
                // yet, or holds no backdrop with this id, the link is consumed and nothing is
                // shown.
                deeplinksModel.clear()
                val backdrop = previousState.personalPromotion
                    ?.backdrops
                    ?.firstOrNull { it.id == deeplink.id }
                // A found backdrop is wrapped in SingleEvent so the view shows it once; it is
                // cleared again by a click or a dismiss.
                if (backdrop != null) {
                    previousState.copy(promotionBackdrop = SingleEvent(backdrop)) to null
                } else {
                    previousState to null
                }
            }
            else -> previousState to null
        }
    }

    /**
     * Dismissing only clears the shown backdrop. personalPromotion keeps it, so a later deeplink
     * with the same id can show it again.
     */
    override fun processPromotionBackdropDismissed(
        previousState: ViewState,
        action: PromotionBackdropDismissed
    ): Pair<ViewState, (() -> Action?)?> {
        return previousState.copy(promotionBackdrop = null) to null
    }
}
