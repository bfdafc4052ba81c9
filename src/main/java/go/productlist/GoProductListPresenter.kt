/*
 * Turns catalog, cart, favorites and address streams, plus view intents, into ScreenAction values
 * for one catalog category, and folds them into GoProductListScreen.ViewState through
 * ActionsReducer. createIntents wires every source to an action type. Each processX handler
 * returns the next state and an optional command that calls a model, navigates with the router, or
 * dispatches a follow-up action. Product data takes a two-step path: ProductListState picks either
 * ProductListInitial or ProductListRange from isInitialLoading, and only those two handlers write
 * the product list. Handlers that change the cart, address or favorites only call the models, and
 * the results come back through the model streams.
 */
package go.productlist

import common.entities.ShippingAddressUi
import common.entities.toDomain
import common.entities.toUi
import io.reactivex.Observable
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
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.PermissionsPersistence
import ru.ralvodex.dallavik.domain.entities.calculateWeight
import ru.ralvodex.dallavik.domain.entities.catalog.CatalogScreenContext
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog.MessageState
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.entities.isNextPageValid
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoPagedProductListUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R

/**
 * params.categoryId selects the catalog loaded by refresh and paging, and params.scopeName is the
 * RouteContext used when a product card is opened. The presenter acts as the ActionReceiver that
 * ActionsReducer dispatches each action to.
 */
class GoProductListPresenter @Inject constructor(
    schedulers: AppSchedulers,
    internal val params: GoProductListScreen.Params,
    internal val permissionsPersistence: PermissionsPersistence,
    internal val shoppingCartModel: ShoppingCartCatalogModel,
    internal val catalogModel: SparGoCatalogModel,
    internal val resourceReader: ResourceReader,
    internal val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService,
    private val router: Router<SparRoute, RouteContext>,
    internal val addressSuggestModel: AddressSuggestModel,
    internal val productItemToUiTransformer: GoProductItemToUiTransformer,
    internal val favoritesModel: FavoritesModel,
    private val marketPlaceConfig: MarketPlaceConfig
) : BaseDispatchingMviPresenter<GoProductListScreen.View, GoProductListScreen.ViewState, ScreenAction>(
    schedulers
), ActionReceiver {

    /**
     * Every source in the returned list is mapped to a ScreenAction, and the base presenter
     * reduces them one at a time. Model LCE states are converted to LceStateGeneric with a String
     * error, which is the throwable's message or, if that is null, the unknown_error resource.
     * Handlers therefore never see a raw exception.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Kept in a variable because the increment intent feeds two sources:
        // ProductIncrementEvent, and the latest product for the go-to-online action further down.
        val incrementIntent = intent(GoProductListScreen.View::onProductIncremented)

        // combineLatest emits again whenever either the cart or the product list emits. Because of
        // this, cart quantities shown on product rows follow cart changes without a new catalog
        // load. Nothing is emitted until both streams have emitted at least once.
        val productListState = Observables
            .combineLatest(
                shoppingCartModel.myShoppingCart,
                catalogModel.products
            )
            .map { (shoppingCart, products) ->
                // Cart items are keyed by product id, so each product shows its quantity in the cart.
                val cartItems = shoppingCart.items.orEmpty().associateBy { it.productId }
                // Loading flag and error are passed through as they are. Content is built only
                // when the catalog state has content, and each product is converted by
                // productItemToUiTransformer together with the cart lookup map, so a product that
                // is not in the cart is looked up as missing.
                val newState = LceStateGeneric(
                    products.isLoading,
                    products.content?.let { screen ->
                        ProductListResult(
                            GoPagedProductListUi(
                                GoProductListUiState(
                                    screen.title,
                                    screen.categories,
                                    screen.products.map { product -> productItemToUiTransformer(product, cartItems) }
                                ),
                                screen.pageable
                            )
                        )
                    },
                    products.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }
                )
                // Goes to processProductListState, which decides whether this emission replaces
                // the list (initial) or only updates it (range).
                ProductListState(newState)
            }

        // Order in this list does not define reduction order; each action is reduced when its
        // source emits.
        return listOf(
            productListState.withBootstrap {
                // The block given to withBootstrap starts the first catalog load for this
                // category. The resulting states come back through catalogModel.products into
                // productListState above.
                catalogModel.refresh(params.categoryId)
                // Sets the cart model's screen event to "catalog" before any cart action is taken
                // from this screen.
                shoppingCartModel.setScreenEvent("catalog")
            },
            shoppingCartModel.myShoppingCartLive
                .map(::ShoppingCartLiveUpdated),
            shoppingCartModel.myShoppingCart
                .withLatestFrom(shoppingCartModel.shouldShowOverload) { cart, shouldShowOverload ->
                    ShoppingCartUpdated(cart, shouldShowOverload)
                },
            shoppingCartModel.shoppingCartLoadingState
                .map { lce -> LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }) }
                .map(::ShoppingCartLoadingState),
            shoppingCartModel.cartItemsUpdateState
                .map { lce -> LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }) }
                .map(::ShoppingCartItemsUpdateState),
            shoppingCartModel.needUpdateCartItems
                .debounce(1500, TimeUnit.MILLISECONDS)
                .map { SyncProducts },
            catalogModel.nextPageLoadingState
                .map { lce -> LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }) }
                .map(::NextPageLoadingState),
            favoritesModel.setFavoriteState
                .map { lce -> LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }) }
                .map(::SetFavoriteState),
            addressSuggestModel.addressSuggests
                .map { lce -> LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }) }
                .map(::AddressSuggestUpdatedState),
            catalogModel.shippingAddresses
                .filter { it.isError }
                .map { lce -> LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }) }
                .map(::ShippingAddressesState),
            catalogModel.changeShippingAddressState
                .map { lce -> LceStateGeneric(lce.isLoading, lce.content, lce.error?.let { it.message ?: resourceReader.getString(R.string.unknown_error) }) }
                .map(::ShippingAddressUpdatedState),
            catalogModel.shippingAddresses.contentOnly()
                .withLatestFrom(shoppingCartModel.myShoppingCart) { addresses, cart ->
                    ShippingAddresses(
                        addresses.map { address ->
                            address.toUi().copy(
                                isSelected = address.fullAddress == cart.shippingAddress?.fullAddress
                            )
                        }
                    )
                },
            intent(GoProductListScreen.View::onProductSelected)
                .map { ProductItemSelectedEvent(product = it) },
            intent(GoProductListScreen.View::onProductDecremented)
                .map(::ProductDecrementEvent),
            intent(GoProductListScreen.View::onProductFavoriteButtonClicked)
                .map(::ProductFavoriteButton),
            intent(GoProductListScreen.View::onLastPageRetryClicked)
                .map { LastPageRetryClicked },
            incrementIntent
                .withLatestFrom(shoppingCartModel.myShoppingCart) { product, cart ->
                    ProductIncrementEvent(product, cart)
                },
            intent(GoProductListScreen.View::onNextPageScrolled)
                .map(::LoadPage),
            intent(GoProductListScreen.View::onRefreshContentClicked)
                .map { Refresh },
            intent(GoProductListScreen.View::onSearchClicked)
                .map { SearchClicked },
            intent(GoProductListScreen.View::onShoppingCartClicked)
                .map { OpenShoppingCart },
            intent(GoProductListScreen.View::onCategoryItemClicked)
                .map(::OpenCategory),
            intent(GoProductListScreen.View::onBarcodeSearchClicked)
                .map { BarcodeSearchClicked },
            intent(GoProductListScreen.View::onCameraPermissionGranted)
                .map { CameraPermissionGranted },
            intent(GoProductListScreen.View::onCameraPermissionDenied)
                .withLatestFrom(
                    permissionsPersistence.isCameraPermissionAsked()
                ) { _, isAsked ->
                    CameraPermissionDenied(isAsked)
                },
            intent(GoProductListScreen.View::onCameraPermissionDialogDismissed)
                .map { CameraPermissionDialogDismissed },
            intent(GoProductListScreen.View::onToMuchProductsDialogDismissed)
                .map { ToMuchProductsDialogDismissed },
            intent(GoProductListScreen.View::onGoToSparOnline)
                // The product that could not be added goes to the online shop together with the cart.
                .withLatestFrom(
                    shoppingCartModel.myShoppingCart,
                    incrementIntent,
                    GoToSparOnlineCombiner<Unit, ShoppingCart, ProductItem, ScreenAction>()
                ),
            intent(GoProductListScreen.View::onIncorrectAddressDialogDismiss)
                .map { IncorrectAddressDialogDismiss },
            intent(GoProductListScreen.View::onSpecifyAddressDialogDismiss)
                .map { SpecifyAddressDialogDismiss },
            intent(GoProductListScreen.View::onChangeAddressClicked)
                .map { ChangeAddress },
            intent(GoProductListScreen.View::onMyAddressesClicked)
                .map { MyAddressesClicked },
            intent(GoProductListScreen.View::onAddressSelected)
                .map { address -> AddressSelected(address) },
            intent(GoProductListScreen.View::onPickAddressDialogButton)
                .map { PickAddressDialogButton },
            intent(GoProductListScreen.View::onPickAddressBackButton)
                .map { PickAddressBackButton },
            intent(GoProductListScreen.View::onPickAddressDialogDismissed)
                .map { PickAddressDialogDismissed },
            intent(GoProductListScreen.View::onAddressSearchInput)
                .map { input -> AddressSearchInput(input) },
            intent(GoProductListScreen.View::onAddressSearchItemSelected)
                .map { item -> AddressSearchItemSelected(item) },
            intent(GoProductListScreen.View::onAddressSearchDialogDismissed)
                .map { AddressSearchDialogDismissed },
            intent(GoProductListScreen.View::onBackClicked)
                .map { Back }
        )
    }

    /**
     * Built with this presenter as receiver, so each ScreenAction type ends in the matching
     * processX override below.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Pure delegation. Every processX returns a pair of the new state and an optional lambda; a
     * non-null lambda is run by the base presenter and may yield a further action.
     */
    override fun reduceViewState(previousState: GoProductListScreen.ViewState, action: ScreenAction) =
        actionsReducer.reduce(previousState, action)

    /**
     * The analytics event is sent each time an initial state is built. isInitialLoading starts as
     * true, so the first product emission is handled as a full initial load in
     * processProductListInitial.
     */
    override fun createInitialState(): GoProductListScreen.ViewState {
        // log opening of the shop category screen
        analyticsService.sendEvent(Event.EVENT_SHOP_CATEGORY_OPEN)

        // Error texts come from dynamicResourceReader by fixed ids and are kept in the state, so
        // the error view does not read resources again.
        val errorItem = GoProductListScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
            errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
        )

        // pageState and productListUiState stay null until the first content arrives. Paging and
        // retry handlers do nothing while they are null.
        return GoProductListScreen.ViewState(
            isInitialLoading = true,
            isPageLoaded = false,
            isContent = true,
            error = GoProductListScreen.ErrorState.EMPTY,
            newsError = null,
            shoppingCartState = GoProductListScreen.ShoppingCartState.EMPTY,
            pageState = null,
            productListUiState = null,
            isPermissionDialogVisible = null,
            isCameraPermissionSettingsDialogVisible = false,
            snackbarMessage = null,
            incorrectAddress = null,
            errorItem = errorItem
        )
    }

    /**
     * A page request is acted on only when a page state exists and isNextPageValid accepts the
     * requested number. In every other case the state is returned unchanged with no command.
     * Scrolling before the first content, or asking for a page rejected by isNextPageValid,
     * therefore does nothing.
     */
    override fun processLoadPage(
        previousState: GoProductListScreen.ViewState,
        action: LoadPage
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // if current state is correct, try to load the next page.

        var resultState: GoProductListScreen.ViewState? = null
        var loadCommand: (() -> ScreenAction?)? = null
        val pageNumber: Int = action.pageNumber

        if (null != previousState.pageState) {
            if (previousState.pageState.isNextPageValid(pageNumber)) {
                // isPageLoaded is cleared before the load starts; processNextPageLoadingState and
                // the range handler set it back to true when content arrives.
                resultState = previousState.copy(isPageLoaded = false)

                // The result of loadPageByNumber comes back through catalogModel.products and
                // nextPageLoadingState, not through this command.
                loadCommand = command { catalogModel.loadPageByNumber(params.categoryId, action.pageNumber) }
            }
        }

        // Reached when pageState is null or the page number is rejected.
        if (null == resultState) {
            resultState = previousState
        }

        return resultState to loadCommand
    }

    override fun processProductItemSelectedEvent(
        previousState: GoProductListScreen.ViewState,
        action: ProductItemSelectedEvent
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // The route is built now, but navigation runs only when the base presenter executes the
        // returned command.
        val openProductCard = router.push(
            SparRoute.GoProductCard(action.product),
            RouteContext(params.scopeName)
        )
        return previousState to command(openProductCard)
    }

    /**
     * Clearing specifyAddressDialogText hides the specify-address dialog that
     * processProductIncrementEvent shows when the cart has no address.
     */
    override fun processSpecifyAddressDialogDismiss(
        previousState: GoProductListScreen.ViewState,
        action: SpecifyAddressDialogDismiss
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = previousState
            .copy(
                specifyAddressDialogText = null
            )
        return nextState to null
    }

    override fun processChangeAddress(
        previousState: GoProductListScreen.ViewState,
        action: ChangeAddress
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // A non-null addressSearchState is what opens the address search dialog; it starts empty,
        // with the start_address_search hint as its message.
        val dialogState = AddressSearchState
            .EMPTY
            .copy(
                messageState = MessageState.Empty(resourceReader.getString(R.string.start_address_search))
            )

        // Opening the search also closes the specify-address and incorrect-address dialogs, so
        // only one address dialog is shown at a time.
        return previousState
            .copy(
                specifyAddressDialogText = null,
                addressSearchState = dialogState,
                incorrectAddress = null
            ) to null
    }

    override fun processOpenShoppingCart(
        previousState: GoProductListScreen.ViewState,
        action: OpenShoppingCart
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(
            router.push(SparRoute.GoShoppingCart())
        )
    }

    /**
     * Navigation depends on category.context: SUBCATEGORY, PROMOTION and PRODUCT open a new
     * product list for category.id. NONE and ADD_PRODUCT return no command, so the tap is ignored.
     * The when has no else branch, so it is exhaustive over CatalogScreenContext.
     */
    override fun processOpenCategory(
        previousState: GoProductListScreen.ViewState,
        action: OpenCategory
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val category = action.category
        val openCommand: (() -> ScreenAction?)? = when (category.context) {
            CatalogScreenContext.SUBCATEGORY,
            CatalogScreenContext.PROMOTION,
            CatalogScreenContext.PRODUCT -> command(router.push(SparRoute.GoShopProductList(category.id)))
            CatalogScreenContext.NONE,
            CatalogScreenContext.ADD_PRODUCT -> null
        }
        return previousState to openCommand
    }

    /**
     * Reached after the camera permission is granted; it hides the settings dialog and opens
     * barcode search for the go shop id.
     */
    override fun processCameraPermissionGranted(
        previousState: GoProductListScreen.ViewState,
        action: CameraPermissionGranted
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = previousState
            .copy(
                isCameraPermissionSettingsDialogVisible = false
            )
        return nextState to command(
            router.push(SparRoute.BarcodeSearch(SparRoute.BarcodeSearch.ShopId.go))
        )
    }

    /**
     * Going back from the saved-address picker clears the address list and reopens the search
     * dialog, this time with the start_search hint.
     */
    override fun processPickAddressBackButton(
        previousState: GoProductListScreen.ViewState,
        action: PickAddressBackButton
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val dialogState = AddressSearchState.EMPTY
            .copy(messageState = MessageState.Empty(resourceReader.getString(R.string.start_search)))
        val newState = previousState
            .copy(
                addresses = null,
                addressSearchState = dialogState
            )

        return newState to null
    }

    override fun processMyAddressesClicked(
        previousState: GoProductListScreen.ViewState,
        action: MyAddressesClicked
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // The loaded list returns through catalogModel.shippingAddresses as ShippingAddresses, or
        // as ShippingAddressesState on error.
        return previousState to command { catalogModel.fetchShippingAddresses() }
    }

    /**
     * Marks exactly the tapped address as selected by comparing fullAddress, and clears the mark
     * on all others. If no list is open, addresses stays null. The choice is only kept in view
     * state until the dialog button confirms it.
     */
    override fun processAddressSelected(
        previousState: GoProductListScreen.ViewState,
        action: AddressSelected
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val newAddresses = previousState.addresses?.map {
            if (it.fullAddress == action.address.fullAddress) {
                it.copy(isSelected = true)
            } else {
                it.copy(isSelected = false)
            }
        }

        val newState = previousState.copy(addresses = newAddresses)
        return newState to null
    }

    /**
     * Runs on every cart emission, paired with the model's latest shouldShowOverload flag. It
     * recomputes the formatted total and decides whether the cart is over its weight limit.
     */
    override fun processShoppingCartUpdated(
        previousState: GoProductListScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCart = action.shoppingCart
        // Missing prices count as zero. Example: totalPrice 1000 and discountTotalPrice 150 give
        // 850, which is formatted without a fractional part.
        val totalPrice = (shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO) -
            (shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO)
        val totalPriceFormatted = moneyFormatterNoFraction.format(totalPrice)
        // Weight is compared in the same unit as weightLimit; a cart with no items counts as 0,
        // which never reaches the limit.
        val deliveryWeight = action.shoppingCart.items?.calculateWeight() ?: 0f
        // 15 kg is used when the cart has no weight limit
        val maxDeliveryWeightInKg = shoppingCart.weightLimit?.toFloat() ?: 15f
        // The limit is inclusive. Example: items weighing 15 kg with no weightLimit give 15 >= 15,
        // so the overload message is built with 15 as its argument.
        val snackbar = if (deliveryWeight >= maxDeliveryWeightInKg) {
            val text = resourceReader.getString(
                R.string.go_overload_message, shoppingCart.weightLimit?.toInt() ?: 15
            )
            SingleEvent(text)
        } else {
            null
        }
        // The message is shown only when the model's flag allowed it; otherwise any previous
        // snackbar value is replaced with null.
        val nextState = previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(
                totalPrice = totalPriceFormatted
            ),
            snackbarMessage = if (action.shouldShowOverload) snackbar else null
        )
        // Feeds back into the flag read by withLatestFrom: false while the cart is at or over the
        // limit, true once it is below again. This lets the model decide whether the next cart
        // update may show the message.
        return nextState to command { shoppingCartModel.shouldShowOverload(snackbar == null) }
    }

    /**
     * Only the loading flag is used; the cart placeholder is shown while the cart loads and hidden
     * otherwise, including on error.
     */
    override fun processShoppingCartLoadingState(
        previousState: GoProductListScreen.ViewState,
        action: ShoppingCartLoadingState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val loading = action.lce.isLoading
        val nextState = previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = loading)
        )
        return nextState to null
    }

    /**
     * Hands each live cart emission back to the cart model; the state is not changed here.
     */
    override fun processShoppingCartLiveUpdated(
        previousState: GoProductListScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart) }
    }

    /**
     * Retries the page after the last loaded one. Example: pageable.pageNumber 3 requests page 4.
     * With no pageState nothing is retried, and the state is left as is.
     */
    override fun processLastPageRetryClicked(
        previousState: GoProductListScreen.ViewState,
        action: LastPageRetryClicked
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val retryCommand =
            previousState.pageState?.pageable?.let { pageable -> command<ScreenAction> { catalogModel.loadPageByNumber(params.categoryId, pageable.pageNumber + 1) } }
        val newState = previousState
        return newState to retryCommand
    }

    /**
     * Reacts to the result of changing the shipping address.
     */
    override fun processShippingAddressUpdatedState(
        previousState: GoProductListScreen.ViewState,
        action: ShippingAddressUpdatedState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            // After a successful change, the cart is reloaded. The new address and delivery flags
            // then reach this screen through myShoppingCart.
            action.state.isContent -> previousState to command { shoppingCartModel.refreshMyShoppingCart() }
            // A failed change shows its message as a snackbar if one exists; a loading state
            // leaves the screen unchanged.
            action.state.isError -> {
                val errorText = action.state.error
                val newState = previousState.copy(
                    snackbarMessage = if (errorText != null) SingleEvent(errorText) else null
                )
                newState to null
            }
            else -> previousState to null
        }
    }

    /**
     * Suggest results update the search dialog, or keep it as it was when no rule below matches.
     */
    override fun processAddressSuggestUpdatedState(
        previousState: GoProductListScreen.ViewState,
        action: AddressSuggestUpdatedState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val finalState: GoProductListScreen.ViewState? = when {
            // Content is applied only while the search dialog is open, so results that arrive
            // after it is closed do not reopen it. The current query is kept, and an empty result
            // list switches the message to nothing_found.
            action.suggests.isContent && action.suggests.content != null && previousState.addressSearchState != null -> {
                val content = action.suggests.asContent()
                val newState = AddressSearchState(
                    previousState.addressSearchState?.query ?: "",
                    null,
                    content.suggests,
                    if (content.suggests.isEmpty()) {
                        MessageState.NothingFound(resourceReader.getString(R.string.nothing_found))
                    } else {
                        MessageState.Success(null)
                    }
                )
                previousState
                    .copy(
                        addressSearchState = newState
                    )
            }
            // On error only the message is replaced. The copy is on a nullable state, so a closed
            // dialog stays closed.
            action.suggests.isError -> {
                val newState = previousState.addressSearchState?.copy(
                    messageState = MessageState.Error(action.suggests.error)
                )
                previousState.copy(
                    addressSearchState = newState
                )
            }
            else -> null
        }

        // Loading states, and content with the dialog closed, leave the state unchanged.
        return (finalState ?: previousState) to null
    }

    /**
     * Picking a suggest either refines the search or commits the address, depending on whether it
     * has a house number.
     */
    override fun processAddressSearchItemSelected(
        previousState: GoProductListScreen.ViewState,
        action: AddressSearchItemSelected
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val house = action.addressSuggestDetails.house
        // A null or blank house means the address is incomplete. The first two fields of the
        // search state are set to the full address and its length, and no request is made.
        return if (house.isNullOrBlank()) {
            // without a house number the full address is put back into the query
            val fullAddress = action.addressSuggestDetails.fullAddress
            val newState = previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(
                    fullAddress ?: "",
                    action.addressSuggestDetails.fullAddress?.length ?: 0
                )
            )
            newState to null
        } else {
            // With a house the dialog is closed and the address is sent to the model. The outcome
            // returns as ShippingAddressUpdatedState.
            previousState.copy(addressSearchState = null) to command {
                catalogModel.changeShippingAddress(action.addressSuggestDetails.toShippingAddress())
            }
        }
    }

    /**
     * Confirms the address marked by processAddressSelected.
     */
    override fun processPickAddressDialogButton(
        previousState: GoProductListScreen.ViewState,
        action: PickAddressDialogButton
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val addresses = previousState.addresses
        // Needs an open address list with a selected entry; the list is closed and the selected
        // address is sent to the catalog model.
        if (null != addresses) {
            val selectedAddress: ShippingAddressUi? = addresses.find { it.isSelected }
            if (null != selectedAddress) {
                val finalState = previousState
                    .copy(addresses = null)
                return finalState to command { catalogModel.changeShippingAddress(selectedAddress.toDomain()) }
            }
        }
        // Reached when no list is open or nothing is selected; a fixed snackbar text is shown and
        // no request is made.
        return previousState
            .copy(
                snackbarMessage = SingleEvent("Не выбран ни один адрес")
            ) to null
    }

    /**
     * Closing the picker drops the list, so a selection made there is discarded.
     */
    override fun processPickAddressDialogDismissed(
        previousState: GoProductListScreen.ViewState,
        action: PickAddressDialogDismissed
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState
            .copy(addresses = null) to null
    }

    /**
     * Cart item updates drive the cart placeholder. Loading shows it. An error with a message is
     * shown once through newsError, and the placeholder is hidden.
     */
    override fun processShoppingCartItemsUpdateState(
        previousState: GoProductListScreen.ViewState,
        action: ShoppingCartItemsUpdateState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // Checked first, so a loading state that also carries an error still only shows the
        // placeholder.
        return if (action.lce.isLoading) {
            val finalState = previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = true)
            )

            finalState to null
        } else if (action.lce.isError && action.lce.error.isNotNull()) {
            val finalState: GoProductListScreen.ViewState = previousState.copy(
                newsError = Oneshot(action.lce.error!!),
                shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false)
            )
            finalState to null
        } else {
            // Content, or an error without a message, only hides the placeholder.
            val finalState: GoProductListScreen.ViewState = previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false)
            )
            finalState to null
        }
    }

    /**
     * Addresses arrive already marked against the cart's current address in createIntents.
     */
    override fun processShippingAddresses(
        previousState: GoProductListScreen.ViewState,
        action: ShippingAddresses
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // A non-empty list opens the picker and closes the search dialog.
        val finalState = if (action.addresses.isNotEmpty()) {
            previousState.copy(
                addresses = action.addresses,
                addressSearchState = null
            )
        } else {
            // An empty list shows a fixed snackbar text, and the picker stays closed.
            previousState.copy(
                snackbarMessage = SingleEvent("Нет сохраненных адресов")
            )
        }

        return finalState to null
    }

    /**
     * The source stream is filtered to errors in createIntents, so this only reports a load
     * failure.
     */
    override fun processShippingAddressesState(
        previousState: GoProductListScreen.ViewState,
        action: ShippingAddressesState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        var finalState = previousState
        if (action.state.isError) {
            val error = action.state.error
            // An error without a message clears the snackbar rather than keeping an old one.
            finalState = previousState.copy(snackbarMessage = if (error != null) SingleEvent(error) else null)
        }
        return finalState to null
    }

    /**
     * Clears the short address that processProductIncrementEvent set when delivery was
     * unavailable, which closes that dialog.
     */
    override fun processIncorrectAddressDialogDismiss(
        previousState: GoProductListScreen.ViewState,
        action: IncorrectAddressDialogDismiss
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = previousState
            .copy(
                incorrectAddress = null
            )
        return nextState to null
    }

    /**
     * Clearing addressSearchState closes the dialog; suggest results arriving later are then
     * ignored by processAddressSuggestUpdatedState.
     */
    override fun processAddressSearchDialogDismissed(
        previousState: GoProductListScreen.ViewState,
        action: AddressSearchDialogDismissed
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = previousState
            .copy(
                addressSearchState = null
            )
        return nextState to null
    }

    /**
     * Every input, including an empty one, stores the query and asks the suggest model for
     * matches. The query is stored only if the dialog is open. Results return as
     * AddressSuggestUpdatedState.
     */
    override fun processAddressSearchInput(
        previousState: GoProductListScreen.ViewState,
        action: AddressSearchInput
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val addressSearchState = previousState.addressSearchState
        val newState = previousState.copy(
            addressSearchState = addressSearchState?.copy(query = action.input)
        )
        return newState to command { addressSuggestModel.updateAddressSuggests(action.input) }
    }

    /**
     * The change is applied to the visible list before the request, using the inverse of the
     * tapped product's isFavorite.
     */
    override fun processProductFavoriteButton(
        previousState: GoProductListScreen.ViewState,
        action: ProductFavoriteButton
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val newState = previousState
            .copy(
                productListUiState = changeFavoriteProduct(previousState.productListUiState, action.product.id, !action.product.isFavorite)
            )
        // The confirmed value returns through favoritesModel.setFavoriteState and is applied again
        // in processSetFavoriteState.
        return newState to command {
            favoritesModel.setFavorite(action.product.id, !action.product.isFavorite)
        }
    }

    /**
     * Applies the server-confirmed favorite value, then reports any error once through newsError.
     * Both can apply to one state.
     */
    override fun processSetFavoriteState(
        previousState: GoProductListScreen.ViewState,
        action: SetFavoriteState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        var newState = previousState
        // Content is destructured as the product id and its new value.
        action.state.content?.let { (favoriteId, newValue) ->
            newState = previousState.copy(
                productListUiState = changeFavoriteProduct(previousState.productListUiState, favoriteId, newValue)
            )
        }
        if (action.state.isError) {
            newState = newState.copy(newsError = action.state.error?.let(::Oneshot))
        }
        return newState to null
    }

    /**
     * Leaves the screen; the state is kept for the step before navigation.
     */
    override fun processBack(
        previousState: GoProductListScreen.ViewState,
        action: Back
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(router.pop())
    }

    /**
     * Setting isInitialLoading makes the next product emission go through
     * processProductListInitial, which replaces the list instead of merging it.
     */
    override fun processRefresh(
        previousState: GoProductListScreen.ViewState,
        action: Refresh
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = previousState.copy(isInitialLoading = true)
        return nextState to command { catalogModel.refresh(params.categoryId) }
    }

    /**
     * Avoids a second search screen on the stack: if a GoSearch route is already there the stack
     * is popped back to it, otherwise one is pushed.
     */
    override fun processSearchClicked(
        previousState: GoProductListScreen.ViewState,
        action: SearchClicked
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val openRoute = SparRoute.GoSearch()
        return previousState to command(
            if (router.contains(openRoute)) {
                router.popTo(SparRoute.GoSearch())
            } else {
                router.push(SparRoute.GoSearch())
            }
        )
    }

    /**
     * Only raises a one-shot request to show the camera permission dialog; the view reports the
     * outcome as granted or denied.
     */
    override fun processBarcodeSearchClicked(
        previousState: GoProductListScreen.ViewState,
        action: BarcodeSearchClicked
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState: GoProductListScreen.ViewState = previousState.copy(
            isPermissionDialogVisible = SingleEvent(true)
        )
        return nextState to null
    }

    /**
     * isCameraPermissionAsked is the latest persisted flag, taken with withLatestFrom when the
     * denial arrives.
     */
    override fun processCameraPermissionDenied(
        previousState: GoProductListScreen.ViewState,
        action: CameraPermissionDenied
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // On the first denial, the flag is only stored. On a later denial, the dialog pointing to
        // app settings is shown.
        return if (!action.isCameraPermissionAsked) {
            previousState to command { permissionsPersistence.setCameraPermissionAsked(true) }
        } else {
            val nextState = previousState.copy(
                isCameraPermissionSettingsDialogVisible = true
            )
            nextState to null
        }
    }

    /**
     * Hides the settings dialog without any navigation.
     */
    override fun processCameraPermissionDialogDismissed(
        previousState: GoProductListScreen.ViewState,
        action: CameraPermissionDialogDismissed
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = previousState
            .copy(
                isCameraPermissionSettingsDialogVisible = false
            )
        return nextState to null
    }

    /**
     * Clearing skuOverspending hides the products-limit dialog.
     */
    override fun processToMuchProductsDialogDismissed(
        previousState: GoProductListScreen.ViewState,
        action: ToMuchProductsDialogDismissed
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val nextState = previousState.copy(
            skuOverspending = null
        )
        return nextState to null
    }

    /**
     * Closes the limit and address dialogs and opens the shared cart with the items carried by the
     * action.
     */
    override fun processGoToSparOnline(
        previousState: GoProductListScreen.ViewState,
        action: GoToSparOnline
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val finalState = previousState
            .copy(
                skuOverspending = null,
                incorrectAddress = null
            )
        // action.items is produced by GoToSparOnlineCombiner from the latest cart and the latest
        // increment.
        val openSharedCart = router.push(SparRoute.SharedCart(null, action.items))
        return finalState to command(openSharedCart)
    }

    /**
     * Reached at most once per 1500 ms quiet period, because needUpdateCartItems is debounced in
     * createIntents; a burst of signals causes one sync.
     */
    override fun processSyncProducts(
        previousState: GoProductListScreen.ViewState,
        action: SyncProducts
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { shoppingCartModel.syncProducts() }
    }

    /**
     * Decrements are not checked against address, delivery or limits here.
     */
    override fun processProductDecrementEvent(
        previousState: GoProductListScreen.ViewState,
        action: ProductDecrementEvent
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command { shoppingCartModel.decrementProductQuantity(action.product) }
    }

    /**
     * An increment passes three checks in this order: a shipping address, delivery to that
     * address, then the products limit. The first check that fails opens its dialog and stops
     * there; only when all pass is the model asked to increment.
     */
    override fun processProductIncrementEvent(
        previousState: GoProductListScreen.ViewState,
        action: ProductIncrementEvent
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val fullAddress = action.cart.shippingAddress?.fullAddress
        val hasAddress = !fullAddress.isNullOrBlank()
        // 50 products is used when the cart has no products limit
        val productsLimit = action.cart.productsLimit?.toInt() ?: 50
        // The limit counts cart lines, not quantities. Example: a limit of 50 and 50 lines in the
        // cart. A product not in the cart gives isLimitReached true, and one already in it gives
        // false.
        val isLimitReached = if ((action.cart.items?.size ?: 0) < productsLimit) {
            false
        } else {
            // a product already in the cart can still be incremented
            action.cart.items?.find { it.productId == action.product.id }.isNull()
        }
        // Without an address, the dialog text is built from the spar_go_delivery_availability
        // resource with the shop name from config.
        return if (!hasAddress) {
            val nextState = previousState.copy(
                specifyAddressDialogText = resourceReader.getString(
                    R.string.spar_go_delivery_availability,
                    marketPlaceConfig.sparGoShopName
                )
            )
            nextState to null
        } else if (!action.cart.deliveryAvailable) {
            val nextState = previousState.copy(
                incorrectAddress = action.cart.shippingAddress?.shortAddress ?: ""
            )
            nextState to null
        } else if (isLimitReached) {
            // skuOverspending holds the limit that was hit, so the dialog can show it.
            previousState.copy(skuOverspending = productsLimit) to null
        } else {
            previousState to command { shoppingCartModel.incrementProductQuantity(action.product) }
        }
    }

    override fun processNextPageLoadingState(
        previousState: GoProductListScreen.ViewState,
        action: NextPageLoadingState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        // Maps the next-page request state onto pageStatus. If pageState is null it stays null,
        // whatever the request state.
        val nextState = if (state.isLoading) {
            previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.PROGRESS)
            )
        } else if (state.isError) {
            previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.ERROR)
            )
        } else {
            // Content sets isPageLoaded, while the products themselves arrive through
            // processProductListRange.
            previousState.copy(
                isPageLoaded = true,
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.LOADED)
            )
        }
        return nextState to null
    }

    /**
     * Обработчик действий приходящих с [model]
     */
    override fun processProductListState(
        previousState: GoProductListScreen.ViewState,
        action: ProductListState
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        // While the screen is in initial loading, or the emission is itself loading, the whole
        // list is handled as initial. Otherwise only loaded content is merged, and later errors do
        // not replace the list. The chosen action is dispatched through actionCommand, so the
        // state here is not changed.
        val nextAction = if (previousState.isInitialLoading || action.state.isLoading) {
            ProductListInitial(action.state)
        } else {
            val state = action.state
            ProductListRange(
                LceStateGeneric(
                    state.isLoading,
                    state.content?.pagedProductListUi,
                    state.error
                )
            )
        }
        return previousState to actionCommand(nextAction)
    }

    override fun processProductListInitial(
        previousState: GoProductListScreen.ViewState,
        action: ProductListInitial
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val productState = action.state.content
        val nextState = when {
            // Loading clears the list and paging state and hides any error.
            action.state.isLoading ->
                previousState.copy(
                    isInitialLoading = true,
                    isContent = true,
                    error = GoProductListScreen.ErrorState.EMPTY,
                    pageState = null,
                    productListUiState = null
                )
            // The first content replaces the list, sets paging to LOADED and ends initial loading.
            action.state.isContent && productState != null -> {
                val pagedProductListUi = productState.pagedProductListUi
                // Content with a null body falls to the error branch below and shows
                // unknown_error.
                previousState.copy(
                    isInitialLoading = false,
                    isPageLoaded = true,
                    isContent = true,
                    error = GoProductListScreen.ErrorState.EMPTY,
                    pageState = PagedListState(
                        pageable = pagedProductListUi.pageable,
                        pageStatus = PageStatus.LOADED
                    ),
                    productListUiState = pagedProductListUi.productListUi
                )
            }
            else -> previousState.copy(
                isInitialLoading = false,
                isContent = false,
                error = GoProductListScreen.ErrorState(
                    true,
                    action.state.error ?: resourceReader.getString(R.string.unknown_error)
                ),
            )
        }
        // Returns with no command.
        return nextState to null
    }

    override fun processProductListRange(
        previousState: GoProductListScreen.ViewState,
        action: ProductListRange
    ): Pair<GoProductListScreen.ViewState, (() -> ScreenAction?)?> {
        val productState: GoPagedProductListUi? = action.state.content
        // Only content is applied, by replacing the list and paging state. A loading or failed
        // state, or content with a null body, leaves the screen as it was.
        val updateState = if (action.state.isContent && productState != null) {
            previousState.copy(
                isPageLoaded = true,
                pageState = PagedListState(
                    pageable = productState.pageable,
                    pageStatus = PageStatus.LOADED
                ),
                productListUiState = productState.productListUi
            )
        } else {
            previousState
        }
        return updateState to null
    }
}
