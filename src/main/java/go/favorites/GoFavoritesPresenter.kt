/*
 * Runs the Go favourites screen as an MVI presenter. createIntents merges model streams and view
 * intents into ScreenAction values. reduceViewState passes each one to an ActionsReducer that has
 * this presenter as receiver, and the matching process* method returns the next ViewState with an
 * optional command. Commands only call the models or the router, so the state changes solely
 * through actions arriving from the streams observed in createIntents. A ProductListState is
 * reduced in two passes: processProductListState picks ProductListInitial or ProductListRange and
 * returns it as a follow-up action. changeFavoriteProduct is a pure helper shared by the immediate
 * favourite toggle and by the model's answer to it.
 */
package go.favorites

import common.entities.ShippingAddressUi
import common.entities.toDomain
import common.entities.toUi
import go.favorites.list.entities.GoPagedFavoritesListUi
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.MarketPlaceConfig
import ru.ralvodex.base.domain.core.util.mapError
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.calculateWeight
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.product.favorites.FavoritesModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModel
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog.MessageState
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.entities.isNextPageValid
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.moneyFormatterNoFraction
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.transformer.GoProductItemToUiTransformer

/**
 * Returns a copy of the list in which every item whose product id matches carries the given flag;
 * other items are kept as they are, and a null list stays null. Example: items with ids 3, 7 and
 * 9, productId 7 and false give a list where only item 7 has isFavorite false.
 */
fun changeFavoriteProduct(
    currentListState: GoPagedFavoritesListUi?,
    productId: Int,
    isFavorite: Boolean
): GoPagedFavoritesListUi? {
    return currentListState?.let { listState ->
        listState.copy(productListUi = listState.productListUi.map { productItem ->
            if (productItem.product.id == productId) {
                // The product is nested immutable data, so both the product and its item are
                // copied.
                productItem.copy(product = productItem.product.copy(isFavorite = isFavorite))
            } else {
                productItem
            }
        })
    }
}

/**
 * Go favourites: the paged list of favourite products with their cart quantities, the cart total in
 * the toolbar, and the address dialogs that adding a product to the Go cart may need.
 */
class GoFavoritesPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val shoppingCartModel: ShoppingCartCatalogModel,
    private val sparGoCatalogModel: SparGoCatalogModel,
    internal val resourceReader: ResourceReader,
    private val analyticsService: AnalyticsService,
    private val router: Router<SparRoute, RouteContext>,
    internal val dynamicResourceReader: DynamicResourceReader,
    private val addressSuggestModel: AddressSuggestModel,
    private val goProductItemToUiTransformer: GoProductItemToUiTransformer,
    private val favoritesModel: FavoritesModel,
    private val marketPlaceConfig: MarketPlaceConfig
) : BaseDispatchingMviPresenter<GoFavoritesScreen.View, GoFavoritesScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * reduceViewState hands every action to this reducer, with this presenter as its
     * ActionReceiver.
     */
    private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Gives the text shown for a failure: the exception's own message, or the generic
     * unknown-error string when it has none. Every mapError in createIntents uses it, so the
     * process* methods only ever see String errors.
     */
    private fun errorText(error: Throwable): String =
        error.message ?: resourceReader.getString(R.string.unknown_error)

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Each increment is paired with the latest cart, so that processProductIncrementEvent
        // checks the address, delivery and products limit against it. Because withLatestFrom drops
        // emissions until the cart has emitted, a tap before the first cart arrives is lost.
        val incrementIntent = intent(GoFavoritesScreen.View::onProductIncremented)

        // The favourites are shown with the quantities they have in the cart, so both sources
        // must have emitted before the first list state; each later change of either rebuilds it.
        val productListState = Observables
            .combineLatest(
                shoppingCartModel.myShoppingCart,
                favoritesModel.favorites
            ) { cart, favorites ->
                val cartItemsByProductId: Map<Int, CartItem>? = cart.items?.associateBy { it.productId }
                // Each favourite gets its cart entry by product id; a cart with a null item list
                // passes null to the transformer. Only a response that has content becomes a
                // ProductListResult; otherwise content stays null and the LCE carries only loading
                // and error.
                val content = favorites.content?.let { response ->
                    ProductListResult(
                        GoPagedFavoritesListUi(
                            productListUi = response.items.map { goProductItemToUiTransformer(it, cartItemsByProductId) },
                            pageable = response.pageable
                        )
                    )
                }
                // Example: favourites still loading with no content and no error give
                // LceStateGeneric(true, null, null), which processProductListState sends down the
                // Initial path.
                ProductListState(LceStateGeneric(favorites.isLoading, content, favorites.error?.let(::errorText)))
            }

        // The block given to withBootstrap runs the same two refreshes that processRefresh runs
        // later. needUpdateCartItems is debounced, so a burst of requests yields one SyncProducts
        // 1.5 s after the last one. shippingAddresses feeds two actions: its errors become
        // ShippingAddressesState, and its content becomes ShippingAddresses. ShoppingCartUpdated
        // waits for shouldShowOverload to have emitted. The address list, increments and the
        // online-store action wait for the first cart.
        return listOf(
            productListState.withBootstrap {
                favoritesModel.refresh()
                shoppingCartModel.refreshMyShoppingCart()
            },
            shoppingCartModel.myShoppingCartLive
                .map(::ShoppingCartLiveUpdated),
            shoppingCartModel.myShoppingCart
                .withLatestFrom(shoppingCartModel.shouldShowOverload) { cart, shouldShowOverload ->
                    ShoppingCartUpdated(cart, shouldShowOverload)
                },
            shoppingCartModel.shoppingCartLoadingState
                .map { lce -> lce.mapError(::errorText) }
                .map(::ShoppingCartLoadingState),
            shoppingCartModel.cartItemsUpdateState
                .map { lce -> lce.mapError(::errorText) }
                .map(::ShoppingCartItemsUpdateState),
            shoppingCartModel.needUpdateCartItems
                .debounce(1500, TimeUnit.MILLISECONDS)
                .map { SyncProducts },
            favoritesModel.nextPageLoadingState
                .map { lce -> lce.mapError(::errorText) }
                .map(::NextPageLoadingState),
            favoritesModel.setFavoriteState
                .map { lce -> lce.mapError(::errorText) }
                .map(::SetFavoriteState),
            addressSuggestModel.addressSuggests
                .map { lce -> lce.mapError(::errorText) }
                .map(::AddressSuggestUpdatedState),
            sparGoCatalogModel.shippingAddresses
                .filter { it.isError }
                .map { lce -> lce.mapError(::errorText) }
                .map(::ShippingAddressesState),
            sparGoCatalogModel.changeShippingAddressState
                .map { lce -> lce.mapError(::errorText) }
                .map(::ShippingAddressUpdatedState),
            sparGoCatalogModel.shippingAddresses
                .contentOnly()
                .withLatestFrom(shoppingCartModel.myShoppingCart) { addresses, cart ->
                    // The cart's current address is shown as the selected one.
                    ShippingAddresses(
                        addresses.map { address ->
                            address.toUi().copy(isSelected = address.fullAddress == cart.shippingAddress?.fullAddress)
                        }
                    )
                },
            intent(GoFavoritesScreen.View::onProductSelected)
                .map(::ProductItemSelectedEvent),
            intent(GoFavoritesScreen.View::onProductDecremented)
                .map(::ProductDecrementEvent),
            intent(GoFavoritesScreen.View::onProductFavoriteButtonClicked)
                .map(::ProductFavoriteButton),
            intent(GoFavoritesScreen.View::onLastPageRetryClicked)
                .map { LastPageRetryClicked },
            incrementIntent
                .withLatestFrom(shoppingCartModel.myShoppingCart) { product, cart ->
                    ProductIncrementEvent(product, cart)
                },
            intent(GoFavoritesScreen.View::onNextPageScrolled)
                .map(::LoadPage),
            intent(GoFavoritesScreen.View::onRefreshContentClicked)
                .map { Refresh },
            intent(GoFavoritesScreen.View::onShoppingCartClicked)
                .map { OpenShoppingCart },
            intent(GoFavoritesScreen.View::onToMuchProductsDialogDismissed)
                .map { ToMuchProductsDialogDismissed },
            intent(GoFavoritesScreen.View::onGoToSparOnline)
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, cart ->
                    GoToSparOnline(cart.items.orEmpty())
                },
            intent(GoFavoritesScreen.View::onIncorrectAddressDialogDismiss)
                .map { IncorrectAddressDialogDismiss },
            intent(GoFavoritesScreen.View::onSpecifyAddressDialogDismiss)
                .map { SpecifyAddressDialogDismiss },
            intent(GoFavoritesScreen.View::onChangeAddressClicked)
                .map { ChangeAddress },
            intent(GoFavoritesScreen.View::onMyAddressesClicked)
                .map { MyAddressesClicked },
            intent(GoFavoritesScreen.View::onAddressSelected)
                .map(::AddressSelected),
            intent(GoFavoritesScreen.View::onPickAddressDialogButton)
                .map { PickAddressDialogButton },
            intent(GoFavoritesScreen.View::onPickAddressBackButton)
                .map { PickAddressBackButton },
            intent(GoFavoritesScreen.View::onPickAddressDialogDismissed)
                .map { PickAddressDialogDismissed },
            intent(GoFavoritesScreen.View::onAddressSearchInput)
                .map(::AddressSearchInput),
            intent(GoFavoritesScreen.View::onAddressSearchItemSelected)
                .map(::AddressSearchItemSelected),
            intent(GoFavoritesScreen.View::onAddressSearchDialogDismissed)
                .map { AddressSearchDialogDismissed },
            intent(GoFavoritesScreen.View::onBackClicked)
                .map { Back }
        )
    }

    /**
     * The function in the returned pair, when present, is the command run after the new state is
     * set, and it may yield a further action.
     */
    override fun reduceViewState(
        previousState: GoFavoritesScreen.ViewState,
        action: ScreenAction
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

    /**
     * The error texts are read from dynamic resources once, here, and every later state carries
     * them on through copy.
     */
    override fun createInitialState(): GoFavoritesScreen.ViewState {
        val errorItem = GoFavoritesScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
            errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
        )
        // isInitialLoading starts true, so the first list state replaces the whole list.
        return GoFavoritesScreen.ViewState(
            isInitialLoading = true,
            isPageLoaded = false,
            isContent = true,
            error = GoFavoritesScreen.ErrorState.EMPTY,
            newsError = null,
            shoppingCartState = GoFavoritesScreen.ShoppingCartState.EMPTY,
            pageState = null,
            productListUiState = null,
            snackbarMessage = null,
            incorrectAddress = null,
            errorItem = errorItem
        )
    }

    /* LIST */

    override fun processProductListState(
        previousState: GoFavoritesScreen.ViewState,
        action: ProductListState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // While the first load is pending, or whenever the model reports loading again, the whole
        // list is replaced; otherwise only new content is applied.
        val nextAction = if (previousState.isInitialLoading || action.state.isLoading) {
            // Example: a refresh sets isInitialLoading, so the next emission comes here even when
            // it already has content, and the whole list is reset.
            ProductListInitial(action.state)
        } else {
            ProductListRange(action.state)
        }
        // The state is left unchanged in this pass; the chosen action applies the list state in
        // the next pass.
        return previousState to actionCommand(nextAction)
    }

    override fun processProductListInitial(
        previousState: GoFavoritesScreen.ViewState,
        action: ProductListInitial
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val content = action.state.content
        // Loading clears the list, page state and error. Content takes the response's pageable,
        // marked LOADED, and its list. In every other case, an error or content flagged without
        // data, the screen switches to the error view with the given text, or the unknown-error
        // string. The old list stays in the state in that case.
        val nextState = when {
            action.state.isLoading -> previousState.copy(
                isInitialLoading = true,
                isContent = true,
                error = GoFavoritesScreen.ErrorState.EMPTY,
                pageState = null,
                productListUiState = null
            )
            action.state.isContent && content != null -> previousState.copy(
                isInitialLoading = false,
                isPageLoaded = true,
                isContent = true,
                error = GoFavoritesScreen.ErrorState.EMPTY,
                pageState = PagedListState(content.pagedProductListUi.pageable, PageStatus.LOADED),
                productListUiState = content.pagedProductListUi
            )
            else -> previousState.copy(
                isInitialLoading = false,
                isContent = false,
                error = GoFavoritesScreen.ErrorState(
                    true,
                    action.state.error ?: resourceReader.getString(R.string.unknown_error)
                )
            )
        }
        return nextState to null
    }

    override fun processProductListRange(
        previousState: GoFavoritesScreen.ViewState,
        action: ProductListRange
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val content = action.state.content
        // Loading and error states leave the shown list as it is; page errors arrive through
        // NextPageLoadingState.
        val nextState = if (action.state.isContent && content != null) {
            // The new content replaces the list as a whole rather than being appended, and
            // pageState follows its pageable.
            previousState.copy(
                isPageLoaded = true,
                pageState = PagedListState(content.pagedProductListUi.pageable, PageStatus.LOADED),
                productListUiState = content.pagedProductListUi
            )
        } else {
            previousState
        }
        return nextState to null
    }

    override fun processNextPageLoadingState(
        previousState: GoFavoritesScreen.ViewState,
        action: NextPageLoadingState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val state = action.state
        // Only pageStatus changes, and while no page has loaded pageState stays null. The last
        // branch, reached on content or an idle state, also sets isPageLoaded again after
        // processLoadPage cleared it.
        val nextState = when {
            state.isLoading -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.PROGRESS)
            )
            state.isError -> previousState.copy(
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.ERROR)
            )
            else -> previousState.copy(
                isPageLoaded = true,
                pageState = previousState.pageState?.copy(pageStatus = PageStatus.LOADED)
            )
        }
        return nextState to null
    }

    override fun processLoadPage(
        previousState: GoFavoritesScreen.ViewState,
        action: LoadPage
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // A page is requested only beyond the loaded one, while more pages exist and none loads.
        return if (previousState.pageState.isNextPageValid(action.pageNumber)) {
            // isPageLoaded stays false until NextPageLoadingState or new list content sets it
            // again. The model call runs as a command, outside the reducer.
            previousState.copy(isPageLoaded = false) to command({ favoritesModel.loadPageByNumber(action.pageNumber) })
        } else {
            previousState to null
        }
    }

    override fun processLastPageRetryClicked(
        previousState: GoFavoritesScreen.ViewState,
        action: LastPageRetryClicked
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The page after the last loaded one is asked for again; without a loaded page there is
        // nothing to retry.
        val retryCommand = previousState.pageState?.pageable?.let { pageable ->
            command<ScreenAction>({ favoritesModel.loadPageByNumber(pageable.pageNumber + 1) })
        }
        // Example: a loaded pageable with pageNumber 2 asks for page 3. The view state is not
        // changed here.
        return previousState to retryCommand
    }

    override fun processRefresh(
        previousState: GoFavoritesScreen.ViewState,
        action: Refresh
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // isInitialLoading true sends the next list state down the Initial path, which replaces
        // the whole list. Until that state arrives, the old list stays in the state.
        val nextState = previousState.copy(isInitialLoading = true, isPageLoaded = false)
        return nextState to command({
            favoritesModel.refresh()
            shoppingCartModel.refreshMyShoppingCart()
        })
    }

    override fun processProductFavoriteButton(
        previousState: GoFavoritesScreen.ViewState,
        action: ProductFavoriteButton
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The flag is flipped in the list at once; SetFavoriteState later applies the answer.
        val isFavorite = !action.product.isFavorite
        val nextState = previousState.copy(
            productListUiState = changeFavoriteProduct(previousState.productListUiState, action.product.id, isFavorite)
        )
        return nextState to command({ favoritesModel.setFavorite(action.product.id, isFavorite) })
    }

    override fun processSetFavoriteState(
        previousState: GoFavoritesScreen.ViewState,
        action: SetFavoriteState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        var nextState = previousState
        // The content is destructured into product id and flag and written into the list, so the
        // model's answer overrides the flag flipped by processProductFavoriteButton. An error is
        // shown once through Oneshot. The content and the error branches can both apply to the
        // same state.
        action.state.content?.let { (productId, isFavorite) ->
            nextState = nextState.copy(
                productListUiState = changeFavoriteProduct(nextState.productListUiState, productId, isFavorite)
            )
        }
        if (action.state.isError) {
            nextState = nextState.copy(newsError = action.state.error?.let(::Oneshot))
        }
        return nextState to null
    }

    /* CART */

    override fun processShoppingCartUpdated(
        previousState: GoFavoritesScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val shoppingCart = action.shoppingCart
        // The shown total is the total minus the discount, a missing amount counting as zero.
        val totalPrice = (shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO) -
            (shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO)
        // Weight counts as 0 when the cart has no items. Example: weightLimit 12.5 with weight
        // 12.5 counts as overloaded, and the message names 12, because only the text truncates the
        // limit. Without a limit, a weight of 14.9 gives no message.
        val deliveryWeight = shoppingCart.items?.calculateWeight() ?: 0f
        // 15 kg is the limit when the cart names none; reaching it counts as overloaded.
        val maxDeliveryWeightInKg = shoppingCart.weightLimit?.toFloat() ?: 15f
        val overloadMessage = if (deliveryWeight >= maxDeliveryWeightInKg) {
            SingleEvent(resourceReader.getString(R.string.go_overload_message, shoppingCart.weightLimit?.toInt() ?: 15))
        } else {
            null
        }
        // While the model does not allow the overload message, the previous snackbarMessage is
        // kept, so a cart update never clears a pending message.
        val nextState = previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(
                totalPrice = moneyFormatterNoFraction.format(totalPrice)
            ),
            snackbarMessage = if (action.shouldShowOverload) overloadMessage else previousState.snackbarMessage
        )
        // The overload message is shown once per overload, not on every overloaded cart update.
        return nextState to command({ shoppingCartModel.shouldShowOverload(overloadMessage == null) })
    }

    override fun processShoppingCartLiveUpdated(
        previousState: GoFavoritesScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The live cart is handed straight back to the model, and the view state is left
        // unchanged.
        return previousState to command({ shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart) })
    }

    override fun processShoppingCartLoadingState(
        previousState: GoFavoritesScreen.ViewState,
        action: ShoppingCartLoadingState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the total's placeholder follows this stream, so an error here just hides it without
        // any message.
        val nextState = previousState.copy(
            shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = action.lce.isLoading)
        )
        return nextState to null
    }

    override fun processShoppingCartItemsUpdateState(
        previousState: GoFavoritesScreen.ViewState,
        action: ShoppingCartItemsUpdateState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val lce = action.lce
        val error = lce.error
        // Loading shows the placeholder. An error hides it and shows its text once through
        // Oneshot. Any other state just hides it.
        val nextState = when {
            lce.isLoading -> previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = true)
            )
            error != null -> previousState.copy(
                newsError = Oneshot(error),
                shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false)
            )
            else -> previousState.copy(
                shoppingCartState = previousState.shoppingCartState.copy(showPlaceholder = false)
            )
        }
        return nextState to null
    }

    override fun processSyncProducts(
        previousState: GoFavoritesScreen.ViewState,
        action: SyncProducts
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // This arrives from the debounced needUpdateCartItems stream, at most once per 1.5 s quiet
        // period, and the model does the sync.
        return previousState to command({ shoppingCartModel.syncProducts() })
    }

    override fun processProductIncrementEvent(
        previousState: GoFavoritesScreen.ViewState,
        action: ProductIncrementEvent
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val cart = action.cart
        // A null address, a null full address and a blank one all count as no address.
        val hasAddress = !cart.shippingAddress?.fullAddress.isNullOrBlank()
        // 50 products is the limit when the cart names none. The limit counts cart entries, so a
        // product already in the cart can still be incremented.
        val productsLimit = cart.productsLimit?.toInt() ?: 50
        // Example: with a limit of 50 and 50 entries, a product not yet in the cart is blocked,
        // while product 7 passes when an entry has productId 7. With items null, the size counts
        // as 0, and the != false check treats the missing list as not holding the product.
        val isLimitReached = (cart.items?.size ?: 0) >= productsLimit &&
            cart.items?.none { it.productId == action.product.id } != false
        // Only the first check that applies takes effect: no address, then no delivery to the
        // address, then the products limit.
        return when {
            !hasAddress -> previousState.copy(
                specifyAddressDialogText = resourceReader.getString(
                    R.string.spar_go_delivery_availability,
                    marketPlaceConfig.sparGoShopName
                )
            ) to null
            // The dialog shows the short address, or an empty string when the cart's address has
            // none.
            !cart.deliveryAvailable -> previousState.copy(
                incorrectAddress = cart.shippingAddress?.shortAddress ?: ""
            ) to null
            // skuOverspending holds the limit for the dialog text; the dialog's dismissal and the
            // online-store action both clear it.
            isLimitReached -> previousState.copy(skuOverspending = productsLimit) to null
            else -> previousState to command({ shoppingCartModel.incrementProductQuantity(action.product) })
        }
    }

    override fun processProductDecrementEvent(
        previousState: GoFavoritesScreen.ViewState,
        action: ProductDecrementEvent
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Decrements go to the model without the address, delivery or limit checks that increments
        // pass.
        return previousState to command({ shoppingCartModel.decrementProductQuantity(action.product) })
    }

    /* NAVIGATION */

    override fun processProductItemSelectedEvent(
        previousState: GoFavoritesScreen.ViewState,
        action: ProductItemSelectedEvent
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // router.push is evaluated as the argument of command, not inside a lambda as the model
        // calls are, so command receives its result. The route is scoped to this screen's
        // SCREEN_SCOPE.
        return previousState to command(
            router.push(SparRoute.GoProductCard(action.product), RouteContext(GoFavoritesScreen.SCREEN_SCOPE))
        )
    }

    override fun processOpenShoppingCart(
        previousState: GoFavoritesScreen.ViewState,
        action: OpenShoppingCart
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(router.push(SparRoute.GoShoppingCart()))
    }

    override fun processBack(
        previousState: GoFavoritesScreen.ViewState,
        action: Back
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(router.pop())
    }

    override fun processGoToSparOnline(
        previousState: GoFavoritesScreen.ViewState,
        action: GoToSparOnline
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Both dialogs are closed before the cart items are offered to the online store.
        val nextState = previousState.copy(skuOverspending = null, incorrectAddress = null)
        // The route gets null as its first argument and the cart items taken in createIntents, an
        // empty list when the cart had none.
        return nextState to command(router.push(SparRoute.SharedCart(null, action.items)))
    }

    override fun processToMuchProductsDialogDismissed(
        previousState: GoFavoritesScreen.ViewState,
        action: ToMuchProductsDialogDismissed
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // This dismissal and the two after it each clear only the state field behind their own
        // dialog.
        return previousState.copy(skuOverspending = null) to null
    }

    override fun processIncorrectAddressDialogDismiss(
        previousState: GoFavoritesScreen.ViewState,
        action: IncorrectAddressDialogDismiss
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(incorrectAddress = null) to null
    }

    override fun processSpecifyAddressDialogDismiss(
        previousState: GoFavoritesScreen.ViewState,
        action: SpecifyAddressDialogDismiss
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(specifyAddressDialogText = null) to null
    }

    /* ADDRESS */

    override fun processChangeAddress(
        previousState: GoFavoritesScreen.ViewState,
        action: ChangeAddress
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Any address dialog gives way to an empty address search.
        val searchState = AddressSearchState.EMPTY.copy(
            messageState = MessageState.Empty(resourceReader.getString(R.string.start_address_search))
        )
        val nextState = previousState.copy(
            specifyAddressDialogText = null,
            incorrectAddress = null,
            addressSearchState = searchState
        )
        return nextState to null
    }

    override fun processMyAddressesClicked(
        previousState: GoFavoritesScreen.ViewState,
        action: MyAddressesClicked
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // This only asks the model. What shippingAddresses then emits arrives as
        // ShippingAddresses, or as ShippingAddressesState on error.
        return previousState to command({ sparGoCatalogModel.fetchShippingAddresses() })
    }

    override fun processShippingAddresses(
        previousState: GoFavoritesScreen.ViewState,
        action: ShippingAddresses
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // A non-empty list replaces the address search with the saved-address picker.
        val nextState = if (action.addresses.isNotEmpty()) {
            previousState.copy(addresses = action.addresses, addressSearchState = null)
        } else {
            // An empty list leaves whatever dialog is open and shows a one-time message instead.
            previousState.copy(snackbarMessage = SingleEvent(resourceReader.getString(R.string.go_no_saved_addresses)))
        }
        return nextState to null
    }

    override fun processShippingAddressesState(
        previousState: GoFavoritesScreen.ViewState,
        action: ShippingAddressesState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val error = action.state.error
        // The stream is filtered with isError before it gets here. An error without text changes
        // nothing.
        val nextState = if (action.state.isError && error != null) {
            previousState.copy(snackbarMessage = SingleEvent(error))
        } else {
            previousState
        }
        return nextState to null
    }

    override fun processAddressSelected(
        previousState: GoFavoritesScreen.ViewState,
        action: AddressSelected
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the chosen address stays marked in the open picker.
        val addresses = previousState.addresses?.map {
            // The match compares fullAddress text, the same way createIntents matches against the
            // cart's address. A closed picker, null addresses, stays null.
            it.copy(isSelected = it.fullAddress == action.address.fullAddress)
        }
        return previousState.copy(addresses = addresses) to null
    }

    override fun processPickAddressDialogButton(
        previousState: GoFavoritesScreen.ViewState,
        action: PickAddressDialogButton
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // The picker closes only with a selected address, which becomes the cart's address.
        val selectedAddress: ShippingAddressUi? = previousState.addresses?.find { it.isSelected }
        return if (selectedAddress != null) {
            // Clearing addresses closes the picker. The model's outcome comes back through
            // changeShippingAddressState into processShippingAddressUpdatedState.
            previousState.copy(addresses = null) to command({
                sparGoCatalogModel.changeShippingAddress(selectedAddress.toDomain())
            })
        } else {
            previousState.copy(
                snackbarMessage = SingleEvent(resourceReader.getString(R.string.go_no_address_selected))
            ) to null
        }
    }

    override fun processPickAddressBackButton(
        previousState: GoFavoritesScreen.ViewState,
        action: PickAddressBackButton
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // Leaving the saved-address list goes back to an empty address search.
        val searchState = AddressSearchState.EMPTY.copy(
            messageState = MessageState.Empty(resourceReader.getString(R.string.start_search))
        )
        // Clearing addresses and setting a search state swaps the picker for the search in a
        // single state.
        return previousState.copy(addresses = null, addressSearchState = searchState) to null
    }

    override fun processPickAddressDialogDismissed(
        previousState: GoFavoritesScreen.ViewState,
        action: PickAddressDialogDismissed
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(addresses = null) to null
    }

    override fun processAddressSearchInput(
        previousState: GoFavoritesScreen.ViewState,
        action: AddressSearchInput
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        // With no search open, the null search state stays null and the query is not stored, but
        // the suggest request is still sent.
        val nextState = previousState.copy(
            addressSearchState = previousState.addressSearchState?.copy(query = action.input)
        )
        return nextState to command({ addressSuggestModel.updateAddressSuggests(action.input) })
    }

    override fun processAddressSuggestUpdatedState(
        previousState: GoFavoritesScreen.ViewState,
        action: AddressSuggestUpdatedState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val suggests = action.suggests
        val content = suggests.content
        // Content rebuilds the search state around the kept query with the selection dropped, so
        // the cursor position set by a suggestion pick applies only once. Example: zero
        // suggestions give NothingFound, and three give Success with no message. Loading leaves
        // the state unchanged, and so does content while no search is open.
        val nextState = when {
            suggests.isContent && content != null -> previousState.copy(
                addressSearchState = previousState.addressSearchState?.let { searchState ->
                    AddressSearchState(
                        query = searchState.query,
                        selection = null,
                        addresses = content.suggests,
                        messageState = if (content.suggests.isEmpty()) {
                            MessageState.NothingFound(resourceReader.getString(R.string.nothing_found))
                        } else {
                            MessageState.Success(null)
                        }
                    )
                }
            )
            // With no search dialog open the error is not shown.
            suggests.isError -> previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(
                    messageState = MessageState.Error(suggests.error)
                )
            )
            else -> previousState
        }
        return nextState to null
    }

    override fun processAddressSearchItemSelected(
        previousState: GoFavoritesScreen.ViewState,
        action: AddressSearchItemSelected
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val details = action.addressSuggestDetails
        // Without a house number the dialog stays open with the suggestion as the new query and
        // the cursor at its end; with one, the dialog closes and the address goes to the cart.
        return if (details.house.isNullOrBlank()) {
            // A missing full address becomes an empty query with the cursor at 0.
            val fullAddress = details.fullAddress ?: ""
            previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(
                    query = fullAddress,
                    selection = fullAddress.length
                )
            ) to null
        } else {
            // The suggestion is converted to the cart's address; the cart reloads once
            // processShippingAddressUpdatedState sees content.
            previousState.copy(addressSearchState = null) to command({
                sparGoCatalogModel.changeShippingAddress(details.toShippingAddress())
            })
        }
    }

    override fun processAddressSearchDialogDismissed(
        previousState: GoFavoritesScreen.ViewState,
        action: AddressSearchDialogDismissed
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(addressSearchState = null) to null
    }

    override fun processShippingAddressUpdatedState(
        previousState: GoFavoritesScreen.ViewState,
        action: ShippingAddressUpdatedState
    ): Pair<GoFavoritesScreen.ViewState, (() -> ScreenAction?)?> {
        val error = action.state.error
        return when {
            // A new address changes prices and availability, so the cart is loaded again.
            action.state.isContent -> previousState to command({ shoppingCartModel.refreshMyShoppingCart() })
            // The failure text is shown once. A state that is neither content nor carries an
            // error, such as loading, changes nothing.
            error != null -> previousState.copy(snackbarMessage = SingleEvent(error)) to null
            else -> previousState to null
        }
    }
}
