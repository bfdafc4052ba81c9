/*
 * Runs the product search screen as an MVI loop. createIntents turns view callbacks and model
 * streams into ScreenAction values. ActionsReducer sends each action to its matching process
 * method, which returns a new immutable ViewState and an optional command. A command can start a
 * search, change the cart or address, or navigate, and may return a follow-up action. Search
 * results do not come back from the command: they arrive through
 * searchMainModel.catalogSearchResult. Paging depends on pageState, which is set when content
 * arrives and then moved between PROGRESS, LOADED and ERROR by later actions. pageState is checked
 * before every next-page request.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search

import ru.ralvodex.dallavik.domain.entities.pagination.hasNextPage
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import io.reactivex.Observable
import common.entities.toDomain
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.calculateWeight
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.search.main.SearchMainModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.entities.GoSearchResponseListUiState

const val MIN_SEARCH_STRING_LENGTH = 3

// A page can be requested only if it lies beyond the loaded one, more pages exist and no load is running
@JvmName("isNextPageValidFor")
private fun GoSearchScreen.ViewState.isNextPageValid(pageNumber: Int): Boolean {
    // With no page loaded yet there is nothing to continue from, so no page number is accepted.
    val currentPageState = pageState ?: return false
    return pageNumber > currentPageState.pageable.pageNumber &&
        currentPageState.pageable.hasNextPage() &&
        currentPageState.pageStatus != PageStatus.PROGRESS
}

/**
 * params.query is the optional query the screen opens with. When it is present, the first search
 * starts at once and the keyboard starts hidden.
 */
class GoSearchPresenter @Inject constructor(
    private val params: GoSearchScreen.Params,
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    internal val resourceReader: ResourceReader,
    internal val searchMainModel: SearchMainModel,
    internal val sparGoCatalogModel: SparGoCatalogModel,
    internal val shoppingCartCatalogModel: ShoppingCartCatalogModel,
    private val goProductItemToUiTransformer: GoProductItemToUiTransformer,
    internal val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService,
    internal val addressSuggestModel: AddressSuggestModel,
    private val marketPlaceConfig: MarketPlaceConfig
) : BaseDispatchingMviPresenter<GoSearchScreen.View, GoSearchScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Built with this presenter as the ActionReceiver, so each ScreenAction reaches the process
     * method of the same name. reduceViewState hands every action to this reducer.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * The screen starts empty with no results, categories or paging. The keyboard is shown only
     * when no initial query was passed. The three error texts are read from dynamic resources
     * once, when the state is created.
     */
    override fun createInitialState(): GoSearchScreen.ViewState {
        return GoSearchScreen.ViewState(
            isEmpty = true,
            isNothingFound = false,
            isLoading = false,
            categories = null,
            shoppingCartState = GoSearchScreen.ShoppingCartState(
                totalPrice = "",
                isLoading = false,
                isOnlyIcon = false
            ),
            isKeyboardVisible = params.query.isNull(),
            error = GoSearchScreen.ErrorState(
                isError = false,
                errorMessage = null
            ),
            pageState = null,
            isPageLoaded = false,
            searchResponseListUiState = null,
            snackbarMessage = null,
            incorrectAddress = null,
            errorItem = GoSearchScreen.ErrorItem(
                errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
                errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
                errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
            )
        )
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // distinctUntilChanged stops the same text from starting the same search twice in a row.
        // This stream feeds the cleared, typed, button and next-page paths. Because those paths
        // use withLatestFrom, a button press or page request is dropped until the field has
        // emitted at least once.
        val textInputIntent = intent(GoSearchScreen.View::onSearchInput)
            .distinctUntilChanged()
        // shared by typed input and the search button
        val queryPredicate = Predicate<String> { it.isNotEmpty() }
        // Pairs each requested page number with the latest query as (query, page). The retry
        // intent reuses the last pair from this stream, so a retry repeats the most recent
        // next-page request.
        val nextPageIntent = intent(GoSearchScreen.View::onNextPage)
            .withLatestFrom(textInputIntent) { page, query -> query to page }
        // Used twice: for the increment action itself, and as the latest incremented product when
        // moving the cart to the online shop.
        val incrementIntent = intent(GoSearchScreen.View::onProductIncremented)
        // Each element of the list is one source of actions. Search loading and error are split by
        // searchMainModel.lastPage. Page 1 drives the full-screen loading or error state; any
        // other page only changes pageState's status. For example, a failure while loading page 3
        // yields NextPageError and keeps the results already shown. Cart sync requests go through
        // a 1500 ms debounce, so a burst of changes becomes one SyncProducts.
        return listOf(
            sparGoCatalogModel.categories
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ScreenAction.CategoryState(it) }
                .withBootstrap { sparGoCatalogModel.fetchCategories() },
            Observables.combineLatest(
                shoppingCartCatalogModel.myShoppingCart,
                searchMainModel.catalogSearchResult
                    .filter { it.isContent }
                    .map { it.asContent() }
            ) { cart, response ->
                val cartItems = cart.items?.associateBy { it.productId }
                // Cart items are keyed by productId so the transformer can find each found
                // product's cart entry. The map is null when the cart has no item list. Because
                // this is combineLatest, the list is rebuilt on every cart change, so the
                // quantities shown follow the cart.
                val products = response.content.products?.map {
                    goProductItemToUiTransformer(it, cartItems)
                }
                // A missing category list counts as empty. At most three categories are shown at
                // first, and the expand flag is set only when more exist. For example, five
                // categories give 3 visible and the button shown; two give 2 visible and no
                // button.
                val categories = response.content.categories ?: emptyList()
                if (products != null) {
                    GoSearchResponseListUiState(
                        minOf(categories.size, 3),
                        categories.size > 3,
                        categories,
                        products,
                        response.pageable
                    )
                } else {
                    // Content without a product list still carries its pageable, so paging state
                    // stays in step with the response.
                    GoSearchResponseListUiState.empty(response.pageable)
                }
            }
                .map { ScreenAction.SearchResultContent(it) },
            searchMainModel.catalogSearchResult
                .filter { it.isContent && it.asContent().content.products.isNullOrEmpty() }
                .map { ScreenAction.SearchResultNothingFound },
            searchMainModel.catalogSearchResult
                .filter { it.isLoading }
                .withLatestFrom(searchMainModel.lastPage) { _, page -> page }
                .map { page ->
                    if (page == 1) ScreenAction.SearchResultLoading(true) else ScreenAction.NextPageLoading(true)
                },
            searchMainModel.catalogSearchResult
                .filter { it.isError }
                .withLatestFrom(searchMainModel.lastPage) { state, page ->
                    page to state.toLceStateUiError(dynamicResourceReader)
                }
                .map { (page, state) ->
                    if (page == 1) ScreenAction.SearchResultError(state.error) else ScreenAction.NextPageError(state.error)
                }
                .withBootstrap {
                    // Attached through withBootstrap, this starts the initial search for
                    // params.query as page 1 of 30. Without a query nothing is requested and the
                    // screen waits for typed input.
                    val query = params.query
                    if (query != null) {
                        // The page size of 30 is also used by processSearchInput and
                        // processSearchNextPage.
                        searchMainModel.search(query, 1, 30)
                    }
                },
            shoppingCartCatalogModel.shoppingCartLoadingState
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ScreenAction.ShoppingCartLoadingState(it) },
            shoppingCartCatalogModel.myShoppingCartLive
                .map { ScreenAction.ShoppingCartLiveUpdated(it) },
            shoppingCartCatalogModel.myShoppingCart
                .withLatestFrom(shoppingCartCatalogModel.shouldShowOverload) { cart, shouldShowOverload ->
                    ScreenAction.ShoppingCartUpdated(cart, shouldShowOverload)
                },
            shoppingCartCatalogModel.cartItemsUpdateState
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ScreenAction.ShoppingCartItemsUpdateState(it) },
            shoppingCartCatalogModel.needUpdateCartItems
                .debounce(1500L, TimeUnit.MILLISECONDS)
                .map { ScreenAction.SyncProducts },
            addressSuggestModel.addressSuggests
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ScreenAction.AddressSuggestUpdatedState(it) },
            sparGoCatalogModel.shippingAddresses
                .filter { !it.isContent }
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ScreenAction.ShippingAddressesState(it) },
            sparGoCatalogModel.changeShippingAddressState
                .map { it.toLceStateUiError(dynamicResourceReader) }
                .map { ScreenAction.ShippingAddressUpdatedState(it) },
            sparGoCatalogModel.shippingAddresses
                .contentOnly()
                .withLatestFrom(shoppingCartCatalogModel.myShoppingCart, CreateIntentsWithLatestFrom5()),
            intent(GoSearchScreen.View::onCategoryClick)
                .map { ScreenAction.CategoryClicked(it) },
            textInputIntent
                .filter { it.isEmpty() }
                .map { ScreenAction.SearchInputCleared },
            textInputIntent
                .filter(queryPredicate)
                .map { ScreenAction.SearchInput(it, true) },
            intent(GoSearchScreen.View::onSearchButton)
                .withLatestFrom(textInputIntent) { _, query -> query }
                .filter(queryPredicate)
                .map { ScreenAction.SearchInput(it, false) },
            intent(GoSearchScreen.View::onProductClick)
                .map { ScreenAction.ProductItemClicked(it) },
            intent(GoSearchScreen.View::onProductDecremented)
                .map { ScreenAction.ProductDecrementEvent(it) },
            intent(GoSearchScreen.View::onExpandCategoriesClicked)
                .map { ScreenAction.ExpandCategoriesClicked },
            intent(GoSearchScreen.View::onShoppingCartClicked)
                .map { ScreenAction.NavigateToShoppingCart },
            incrementIntent
                .withLatestFrom(shoppingCartCatalogModel.myShoppingCart) { product, cart ->
                    ScreenAction.ProductIncrementEvent(product, cart)
                },
            intent(GoSearchScreen.View::onNavigateBack)
                .map { ScreenAction.NavigateBack },
            intent(GoSearchScreen.View::onRetryLastPageClick)
                .withLatestFrom(nextPageIntent) { _, lastPage -> lastPage }
                .map { (query, page) -> ScreenAction.SearchNextPage(query, page) },
            intent(GoSearchScreen.View::onUserScroll)
                .map { ScreenAction.UserScroll },
            nextPageIntent
                .map { (query, page) -> ScreenAction.SearchNextPage(query, page) },
            intent(GoSearchScreen.View::onGoToSparOnline)
                .withLatestFrom(shoppingCartCatalogModel.myShoppingCart, incrementIntent, CreateIntentsWithLatestFrom9()),
            intent(GoSearchScreen.View::onChangeAddressClicked)
                .map { ScreenAction.ChangeAddress },
            intent(GoSearchScreen.View::onMyAddressesClicked)
                .map { ScreenAction.MyAddressesClicked },
            intent(GoSearchScreen.View::onAddressSearchInput)
                .map { ScreenAction.AddressSearchInput(it) },
            intent(GoSearchScreen.View::onAddressSearchItemSelected)
                .map { ScreenAction.AddressSearchItemSelected(it) },
            intent(GoSearchScreen.View::onAddressSearchDialogDismissed)
                .map { ScreenAction.AddressSearchDialogDismissed },
            intent(GoSearchScreen.View::onAddressSelected)
                .map { ScreenAction.AddressSelected(it) },
            intent(GoSearchScreen.View::onPickAddressDialogButton)
                .map { ScreenAction.PickAddressDialogButton },
            intent(GoSearchScreen.View::onPickAddressDialogDismissed)
                .map { ScreenAction.PickAddressDialogDismissed },
            intent(GoSearchScreen.View::onPickAddressBackButton)
                .map { ScreenAction.PickAddressBackButton },
            intent(GoSearchScreen.View::onSpecifyAddressDialogDismiss)
                .map { ScreenAction.SpecifyAddressDialogDismiss },
            intent(GoSearchScreen.View::onIncorrectAddressDialogDismiss)
                .map { ScreenAction.IncorrectAddressDialogDismiss },
            intent(GoSearchScreen.View::onToMuchProductsDialogDismissed)
                .map { ScreenAction.ToMuchProductsDialogDismissed }
        )
    }

    override fun processDoNothing(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.DoNothing
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // State stays the same and no command is issued.
        return previousState to null
    }

    override fun processCategoryClicked(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.CategoryClicked
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // router.push returns a function. It is called only inside the command, which keeps the
        // route change out of the reduction itself.
        val navigate = router
            .push(SparRoute.GoShopProductList(action.simpleCategory.id))
        return previousState to command { navigate() }
    }

    override fun processShoppingCartUpdated(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ShoppingCartUpdated
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The amount shown is the total minus the discount, with either one counted as zero when
        // missing. For example, 1500 with a 200 discount shows as 1300, formatted without a
        // fraction.
        val totalPriceRaw = action.shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO
        val discountPrice = action.shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO
        val totalPrice = totalPriceRaw.subtract(discountPrice)

        val items = action.shoppingCart.items
        val currentWeight = items?.calculateWeight() ?: 0f
        // The cart's own weight limit is used when present, otherwise 15. Reaching the limit
        // already counts as overloaded: a weight of 15.0 against a limit of 15 is overloaded.
        val weightLimit = action.shoppingCart.weightLimit?.toFloat() ?: 15f
        val isOverloaded = currentWeight >= weightLimit
        val warningMessage = if (isOverloaded) {
            // The limit shown in the message is the integer part of the limit, so 15.5 appears as
            // 15.
            val limit = action.shoppingCart.weightLimit?.toInt() ?: 15
            val message = resourceReader.getString(
                R.string.go_overload_message,
                limit
            )
            SingleEvent(message)
        } else {
            null
        }

        val totalPriceString = moneyFormatterNoFraction.format(totalPrice)
        val shoppingCartState = previousState.shoppingCartState.copy(
            totalPrice = totalPriceString, isLoading = false
        )
        // The snackbar appears only when the flag read with this cart emission allows it. The
        // command sends the model false while the cart is overloaded and true otherwise. That flag
        // is read again with the next cart, so one overload shows the message once and re-arms
        // after the weight drops below the limit.
        return previousState.copy(
            shoppingCartState = shoppingCartState,
            snackbarMessage = warningMessage.takeIf { action.shouldShowOverload },
            shouldShowOverloadWarning = warningMessage.isNull()
        ) to command { shoppingCartCatalogModel.shouldShowOverload(warningMessage.isNull()) }
    }

    override fun processExpandCategoriesClicked(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ExpandCategoriesClicked
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val searchResponse = previousState.searchResponseListUiState
        // Shows every category and hides the expand button. Without results the state stays null.
        val newListState = searchResponse?.copy(
            expandButtonVisible = false,
            visibleCategories = searchResponse.categoryList.size
        )
        return previousState.copy(
            searchResponseListUiState = newListState
        ) to null
    }

    override fun processCategoryState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.CategoryState
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        val content = state.content
        // Loading clears the categories. Only content that carries a value fills them; errors and
        // empty content clear them. This isLoading flag is the same one the search loading actions
        // set.
        val newState = when {
            state.isLoading -> previousState.copy(isLoading = true, categories = null)
            state.isContent && content != null -> {
                previousState.copy(categories = content, isLoading = false)
            }
            else -> previousState.copy(categories = null, isLoading = false)
        }
        return newState to null
    }

    override fun processSearchInputCleared(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchInputCleared
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Returns the screen to its empty look and cancels any running search. A paging status
        // left at PROGRESS is set back to LOADED, so it cannot block next-page requests later.
        return previousState.copy(
            isEmpty = true, isNothingFound = false, isLoading = false,
            pageState = previousState.pageState?.copy(
                pageStatus = PageStatus.LOADED
            ),
            searchResponseListUiState = null
        ) to command { searchMainModel.cancelSearch() }
    }

    override fun processSearchResultError(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchResultError
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // An error on the first page drops the shown results. The follow-up
        // SearchResultLoading(false) then clears the loading flag and restores the full cart
        // button.
        return previousState.copy(
            error = GoSearchScreen.ErrorState(isError = true, errorMessage = action.message),
            searchResponseListUiState = null,
            isPageLoaded = true
        ) to actionCommand(ScreenAction.SearchResultLoading(false))
    }

    override fun processNavigateBack(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.NavigateBack
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The pop function is obtained now and called only inside the command.
        val navigate = router.pop()
        return previousState to command { navigate() }
    }

    override fun processSearchInput(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchInput
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The analytics event is sent during reduction, not in the command, so each reduced
        // SearchInput counts once.
        analyticsService.sendEvent(Event.EVENT_SHOP_SEARCH)
        // A new query always starts again at page 1 with 30 items. showKeyboard is true for typed
        // input and false for the search button, so an explicit search hides the keyboard.
        return previousState.copy(
            isPageLoaded = false,
            isKeyboardVisible = action.showKeyboard
        ) to command { searchMainModel.search(action.input, 1, 30) }
    }

    override fun processNextPageLoading(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.NextPageLoading
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // PROGRESS makes isNextPageValid reject further requests until content or an error
        // arrives. With no pageState this does nothing.
        return previousState.copy(
            pageState = previousState.pageState?.copy(
                pageStatus = PageStatus.PROGRESS
            )
        ) to null
    }

    override fun processSearchResultNothingFound(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchResultNothingFound
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Drops any shown list and marks paging as LOADED so the nothing-found view replaces the
        // results.
        return previousState.copy(
            isNothingFound = true,
            isEmpty = false,
            isLoading = false,
            pageState = previousState.pageState?.copy(
                pageStatus = PageStatus.LOADED
            ),
            isPageLoaded = true,
            searchResponseListUiState = null
        ) to null
    }

    override fun processSearchResultContent(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchResultContent
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // pageState is rebuilt from the response's pageable, so the paging position always follows
        // the latest response. The follow-up action ends the loading state.
        return previousState.copy(
            searchResponseListUiState = action.content,
            isEmpty = false,
            pageState = PagedListState(
                action.content.pageable, PageStatus.LOADED
            ),
            isPageLoaded = true
        ) to actionCommand(ScreenAction.SearchResultLoading(false))
    }

    override fun processProductItemClicked(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ProductItemClicked
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The tapped product item is passed as it is to the product card route.
        val navigate = router
            .push(SparRoute.GoProductCard(action.productItem))
        return previousState to command { navigate() }
    }

    override fun processSearchNextPage(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchNextPage
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Requests that fail the top-level page check are dropped without changing state. Accepted
        // ones mark the page as not yet loaded and fetch that page for the same query.
        return if (isNextPageValid(previousState, action.page)) {
            previousState.copy(isPageLoaded = false) to
                    command { searchMainModel.search(action.query, action.page, 30) }
        } else {
            previousState to null
        }
    }

    override fun processSearchEmptyState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchEmptyState
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the isEmpty flag changes.
        return previousState.copy(isEmpty = action.isEmpty) to null
    }

    override fun processNextPageError(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.NextPageError
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // ERROR, unlike PROGRESS, does not block isNextPageValid, so a retry of the same page can
        // go through.
        return previousState.copy(
            pageState = previousState.pageState?.copy(
                pageStatus = PageStatus.ERROR
            )
        ) to null
    }

    override fun processSearchResultLoading(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SearchResultLoading
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // While loading, any previous error and nothing-found flag are cleared and the cart button
        // shrinks to an icon. When loading ends the full cart button returns.
        val newState = if (action.isLoading) {
            previousState.copy(
                error = GoSearchScreen.ErrorState(isError = false, errorMessage = null),
                isLoading = true,
                isNothingFound = false,
                shoppingCartState = previousState.shoppingCartState.copy(
                    isOnlyIcon = true,
                    isLoading = false
                )
            )
        } else {
            previousState.copy(
                isLoading = false,
                shoppingCartState = previousState.shoppingCartState.copy(
                    isOnlyIcon = false
                )
            )
        }
        return newState to null
    }

    override fun processSyncProducts(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SyncProducts
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // This action comes from needUpdateCartItems after 1500 ms of quiet. The state stays the
        // same and only the cart model is asked to sync.
        return previousState to command { shoppingCartCatalogModel.syncProducts() }
    }

    override fun processShoppingCartLoadingState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ShoppingCartLoadingState
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCartState = previousState.shoppingCartState
        // Only the cart's own loading flag follows the emitted state.
        return previousState.copy(
            shoppingCartState = shoppingCartState.copy(
                isLoading = action.lce.isLoading
            )
        ) to null
    }

    override fun processNavigateToShoppingCart(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.NavigateToShoppingCart
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The cart route function is created now and called in the command.
        val navigate = router.push(SparRoute.GoShoppingCart())
        return previousState to command { navigate() }
    }

    override fun processShoppingCartLiveUpdated(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ShoppingCartLiveUpdated
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The live cart is forwarded to the cart model and the screen state is left as it is.
        return previousState to command {
            shoppingCartCatalogModel.shoppingCartLiveUpdate(action.shoppingCart)
        }
    }

    override fun processProductDecrementEvent(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ProductDecrementEvent
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Decrements go straight to the model, without the address, delivery and limit checks that
        // increments pass through.
        return previousState to command { shoppingCartCatalogModel.decrementProductQuantity(action.product) }
    }

    override fun processProductIncrementEvent(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ProductIncrementEvent
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // An address counts as present only when its full text is not blank.
        val addressPresentInCart = !action.cart.shippingAddress?.fullAddress.isNullOrBlank()
        // The cart's products limit is used when set, otherwise 50.
        val limit = action.cart.productsLimit?.toInt() ?: 50
        val atLimit = (action.cart.items?.size ?: 0) >= limit
        // A product is new when no cart item has its id. The limit blocks only new products, so
        // quantities of products already in the cart can still grow.
        val productIsNew = action.cart.items?.find {
            it.productId == action.product.id
        }.isNull()
        // The checks run in order: missing address first, then delivery not available, then the
        // product limit. Only the first that fails opens its dialog. For example, with 50 distinct
        // items and the default limit, adding a new product sets skuOverspending to 50 and issues
        // no command.
        return when {
            !addressPresentInCart -> {
                previousState.copy(
                    specifyAddressDialogText = resourceReader.getString(
                        R.string.spar_go_delivery_availability,
                        marketPlaceConfig.sparGoShopName
                    )
                ) to null
            }
            !action.cart.deliveryAvailable -> {
                previousState.copy(
                    incorrectAddress = action.cart.shippingAddress?.shortAddress.orEmpty()
                ) to null
            }
            atLimit && productIsNew -> {
                previousState.copy(
                    skuOverspending = limit
                ) to null
            }
            else -> {
                previousState to command {
                    shoppingCartCatalogModel.incrementProductQuantity(action.product)
                }
            }
        }
    }

    override fun processChangeAddress(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ChangeAddress
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Closes the specify-address and incorrect-address dialogs and opens an empty address
        // search with its start hint.
        return previousState.copy(
            specifyAddressDialogText = null,
            addressSearchState = AddressSearchState.EMPTY.copy(
                messageState = SearchBottomSheetDialog.MessageState.Empty(
                    resourceReader.getString(R.string.start_address_search)
                )
            ),
            incorrectAddress = null
        ) to null
    }

    override fun processPickAddressBackButton(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.PickAddressBackButton
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Closes the saved-address list and opens the address search in its empty state instead.
        return previousState.copy(
            addresses = null,
            addressSearchState = AddressSearchState.EMPTY.copy(
                messageState = SearchBottomSheetDialog.MessageState.Empty(
                    resourceReader.getString(R.string.start_search)
                )
            )
        ) to null
    }

    override fun processIncorrectAddressDialogDismiss(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.IncorrectAddressDialogDismiss
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Clearing incorrectAddress closes its dialog.
        return previousState.copy(
            incorrectAddress = null
        ) to null
    }

    override fun processPickAddressDialogButton(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.PickAddressDialogButton
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The first selected saved address is used. With none selected, a snackbar explains this
        // and no change is requested.
        val selectedAddress = previousState.addresses?.firstOrNull { it.isSelected }
        return if (selectedAddress != null) {
            previousState.copy(addresses = null) to command {
                sparGoCatalogModel.changeShippingAddress(selectedAddress.toDomain())
            }
        } else {
            previousState.copy(snackbarMessage = SingleEvent(resourceReader.getString(R.string.go_no_address_selected))) to null
        }
    }

    override fun processPickAddressDialogDismissed(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.PickAddressDialogDismissed
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Dropping the list closes the saved-address dialog.
        return previousState.copy(
            addresses = null
        ) to null
    }

    override fun processAddressSearchDialogDismissed(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.AddressSearchDialogDismissed
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // A null search state closes the address search dialog. processAddressSuggestUpdatedState
        // depends on this null to ignore late results.
        return previousState.copy(
            addressSearchState = null
        ) to null
    }

    override fun processAddressSearchInput(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.AddressSearchInput
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The query is stored only while the search dialog is open. Suggestions are requested
        // every time, and their results come back as AddressSuggestUpdatedState.
        return previousState.copy(
            addressSearchState = previousState.addressSearchState?.copy(query = action.input)
        ) to command { addressSuggestModel.updateAddressSuggests(action.input) }
    }

    override fun processAddressSelected(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.AddressSelected
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(
            addresses = previousState.addresses?.map {
                // Selection matches on fullAddress, so every entry with the same text ends up
                // selected and all others are cleared.
                val addressEntered = it.fullAddress == action.address.fullAddress
                if (addressEntered) {
                    it.copy(isSelected = true)
                } else {
                    it.copy(isSelected = false)
                }
            }
        ) to null
    }

    override fun processAddressSuggestUpdatedState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.AddressSuggestUpdatedState
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = when {
            // New suggestions are applied only while the search dialog is open, so results that
            // arrive after dismissal do not reopen it. Any text selection in the field is reset.
            action.suggests.isContent && action.suggests.content != null && previousState.addressSearchState != null -> {
                val suggests = action.suggests.asContent().suggests
                previousState.copy(
                    addressSearchState = AddressSearchState(
                        query = previousState.addressSearchState?.query.orEmpty(),
                        selection = null,
                        addresses = suggests,
                        messageState = if (suggests.isEmpty()) {
                            // An empty suggestion list shows the nothing-found text instead of an
                            // empty success.
                            val text = resourceReader.getString(R.string.nothing_found)
                            SearchBottomSheetDialog.MessageState.NothingFound(text)
                        } else {
                            SearchBottomSheetDialog.MessageState.Success(null)
                        }
                    )
                )
            }
            // Errors update the message only when the dialog is open. A loading state leaves the
            // screen unchanged.
            action.suggests.isError -> {
                previousState.copy(
                    addressSearchState = previousState.addressSearchState?.copy(
                        messageState = SearchBottomSheetDialog.MessageState.Error(action.suggests.error)
                    )
                )
            }
            else -> previousState
        }
        return newState to null
    }

    override fun processAddressSearchItemSelected(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.AddressSearchItemSelected
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // A suggestion without a house number cannot become a shipping address. Its full text is
        // put into the query with the cursor placed at the end, so the house number can be typed
        // next. For example, a 20-character street sets selection to 20.
        return if (action.addressSuggestDetails.house.isNullOrBlank()) {
            previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(
                    query = action.addressSuggestDetails.fullAddress.orEmpty(),
                    selection = action.addressSuggestDetails.fullAddress?.length ?: 0
                )
            ) to null
        } else {
            // A complete suggestion closes the dialog and is sent to the catalog model as the new
            // shipping address.
            previousState.copy(addressSearchState = null) to command {
                sparGoCatalogModel.changeShippingAddress(action.addressSuggestDetails.toShippingAddress())
            }
        }
    }

    override fun processShippingAddressesState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ShippingAddressesState
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = when {
            // Only errors from the address list reach this method, since the content stream is
            // filtered out earlier. An error without a message leaves snackbarMessage null.
            action.state.isError -> previousState.copy(snackbarMessage = action.state.error?.let { SingleEvent(it) })
            else -> previousState
        }
        return newState to null
    }

    override fun processSpecifyAddressDialogDismiss(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.SpecifyAddressDialogDismiss
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Clearing the text closes the specify-address dialog.
        return previousState.copy(specifyAddressDialogText = null) to null
    }

    override fun processUserScroll(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.UserScroll
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Scrolling the results hides the keyboard.
        return previousState.copy(isKeyboardVisible = false) to null
    }

    override fun processShoppingCartItemsUpdateState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ShoppingCartItemsUpdateState
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the loading state turns the cart spinner on; an error and every other state turn it
        // off.
        val newState = when {
            action.lce.isLoading -> {
                previousState.copy(
                    shoppingCartState = previousState.shoppingCartState.copy(isLoading = true)
                )
            }
            action.lce.isError && action.lce.error.isNotNull() -> {
                previousState.copy(
                    shoppingCartState = previousState.shoppingCartState.copy(isLoading = false)
                )
            }
            else -> {
                previousState.copy(
                    shoppingCartState = previousState.shoppingCartState.copy(isLoading = false)
                )
            }
        }
        return newState to null
    }

    override fun processShippingAddresses(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ShippingAddresses
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // A non-empty list opens the saved-address dialog and closes the search dialog. An empty
        // list only shows a snackbar.
        val newState = if (action.addresses.isNotEmpty()) {
            previousState.copy(addresses = action.addresses, addressSearchState = null)
        } else {
            previousState.copy(snackbarMessage = SingleEvent(resourceReader.getString(R.string.go_no_saved_addresses)))
        }
        return newState to null
    }

    override fun processToMuchProductsDialogDismissed(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ToMuchProductsDialogDismissed
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Clearing the limit closes the too-many-products dialog.
        return previousState.copy(skuOverspending = null) to null
    }

    override fun processShippingAddressUpdatedState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.ShippingAddressUpdatedState
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val newState: Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> = when {
            // After a successful change the cart is refreshed. The increment checks read
            // shippingAddress and deliveryAvailable from the cart, so they see the new address.
            action.state.isContent -> previousState to command {
                shoppingCartCatalogModel.refreshMyShoppingCart()
            }
            action.state.isError -> {
                previousState.copy(snackbarMessage = action.state.error?.let { SingleEvent(it) }) to null
            }
            else -> previousState to null
        }
        return newState
    }

    /**
     * Both blocking dialogs are closed before the shared cart route opens with the action's items.
     */
    override fun processGoToSparOnline(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.GoToSparOnline
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = previousState.copy(
            skuOverspending = null,
            incorrectAddress = null
        )
        val navigate = router.push(SparRoute.SharedCart(null, action.items))
        return newState to command { navigate() }
    }

    override fun processMyAddressesClicked(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction.MyAddressesClicked
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // The fetched addresses come back through the shipping address streams, as a list on
        // success and a snackbar on error.
        return previousState to command { sparGoCatalogModel.fetchShippingAddresses() }
    }

    override fun reduceViewState(
        previousState: GoSearchScreen.ViewState,
        action: ScreenAction
    ): Pair<GoSearchScreen.ViewState, (() -> ScreenAction?)?> {
        // Every action goes through ActionsReducer, which picks the matching process method.
        return actionsReducer.reduce(previousState, action)
    }
}

// A page request is valid only for the page right after the loaded one, when not loading and not past the last page
private fun isNextPageValid(previousState: GoSearchScreen.ViewState, nextPage: Int): Boolean {
    // Only the page directly after the loaded one passes. For example, with page 2 loaded only
    // page 3 is accepted; repeating 2 or jumping to 4 is rejected.
    val isNextPage = if (previousState.pageState != null) {
        val pageable = previousState.pageState.pageable
        nextPage == pageable.pageNumber + 1
    } else {
        false
    }
    val isLastPage = previousState.pageState?.let {
        // Last page means the loaded pages already cover every element. For example, with page 2
        // of 30 loaded and 60 elements in all, no further request is made.
        it.pageable.pageNumber * it.pageable.pageSize >= it.pageable.totalElements
    } ?: false

    // A null pageState makes isNextPage false, so nothing is requested before the first content
    // arrives.
    return !(isLastPage
            || previousState.pageState?.pageStatus == PageStatus.PROGRESS
            || !isNextPage)
}
