/*
 * Drives the promotions list screen in an MVI loop: streams from the sale, deeplink and login
 * models and from view intents are mapped into ScreenAction values, and each action is reduced
 * against the previous ViewState. Each process method returns a new state plus an optional command
 * lambda, which holds side effects such as model loads, navigation or favorite updates and returns
 * no follow-up action. Model results come back as further actions through the streams built in
 * createIntents, so loads started by one action are applied by another. The selected category, the
 * filter kept in the list model's sale info and the loaded sales together decide how the list
 * model is rebuilt.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.sale.Filter
import ru.ralvodex.dallavik.domain.entities.sale.PromotionCategory
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.sale.SaleModel
import ru.ralvodex.dallavik.lib.analytics.CampaignSwipe
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.FavoriteActionParamValues
import ru.ralvodex.dallavik.lib.analytics.FilterNewShopParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.R
import ru.ralvodex.dallavik.ui.sale.mvi.items.toView
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.CategoryDialog
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.ErrorItem
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.View
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListScreen.ViewState
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SaleListEpoxy
import timber.log.Timber

/**
 * Presenter for the sale list; it implements ActionReceiver itself, so the same instance both
 * builds the reducer and supplies the process methods that handle each action type.
 */
class SaleListPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val saleModel: SaleModel,
    private val router: Router<SparRoute, RouteContext>,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val deeplinkModel: DeeplinksModel,
    private val analyticsService: AnalyticsService
): BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built once with this presenter as receiver; reduceViewState routes every action through it,
     * so it relies on the process overrides below being present on this instance.
     */
    private val actionsReducer: ActionsReducer =
        ActionsReducer.Builder().receiver(this).build()

    /**
     * Assigned only inside createIntents, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var intents: List<Observable<out ScreenAction>>

    /**
     * Starting state shows the loader with no sales, no error and the ALL category and filter; the
     * category dialog starts hidden with an empty category list until UpdatePromoCategories fills
     * it, and all screen texts come from the dynamic and static resource readers at creation time.
     */
    override fun createInitialState() =
        ViewState(
            sales = null,
            saleListEpoxy = SaleListEpoxy(
                null,
                null,
                null,
                SaleListEpoxy.SaleInfo(Filter.ALL, PromotionCategory.ALL),
                false,
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_CATEGORY).toString()
            ),
            error = null,
            snackBarError = null,
            listIsEmpty = null,
            selectedCategory = PromotionCategory.ALL,
            categoryDialog = CategoryDialog(
                isVisible = false,
                title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_CATEGORY).toString(),
                buttonText = resourceReader.getString(R.string.action_selected),
                categories = emptyList(),
                initialSelected = PromotionCategory.ALL,
                promoTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_NO_PROMO_TITLE).toString(),
                promoDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_NO_PROMO_DESCRIPTION).toString()
            ),
            errorItem = ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            ),
            isLoading = true,
            toolbarHeader = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_TITLE),
            toolbarFavorite = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PROMO_BASE_FAVORITES)
        )

    /**
     * Every entry is either a model stream or a view intent mapped to one action type; order in
     * the list does not define processing order, since the streams emit independently.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        val m = saleModel
        // Emits true only when the authorisation state holds content equal to true; any other
        // state is dropped, so this stream never reports a logged-out user.
        val isLogged = m.isAuthorised()
            .filter { it.content == true }
            .map { true }
        isLogged.flatMap { saleModel.promotionItemsState }
        // The result is kept in the intents field as well as returned.
        intents = listOf<Observable<out ScreenAction>>(
            isLogged
                .map { UpdateIsLogged(it) },

            m.selectedCategoryState
                .map { UpdateCategory(it) },

            deeplinkModel.deeplinkEvent()
                .map { DeeplinkPush(it) },

            intent { it.onAttached() }.map { OnAttached },
            intent { it.refreshSalesIntent() }.map { RefreshSales },
            intent { it.showCatalog() }.map { ShowCatalog },
            intent { it.showCollection() }.map { ShowCollection(it) },
            intent { it.onCategoryDialogDismiss() }.map { CategoryDialogDismiss },
            intent { it.onBackPressed() }.map { BackPressed },
            intent { it.showDetailsIntent() }.map { ShowDetails(it) },

            m.promotionCollectionsState
                .filter { it.isContent }
                .map { it.content.orEmpty() }
                .map { UpdatePromoCollections(collections = it) },

            m.promotionCategoriesState
                .filter { it.isContent }
                .map { it.content.orEmpty() }
                .map { UpdatePromoCategories(it) },
            m.promotionItemsState
                .map { UpdatePromoItems(it) },
            m.promotionFavoriteStatus
                .map { (_, state) -> UpdatePromotionFavoriteStatus(state) },

            intent { it.favoriteClick() }.map { FavoriteAction(it) },
            intent { it.openFavoritesIntent() }.map { FavouriteClicked },
            intent { it.onCategorySelected() }.map { CategorySelected },
            intent { it.onCategoryChecked() }.map { CategoryChecked(it) },
            intent { it.onCategoriesClick() }.map { CategoryClick },
            intent { it.selectFilter() }.map { FilterAction(it) },
            intent { it.onAnalyticsScroll() }.map { AnalyticsScroll }
        )
        return intents
    }

    /**
     * Builds a fresh list model carrying the given filter and category in its sale info, the login
     * flag, and the category title read from dynamic texts; the remaining constructor slots are
     * passed as null.
     */
    fun buildSaleListEpoxy(
        sales: Sales,
        isLogged: Boolean,
        filter: Filter,
        category: PromotionCategory
    ): SaleListEpoxy = with(dynamicResourceReader) {
        val mSales = sales.getNonPersonal()
            .filter { sale ->
                sale.sale?.showBySetOnly != true
            }
            .filter { sale ->
                when (filter) {
                    Filter.ALL -> sale.sale?.showBySetOnly != true
                    Filter.SPAR -> sale.isSet || sale.sale?.partners?.contains(resourceReader.getString(R.string.sale_filter_spar)) == true
                    Filter.PARTNER -> sale.isSet || sale.sale?.partners?.contains(resourceReader.getString(R.string.sale_filter_family)) == true
                }
            }
            .filter { sale ->
                if (!category.isAll) {
                    sale.sale?.categories
                        ?.map { it.name }
                        ?.contains(category.name) ?: false || sale.isSet
                } else {
                    true
                }
            }
            .map {
                it.toView(
                    isLogged = isLogged,
                    allowFav = isLogged,
                    allowRemove = true,
                    isPreferred = false
                )
            }
        // The sale info stored here is what later reducers read back as the current filter and
        // category when they rebuild the list.
        val epoxySaleInfo = SaleListEpoxy.SaleInfo(
            filter = filter,
            category = category
        )
        SaleListEpoxy(
            null,
            null,
            null,
            epoxySaleInfo,
            isLogged,
            getTextById(DefaultDynamicTextIds.PROMO_BASE_CATEGORY).toString()
        )
    }

    /**
     * Sets the loader and defers all three loads to the command, so they start only after the new
     * state is published; their results come back through the model streams as
     * UpdatePromoCollections, UpdatePromoCategories and UpdatePromoItems.
     */
    override fun processOnAttached(
        previousState: ViewState,
        action: OnAttached
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(isLoading = true)
        return newState to {
            with(saleModel) {
                getPromotionCollections()
                getPromotionCategories()
                getPromotionItems()
            }
            // No follow-up action; results arrive through the model streams.
            null
        }
    }

    /**
     * Prepends ALL to the received categories, e.g. received [A, B] gives dialog categories [ALL,
     * A, B]; the dialog's visibility and selection stay as they were.
     */
    override fun processUpdateCategories(
        previousState: ViewState,
        action: UpdateCategories
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(
            categoryDialog = previousState.categoryDialog.copy(
                categories = listOf(PromotionCategory.ALL) + action.categories
            )
        )
        return newState to null
    }

    /**
     * Closes the dialog and reloads items for the category already stored by CategoryChecked, so a
     * CategoryChecked must precede this action for the choice to take effect; otherwise the
     * previously selected category is reloaded.
     */
    override fun processCategorySelected(
        previousState: ViewState,
        action: CategorySelected
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_NEW_FILTER_CATEGORY,
            mapOf("campaign_filter_category_source" to "menu")
        )

        val newState = previousState.copy(
            categoryDialog = previousState.categoryDialog.copy(
                isVisible = false
            )
        )

        return newState to {
            saleModel.getPromotionItems(previousState.selectedCategory.id)
            null
        }
    }

    /**
     * Opens the dialog with its preset choice taken from the currently selected category, so
     * reopening shows the last applied or checked choice.
     */
    override fun processCategoryClick(
        previousState: ViewState,
        action: CategoryClick
    ): Pair<ViewState, (() -> ScreenAction?)?> {

        val newState = previousState.copy(categoryDialog = previousState.categoryDialog.copy(
            isVisible = true,
            initialSelected = previousState.selectedCategory
        ))

        return newState to null
    }

    /**
     * Only hides the dialog; selectedCategory keeps whatever CategoryChecked last stored, even
     * though no load is started.
     */
    override fun processCategoryDialogDismiss(
        previousState: ViewState,
        action: CategoryDialogDismiss
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(
            categoryDialog = previousState.categoryDialog.copy(
                isVisible = false
            )
        )
        return newState to null
    }

    /**
     * Looks the id up among the dialog's categories; an id not in the list, including when the
     * list is still empty, falls back to ALL. The dialog stays open and nothing is loaded here.
     */
    override fun processCategoryChecked(
        previousState: ViewState,
        action: CategoryChecked
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val item = previousState.categoryDialog.categories.firstOrNull { it.id == action.id }
        val newState = previousState.copy(selectedCategory = item ?: PromotionCategory.ALL)
        return newState to null
    }

    /**
     * Resets the selected category to ALL and reloads items without a category id; the dialog's
     * initialSelected is left unchanged until a later UpdateCategory or CategoryClick sets it.
     */
    override fun processRefreshSales(
        previousState: ViewState,
        action: RefreshSales
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(
            selectedCategory = PromotionCategory.ALL
        )

        return newState to {
            saleModel.getPromotionItems()
            null
        }
    }

    /**
     * Single entry point for reduction; it delegates each action to actionsReducer, which holds
     * this presenter as its receiver.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, (() -> ScreenAction?)?> =
        actionsReducer.reduce(previousState, action)

    /**
     * Only updates the login flag inside the list model; since the stream in createIntents
     * supplies only true, this flag is only ever switched on from that source.
     */
    override fun processUpdateIsLogged(
        previousState: ViewState,
        action: UpdateIsLogged
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val saleListEpoxy = previousState.saleListEpoxy
        val newState = previousState.copy(saleListEpoxy = saleListEpoxy.copy(isLoggedIn = action.isLogged))

        return newState to null
    }

    /**
     * State is never changed here; each deeplink case only decides whether the stored deeplink is
     * cleared and which navigation, if any, runs in the command.
     */
    override fun processDeeplinkPush(
        previousState: ViewState,
        action: DeeplinkPush
    ):  Pair<ViewState, (() -> ScreenAction?)?> {
        // Binding the subject to deeplink lets the SaleById branch read its id through the smart
        // cast.
        val command: (() -> ScreenAction?)? = when (val deeplink = action.data.deeplink) {
            is Deeplink.SaleListLink.Gallery -> {
                // Re-reads the model's current deeplink; if it is no longer a Gallery link it is
                // left in place and a warning is logged, yet the gallery is still pushed below.
                val currentDeeplink = deeplinkModel.deeplinks().deeplink
                if (currentDeeplink !is Deeplink.SaleListLink.Gallery) {
                    Timber.w("Deeplink has already changed (current = ${currentDeeplink::class.java} vs required ${Deeplink.SaleListLink.Gallery::class.java})")
                } else {
                    deeplinkModel.clear()
                }
                // The route function is created now but invoked only when the command runs.
                val route = router.push(SparRoute.SaleGallery);
                { route(); null }
            }
            is Deeplink.SaleListLink.Root -> {
                // Same check as for Gallery, but the root link needs no navigation since this
                // screen is already the list, so the command is null.
                val currentDeepLink = deeplinkModel.deeplinks().deeplink
                if (currentDeepLink !is Deeplink.SaleListLink.Root) {
                    Timber.w("Deeplink has already changed (current = ${currentDeepLink::class.java} vs required ${Deeplink.SaleListLink.Root::class.java})")
                } else {
                    deeplinkModel.clear()
                }
                null
            }
            is Deeplink.SaleListLink.Preferred -> {
                // Personal offers open above the list, in the list's scope.
                deeplinkModel.clear()
                // Pushed with this list's scope name as parent context.
                val route = router.push(SparRoute.SalePreffered, RouteContext(parentScopeName = "SaleListController"));
                { route(); null }
            }
            is Deeplink.SaleListLink.SaleById -> {
                // The stored deeplink is cleared immediately during reduction, while the analytics
                // event and navigation wait for the command.
                deeplinkModel.clear();
                {
                    analyticsService.sendEvent(
                        Event.EVENT_CAMPAIGN_DETAILS_OPENED,
                        mapOf(
                            "id" to "${deeplink.id}",
                            "source" to "deeplink"
                        )
                    )
                    val route = SparRoute.SaleDetails(
                        saleId = deeplink.id,
                        filter = Filter.ALL
                    )
                    // Duplicates are allowed, so a details screen can be opened from a deeplink
                    // even when one is already on the stack; the filter is always ALL here rather
                    // than the list's current one.
                    router.pushAllowingDuplicate(
                        route = route,
                        context = RouteContext(parentScopeName = "SaleListController"),
                        allowDuplicate = true
                    )()
                    null
                }
            }
            else -> null
        }

        return previousState to command
    }

    /**
     * Same prepending as processUpdateCategories, e.g. [A] becomes [ALL, A]; this is the action
     * the category stream in createIntents produces.
     */
    override fun processUpdatePromoCategories(
        previousState: ViewState,
        action: UpdatePromoCategories
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val newCategoryState = previousState.categoryDialog.copy(
            categories = listOf(PromotionCategory.ALL) + action.categories
        )
        val newState = previousState.copy(categoryDialog = newCategoryState)
        return newState to null
    }

    /**
     * Content stores the sales in the list model, clears the error and loader and marks the list
     * empty when the content is null or empty; error drops the sales, shows the message and forces
     * listIsEmpty false so the error view wins; any other state only clears the error and leaves
     * isLoading as it was.
     */
    override fun processUpdatePromoItems(
        previousState: ViewState,
        action: UpdatePromoItems
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return if (action.state.isContent) {
            val newSaleEpoxy = previousState.saleListEpoxy
                .copy(sales = action.state.content)
            val newState = previousState.copy(
                saleListEpoxy = newSaleEpoxy,
                error = null,
                listIsEmpty = newSaleEpoxy.sales.isNullOrEmpty(),
                isLoading = false
            ) to null
            newState
        } else if (action.state.isError) {
            previousState.copy(
                error = action.state.asError().message,
                listIsEmpty = false,
                isLoading = false,
                saleListEpoxy = previousState.saleListEpoxy.copy(sales = null)
            ) to null
        } else {
            previousState.copy(
                error = null
            ) to null
        }
    }

    /**
     * Content rebuilds the list model from the loaded sales with the filter and category kept in
     * its sale info; error and loading states mirror processUpdatePromoItems, except that loading
     * sets the loader on.
     */
    override fun processUpdateLceState(
        previousState: ViewState,
        action: UpdateLceState
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isContent -> {
                val saleListEpoxy = previousState.saleListEpoxy

                // Inside with, isLoggedIn and saleInfo refer to the current list model's fields.
                val epoxyResponseModel = with(saleListEpoxy) {
                    val saleInfo = this.saleInfo
                    if (saleInfo != null) {
                        val content = action.state.content
                        if (content != null) {
                            buildSaleListEpoxy(
                                sales = content,
                                isLogged = isLoggedIn,
                                filter = saleInfo.filter,
                                category = saleInfo.category
                            )
                        } else {
                            null
                        }
                    } else {
                        // The elvis applies to the whole if expression: a missing sale info or
                        // null content keeps the previous list model instead of building a new
                        // one.
                        null
                    } ?: previousState.saleListEpoxy
                }

                // The raw sales are stored in state even when the list model was not rebuilt, so
                // later filter and category changes can rebuild from them.
                return previousState.copy(
                    sales = action.state.content,
                    saleListEpoxy = epoxyResponseModel,
                    error = null,
                    listIsEmpty = epoxyResponseModel.sales.isNullOrEmpty(),
                    isLoading = false) to
                        null
            }
            action.state.isError -> {
                previousState.copy(
                    error = action.state.asError().message,
                    listIsEmpty = false,
                    isLoading = false,
                    saleListEpoxy = previousState.saleListEpoxy.copy(sales = null)) to
                        null
            }
            else -> {
                previousState.copy(
                    error = null,
                    isLoading = true) to
                        null
            }
        }
    }

    /**
     * Replaces only the collections in the list model; sales, filter and category are untouched.
     */
    override fun processUpdatePromoCollections(
        previousState: ViewState,
        action: UpdatePromoCollections
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(
            saleListEpoxy = previousState.saleListEpoxy.copy(
                collections = action.collections
            )
        )
        return newState to null
    }

    /**
     * Sends the shop filter event first, then rebuilds the list for the chosen filter while
     * keeping the current category.
     */
    override fun processFilterAction(
        previousState: ViewState,
        action: FilterAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // Exhaustive over the three filters, so adding a Filter value makes this mapping fail to
        // compile until it is handled.
        val filterValue = when (action.filter) {
            Filter.ALL -> FilterNewShopParamValues.ALL.paramName
            Filter.SPAR -> FilterNewShopParamValues.SPAR.paramName
            Filter.PARTNER -> FilterNewShopParamValues.PARTNER.paramName
        }

        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_NEW_FILTER_SHOP,
            mapOf("campaign_filter_shop_name" to filterValue)
        )
        val saleInfo = previousState.saleListEpoxy.saleInfo

        val epoxyResponseModel = with(previousState.saleListEpoxy) {
            if (saleInfo != null) {
                // Without loaded sales, or without sale info, the previous list model is kept, but
                // the new filter is still written into its sale info below.
                previousState.sales?.let {
                    buildSaleListEpoxy(
                        sales = it,
                        isLogged = previousState.saleListEpoxy.isLoggedIn,
                        filter = action.filter,
                        category = saleInfo.category
                    )
                }
            } else {
                null
            } ?: previousState.saleListEpoxy
        }

        val newState = previousState.copy(
            saleListEpoxy = epoxyResponseModel.copy(
                saleInfo = epoxyResponseModel.saleInfo?.copy(filter = action.filter)
            ),
            listIsEmpty = epoxyResponseModel.sales.isNullOrEmpty()
        )
        return newState to null
    }

    /**
     * Leaves state unchanged; the favorite toggle is sent in the command and its outcome comes
     * back through promotionFavoriteStatus as UpdatePromotionFavoriteStatus.
     */
    override fun processFavoriteAction(
        previousState: ViewState,
        action: FavoriteAction
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // A null isFavourite counts as not favourite, so the action becomes ADD.
        val campaignFavoriteAction =
            if (action.model.isFavourite == true) FavoriteActionParamValues.REMOVE
            else FavoriteActionParamValues.ADD
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_NEW_FAVORITE,
            mapOf(
                "campaign_favorite_action" to campaignFavoriteAction.paramName,
                "campaign_favorite_source" to "list"
            )
        )

        return previousState to {
            // A missing favorite version is sent as 0, and the same param name used for analytics
            // is sent as the status.
            saleModel.setPromotionFavoriteStatus(
                promotionId = action.model.id,
                favoriteVersion = action.model.favoriteVersion ?: 0,
                status = campaignFavoriteAction.paramName
            )
            null
        }
    }

    /**
     * On success the items are reloaded from the database for the selected category so the list
     * shows the new favorite flag; an error only sets the snackbar text, and any other state
     * clears it.
     */
    override fun processUpdatePromotionFavoriteStatus(
        previousState: ViewState,
        action: UpdatePromotionFavoriteStatus
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val state = action.state.toLceStateUi(resourceReader)

        return when {
            state.isContent -> previousState to {
                saleModel.getPromotionItemsFromDb(previousState.selectedCategory.id)
                null
            }
            state.isError -> previousState.copy(snackBarError = state.error) to null
            else -> previousState.copy(snackBarError = null) to null
        }
    }

    override fun processFavouriteClicked(
        previousState: ViewState,
        action: FavouriteClicked
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The event is sent at reduction time, while navigation waits for the command.
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_FAVOURITE_OPENED)
        val route = router.push(SparRoute.SalesFavourite, RouteContext(parentScopeName = "SaleListController"))
        return previousState to { route(); null }
    }

    override fun processBackPressed(
        previousState: ViewState,
        action: BackPressed
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The predicate never matches, so the push to the card tab is told to remove every earlier
        // route.
        val route = router.pushAndRemoveUntil(
            route = SparRoute.AuthorizedTabsPage(AuthorizedTab.CARD),
            predicate = { false }
        )
        return previousState to { route(); null }
    }
    /**
     * Opens details with the list's current filter, or ALL when the list model has no sale info.
     */
    override fun processShowDetails(
        previousState: ViewState,
        action: ShowDetails
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        val route = SparRoute.SaleDetails(
            saleId = action.promotionId,
            filter = previousState.saleListEpoxy.saleInfo?.filter ?: Filter.ALL
        )
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_DETAILS_OPENED,
            mapOf(
                "id" to "${action.promotionId}",
                "source" to "tap"
            )
        )
        val push = router.push(route, RouteContext(parentScopeName = "SaleListController"))
        return previousState to { push(); null }
    }

    override fun processShowCollection(
        previousState: ViewState,
        action: ShowCollection
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The set is opened by its promotion id without a parent scope context, unlike details and
        // favourites.
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_NEW_SET_OPENED)
        val route = router.push(SparRoute.SetDetails(action.promotionId))
        return previousState to { route(); null }
    }

    override fun processShowCatalog(
        previousState: ViewState,
        action: ShowCatalog
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        // The event is sent now; the route is both created and invoked inside the command.
        analyticsService.sendEvent(Event.EVENT_CAMPAIGN_NEW_CATALOG)
        return previousState to {
            router.push(SparRoute.PromotionCatalog)()
            null
        }
    }

    /**
     * Applies a category from the model's selected-category stream: rebuilds the list from loaded
     * sales with the current filter and the new category, then stores the category in
     * selectedCategory, the dialog preset and the list's sale info.
     */
    override fun processUpdateCategory(
        previousState: ViewState,
        action: UpdateCategory
    ): Pair<ViewState, (() -> ScreenAction?)?> {

        // Same fallback as the filter reducer: without sale info or loaded sales the previous list
        // model is kept.
        val epoxyResponseModel = with(previousState.saleListEpoxy) {
            val saleInfo = this.saleInfo
            if (saleInfo != null) {
                previousState.sales?.let {
                    buildSaleListEpoxy(
                        sales = it,
                        isLogged = previousState.saleListEpoxy.isLoggedIn,
                        filter = saleInfo.filter,
                        category = action.newCategory
                    )
                }
            } else {
                null
            } ?: previousState.saleListEpoxy
        }

        // A null sale info stays null, so the category is only stored in it when sale info exists.
        val newSaleInfoResponseModel = epoxyResponseModel.saleInfo?.copy(
            category = action.newCategory
        )

        val newEpoxyResponseModel = epoxyResponseModel.copy(saleInfo = newSaleInfoResponseModel)

        // listIsEmpty is read from the rebuilt model; the sale info copy above does not change its
        // sales.
        return previousState.copy(
            selectedCategory = action.newCategory,
            categoryDialog = previousState.categoryDialog.copy(
                initialSelected = action.newCategory
            ),
            saleListEpoxy = newEpoxyResponseModel,
            listIsEmpty = epoxyResponseModel.sales.isNullOrEmpty()
        ) to null

    }

    /**
     * Only reports the swipe scroll under the main screen value; state and commands are unchanged.
     */
    override fun processAnalyticsScroll(
        previousState: ViewState,
        action: AnalyticsScroll
    ): Pair<ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(
            Event.EVENT_CAMPAIGN_DETAILS_SWIPE_SCROLL,
            mapOf("campaign_details_swipe_scroll" to CampaignSwipe.MAIN.paramName)
        )
        return previousState to null
    }
}
