/*
 * Runs a promotion details screen as an MVI presenter. createIntents turns model streams and view
 * clicks into ScreenAction values, and reduceViewState passes each one to an ActionsReducer whose
 * receiver is this presenter. The matching process method returns the next ViewState paired with
 * an optional lambda that runs side effects later and may return a follow-up action. A button
 * click either puts an external URL in state or becomes a DeeplinkEvent, which is routed by
 * deeplink kind. attachView consumes a pending sale-by-id deeplink held in DeeplinksModel.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.general.ButtonData
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.purchases.PurchasesModel
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsScreen.View
import ru.ralvodex.dallavik.ui.sale.mvi.details.SaleDetailsScreen.ViewState
import timber.log.Timber

/**
 * Implements ActionReceiver so the reducer can call back into the process methods below; each one
 * receives the previous state and never mutates it, only copies it.
 */
class SaleDetailsPresenter @Inject constructor(
        schedulers: AppSchedulers,
        private val params: SaleDetailsKey,
        private val resourceReader: ResourceReader,
        private val saleModel: SaleModel,
        private val purchasesModel: PurchasesModel,
        private val router: Router<Route, RouteContext>,
        private val dynamicResourceReader: DynamicResourceReader,
        private val deeplinksModel: DeeplinksModel,
        private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(
        schedulers
), ActionReceiver {
    /**
     * Built once with this presenter as receiver; reduceViewState sends every action through it to
     * reach the process methods.
     */
    private val actionsReducer = ActionsReducer.Builder()
            .receiver(this)
            .build()

    /**
     * authorisedState and promotionItemState are each read by several of the streams returned
     * below, so one model emission can produce more than one action.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // состояние авторизации, пропускаем только загруженное значение
        val authorisedState = saleModel.isAuthorised()
                .filter { it.isContent }
        // Same stream as saleModel.promotionItemState; the first intent reads it directly and the
        // later ones read it through this alias.
        val promotionItemState = saleModel.promotionItemState

        // The favourite stream emits nothing until authorisedState has produced a loaded value,
        // and it drops states for any other sale id. The purchase stream reports true only when
        // notPurchased holds a sale entry for this id. For example, with saleId 7 and notPurchased
        // holding a sale entry for 7, it emits UpdateHavePurchase(true); if that entry is for 9,
        // it emits false.
        return listOf(
                // запрашиваем промо при создании презентера
                saleModel.promotionItemState
                        .filter { it.isContent }
                        .map { it.asContent() }
                        .map { UpdateSale(it) }
                        .withBootstrap {
                            // The result of this fetch reaches the screen through
                            // promotionItemState, not through the call's return value.
                            saleModel.getPromotionItem(params.saleId)
                        },

                // ошибка загрузки промо
                promotionItemState
                        .filter { it.isError }
                        .map { it.toLceStateUi(resourceReader).asError() }
                        .map { UpdateSaleError(it) },

                // нажатие на кнопку акции
                intent { it.actionClicks() }
                        .map { ActionClick },

                // передаём состояние авторизации
                authorisedState
                        .map { ProfileLoaded(it) },

                // Обновляем признак избранного
                promotionItemState
                        .delaySubscription(authorisedState)
                        .filter { it.isContent }
                        .filter { it.asContent().id == params.saleId }
                        .map { UpdateFavourite(it.asContent().isFavourite) },

                // получаем наличие покупки
                purchasesModel.puchaseListState
                        .filter { it.isContent }
                        // The sale counts as in the list while an entry for it is not yet bought.
                        .map { purchaseListState ->
                            purchaseListState.asContent().notPurchased.any { it.isSale && it.requiredSale.saleId == params.saleId }
                        }
                        .map { UpdateHavePurchase(have = it) }
                        .withBootstrap {
                            // Every loaded list updates havePurchase.
                            purchasesModel.fetchPurchaseList(true)
                        }

        )
    }

    /**
     * Reads the button action from the sale now in state; while no sale or action type is loaded,
     * the click changes nothing.
     */
    override fun processActionClick(
            previousState: ViewState,
            action: ActionClick
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Type and link are read separately, so the type can be present while the link is null.
        val saleToActionType = previousState.sale?.button?.onClick?.type
        val saleTotoActionLink = previousState.sale?.button?.onClick?.value
        saleToActionType ?: return previousState to null
        // Sent for any known type, before the branch is chosen, so it also fires for types that
        // the when below ignores.
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_BUTTON_CLICK)
        return when (saleToActionType) {
            // A missing link becomes an empty string and is wrapped as a PendingLink. It is
            // converted with morphToReal, and the result is returned as a follow-up DeeplinkEvent
            // for processDeeplinkEvent to handle.
            ButtonData.Action.Type.DEEPLINK ->
                previousState to DeeplinkData(
                        Deeplink.PendingLink(saleTotoActionLink ?: ""),
                        saleTotoActionLink ?: ""
                ).morphToReal().let {
                    // The follow-up command is built here, so processDeeplinkEvent runs only after
                    // this state has been applied.
                    actionCommand(DeeplinkEvent(it))
                }
            // A null or empty link leaves state as it is; otherwise the link is stored in
            // externalUrl.
            ButtonData.Action.Type.BROWSER ->
                if (saleTotoActionLink.isNullOrEmpty()) previousState to null
                else previousState.copy(externalUrl = saleTotoActionLink) to null
            else -> previousState to null
        }
    }

    /**
     * State is never changed here; each branch returns only a command. The order of branches
     * matters: MasterAccount.More is tested before the general ProfileLink, and Games links are
     * tested before the card fallback.
     */
    override fun processDeeplinkEvent(
            previousState: ViewState,
            action: DeeplinkEvent
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val deeplink = action.deeplinkData.deeplink

        // These card links are handled from the stories tab rather than the card tab.
        val needReactionWhenPageLoaded = deeplink is Deeplink.CardLink.Root ||
                deeplink == Deeplink.CardLink.Rules ||
                deeplink == Deeplink.CardLink.OpenBarCode ||
                deeplink == Deeplink.CardLink.Status ||
                deeplink == Deeplink.CardLink.StatusRules ||
                deeplink == Deeplink.CardLink.Tickets.Root

        // ссылки на другие экраны откладываются на секунду и обрабатываются после перехода
        return when {
            needReactionWhenPageLoaded -> {
                // Runs during reduction, before the command below restarts the link.
                deeplinksModel.clear()
                previousState to {
                    // The link is stored again and restarted one second later, after the pop has
                    // taken place.
                    deeplinksModel.startPendingDelayed(action.deeplinkData.link, TimeUnit.SECONDS, 1L)
                    router.popTo(SparRoute.AuthorizedTabsPage(AuthorizedTab.STORIES)).invoke()
                    null
                }
            }
            // Аккаунт -> Ещё
            deeplink == Deeplink.ProfileLink.MasterAccount.More -> {
                // The navigation command is created during reduction, and the returned lambda
                // invokes it later.
                val pushAccountMore = router.push(SparRoute.AccountMore)
                previousState to {
                    pushAccountMore.invoke()
                    null
                }
            }
            // онлайн-магазин: откладываем ссылку и возвращаемся назад
            deeplink is Deeplink.OnlineShop -> previousState to {
                // This branch does not clear DeeplinksModel first; it re-queues the link and goes
                // back one screen.
                deeplinksModel.startPendingDelayed(action.deeplinkData.link, TimeUnit.SECONDS, 1L)
                router.pop().invoke()
                null
            }
            // игры
            deeplink is Deeplink.CardLink.Games.Game -> {
                // Both Games branches clear the pending link and push the same Games route.
                deeplinksModel.clear()
                val pushGames = router.push(SparRoute.Games)
                previousState to {
                    pushGames.invoke()
                    null
                }
            }
            deeplink is Deeplink.CardLink.Games.Root -> {
                deeplinksModel.clear()
                val pushGames = router.push(SparRoute.Games)
                previousState to {
                    pushGames.invoke()
                    null
                }
            }
            // Reached only by profile links other than MasterAccount.More; the link is replayed
            // one second after returning to the profile tab.
            deeplink is Deeplink.ProfileLink ->
                previousState to {
                    deeplinksModel.startPendingDelayed(action.deeplinkData.link, TimeUnit.SECONDS, 1L)
                    router.popTo(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE)).invoke()
                    null
                }
            // by default - we navigate to card
            else -> {
                // Only a Wallet.Root link sends this event, and it still falls through to the
                // card-tab navigation below.
                if (action.deeplinkData.deeplink is Deeplink.CardLink.Wallet.Root) {
                    analyticsService.sendEvent(Event.EVENT_TRANSITION_DEEPLINK_WALLET_FC_CAMPAIGN)
                }
                // Every unmatched deeplink ends up here: after popping to the card tab, the link
                // is restarted one second later.
                previousState to {
                    deeplinksModel.startPendingDelayed(action.deeplinkData.link, TimeUnit.SECONDS, 1L)
                    router.popTo(SparRoute.AuthorizedTabsPage(AuthorizedTab.CARD)).invoke()
                    null
                }
            }
        }
    }

    /**
     * The stream feeding this action passes only loaded states, so asContent is reached only for
     * content.
     */
    override fun processProfileLoaded(
            previousState: ViewState,
            action: ProfileLoaded
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                hasProfile = action.state.asContent()
        ) to null
    }

    /**
     * The favourite flag is stored in saleIsActive; hasFavourite stays at its initial null in this
     * presenter.
     */
    override fun processUpdateFavourite(
            previousState: ViewState,
            action: UpdateFavourite
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                saleIsActive = action.enabled
        ) to null
    }

    /**
     * Null until the first purchase list loads; after that it holds true or false.
     */
    override fun processUpdateHavePurchase(
            previousState: ViewState,
            action: UpdateHavePurchase
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                havePurchase = action.have
        ) to null
    }

    /**
     * Replaces the sale but leaves any earlier error in place.
     */
    override fun processUpdateSale(
            previousState: ViewState,
            action: UpdateSale
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                sale = action.sale
        ) to null
    }

    /**
     * Stores the UI error and leaves any previously loaded sale in place.
     */
    override fun processUpdateSaleError(previousState: ViewState, action: UpdateSaleError): Pair<ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
                error = action.error
        ) to null
    }

    override fun attachView(view: View) {
        super.attachView(view)

        // If the pending deeplink is a sale-by-id link, it is taken as the one that opened this
        // screen and is cleared. Any other kind is left in place and logged as a warning.
        deeplinksModel.apply {
            if (isDeeplink()) {
                val deeplink = deeplinks().deeplink
                when (deeplink) {
                    is Deeplink.SaleListLink.SaleById -> clear()
                    else -> Timber.w("Deeplink has already changed (current = ${deeplink::class.java}" +
                            " vs required ${Deeplink.SaleListLink.SaleById::class.java})")
                }
            }
        }
    }

    /**
     * Every field starts null except the three error texts, which are read once from
     * dynamicResourceReader when the initial state is created.
     */
    override fun createInitialState() =

            SaleDetailsScreen.ViewState(
                    sale = null,
                    error = null,
                    havePurchase = null,
                    hasProfile = null,
                    hasFavourite = null,
                    shareLink = null,
                    externalUrl = null,
                    imageUrl = null,
                    fyiText = null,
                    rules = null,
                    title = null,
                    descriptions = null,
                    type = null,
                    partners = null,
                    categories = null,
                    saleIsActive = null,
                    errorPromoTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_ERROR_PROMO_TITLE),
                    errorPromoDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_ERROR_PROMO_DESCRIPTION),
                    errorPromoButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_ERROR_PROMO_BUTTON)

            )

    override fun reduceViewState(
            previousState: ViewState,
            action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // All actions go through the reducer; it returns the next state and an optional deferred
        // command.
        return actionsReducer.reduce(previousState, action)
    }
}
