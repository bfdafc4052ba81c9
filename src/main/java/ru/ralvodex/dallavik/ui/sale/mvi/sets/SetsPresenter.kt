/*
 * Runs the screen for one promotion set by turning model streams and view events into actions and
 * reducing each into a new view state plus an optional deferred effect. createIntents produces the
 * actions, reduceViewState passes every one to actionsReducer, and the process methods supply each
 * action's result. The effects start loads, navigation or favorite changes, and their results come
 * back through the model streams as new actions. The first data for params.setId is requested only
 * when OnAttached is processed.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.lib.analytics.CampaignSwipe
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.FavoriteActionParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.routing.SparRoute

class SetsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val params: SetsScreen.Params,
    private val router: Router<SparRoute, RouteContext>,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService,
    private val saleModel: SaleModel
) : BaseDispatchingMviPresenter<SetsScreen.View, SetsScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * The reducer gets this presenter as its ActionReceiver, so the process methods below are what
     * it works with.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Only settled model emissions become actions: item states while loading, collections without
     * content and non-content auth states are all dropped here.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        return listOf(
            saleModel.promotionItemsState.filter { !it.isLoading }.map { UpdatePromoItems(itemsState = it) },
            saleModel.promotionCollectionState.filter { it.content != null }.map { UpdateCollection(collection = it.asContent()) },

            intent(SetsScreen.View::onBackClicked).map { BackClicked },
            intent(SetsScreen.View::onRefresh).map { RefreshAction },
            intent(SetsScreen.View::onFavourite).map { Favourite(promotion = it) },
            intent(SetsScreen.View::onClearFav).map { ClearFav },
            intent(SetsScreen.View::onOpenSale).map { OpenDetails(saleId = it) },
            intent(SetsScreen.View::onAnalyticsScroll).map { AnalyticsScroll },
            intent(SetsScreen.View::onAttached).map { OnAttached },
            // login state comes from the model, not from the view
            saleModel.isAuthorised().filter { it.isContent }.map { OnLoggedIn(loggedIn = it.asContent()) }
        )
    }

    /**
     * The analytics event is sent during reduction itself, not in a deferred effect, and the state
     * is returned unchanged.
     */
    override fun processAnalyticsScroll(
        previousState: SetsScreen.ViewState,
        action: AnalyticsScroll
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {

        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_DETAILS_SWIPE_SCROLL,
            mapOf("campaign_details_swipe_scroll" to CampaignSwipe.SET.paramName)
        )

        return previousState to null
    }

    override fun processBackClicked(
        previousState: SetsScreen.ViewState,
        action: BackClicked
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // pop() only builds the navigation command here, and the command runs when the returned
        // effect is invoked after the state is emitted.
        val popCommand = router.pop()
        return previousState to {
            popCommand()
            null
        }
    }

    /**
     * Sets favAction to null and leaves every other field unchanged.
     */
    override fun processClearFav(
        previousState: SetsScreen.ViewState,
        action: ClearFav
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(favAction = null) to null
    }

    override fun processFavourite(
        previousState: SetsScreen.ViewState,
        action: Favourite
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {

        // isFavourite is nullable, so only an explicit true counts as favourite: true gives
        // REMOVE, while false or null gives ADD.
        val favActionParamValues = if (action.promotion.isFavourite == true) {
            FavoriteActionParamValues.REMOVE
        } else {
            FavoriteActionParamValues.ADD
        }

        // Analytics is sent before the model update runs and is not tied to whether that update
        // succeeds.
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_NEW_FAVORITE, mapOf(
            "campaign_favorite_action" to favActionParamValues.paramName,
            "campaign_favorite_source" to "list"))

        return previousState to {
            // A missing favoriteVersion is sent as 0. The same enum's paramName is used in both
            // analytics and the model call, so the two always agree on add or remove.
            saleModel.setPromotionFavoriteStatus(
                action.promotion.id,
                action.promotion.favoriteVersion ?: 0,
                favActionParamValues.paramName
            )
            null
        }
    }

    override fun processOnAttached(
        previousState: SetsScreen.ViewState,
        action: OnAttached
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // Both loads run on every attach, and their results reach the state through the
        // promotionItemsState and promotionCollectionState streams.
        return previousState to {
            saleModel.getPromotionItems(collectionId = params.setId)
            saleModel.getPromotionCollectionFromDb(params.setId)
            null
        }
    }

    override fun processOnLoggedIn(
        previousState: SetsScreen.ViewState,
        action: OnLoggedIn
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // isLogged changes only when isAuthorised emits content, because other emissions are
        // filtered out in createIntents.
        return previousState.copy(isLogged = action.loggedIn) to null
    }

    override fun processOpenDetails(
        previousState: SetsScreen.ViewState,
        action: OpenDetails
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {

        // The sale id is sent to analytics as a string, and the tap source is fixed.
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_DETAILS_OPENED, mapOf("id" to action.saleId.toString(), "source" to "tap"))
        // The details route carries both the sale id and this screen's setId, with Filter.ALL. As
        // with back navigation, the push is deferred into the effect.
        val pushCommand = router.push(
            route = SparRoute.SaleDetails(action.saleId, params.setId, Filter.ALL),
            context = RouteContext("SaleListController")
        )
        return previousState to {
            pushCommand()
            null
        }
    }

    override fun processPublishSales(
        previousState: SetsScreen.ViewState,
        action: PublishSales
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // PublishSales leaves the state unchanged and has no effect.
        return previousState to null
    }

    override fun processRefreshAction(
        previousState: SetsScreen.ViewState,
        action: RefreshAction
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to {
            // Refresh reloads only the items and does not reload the collection.
            saleModel.getPromotionItems(collectionId = params.setId)
            null
        }
    }

    override fun processUpdateCollection(
        previousState: SetsScreen.ViewState,
        action: UpdateCollection
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces the collection as a whole and does not merge it with the previous one.
        return previousState.copy(collection = action.collection) to null
    }

    override fun processUpdateLce(
        previousState: SetsScreen.ViewState,
        action: UpdateLce
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // Replaces only the state field.
        return previousState.copy(state = action.state) to null
    }

    override fun processUpdatePromoItems(
        previousState: SetsScreen.ViewState,
        action: UpdatePromoItems
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // Only a content state with non-null content replaces sales. For example, isContent true
        // with a list of 3 sets sales to those 3, while a non-content state or null content keeps
        // the previous sales.
        return if (action.itemsState.isContent) {
            val content = action.itemsState.content
            (if (!action.itemsState.isLoading && action.itemsState.isContent && content != null) {
                previousState.copy(sales = content)
            } else {
                previousState
            }) to null
        } else {
            previousState to null
        }
    }

    override fun processUpdateSet(
        previousState: SetsScreen.ViewState,
        action: UpdateSet
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // The new set is stored first, and the effect then reads its content to request that set's
        // sales, whose results are expected to come back as later actions.
        return previousState.copy(set = action.set) to {
            // This runs after the state already holds action.set.
            val set = action.set.asContent()
            saleModel.getSetSales(set)
            null
        }
    }

    /**
     * defaultCategoryName is read once when the initial state is built, and all other fields keep
     * their defaults.
     */
    override fun createInitialState(): SetsScreen.ViewState {
        return SetsScreen.ViewState(
            defaultCategoryName = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_CATEGORY)
        )
    }

    override fun reduceViewState(
        previousState: SetsScreen.ViewState,
        action: ScreenAction
    ): Pair<SetsScreen.ViewState, (() -> ScreenAction?)?> {
        // Every action goes through actionsReducer, and the process method that matches the action
        // supplies the returned state and effect.
        return actionsReducer.reduce(previousState, action)
    }
}
