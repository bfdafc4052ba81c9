/*
 * Turns the cart, service, express delivery, coupon, share and address streams of the models,
 * together with every user event from the View, into ScreenAction objects. reduceViewState hands
 * each action to ActionsReducer, built with this presenter as its receiver, and the process
 * methods overridden here each return the next state and an optional lambda that calls the models
 * or router and may yield a follow-up action. Carts enter through ShoppingCartUpdated and
 * applyCartToViewState, which the error and loading flags set by ShoppingCartLoadingUpdated,
 * Reload and Refresh can hold back. Express delivery results feed back into the cart stream
 * through expressDeliveryRelay, and shouldCheckExpresDelivery decides when a new check is started.
 */
package go.shoppingcart

import com.jakewharton.rxrelay2.BehaviorRelay
import common.entities.ShippingAddressUi
import common.entities.toDomain
import common.entities.toUi
import go.common.CartInfoState
import go.shoppingcart.list.GoCartItemToProductTransformer
import go.shoppingcart.list.itemview.CouponStateUi
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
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
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.calculateWeight
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShippingAddress
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.domain.shop.ixvaren.AddressSuggestModel
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.common.SearchBottomSheetDialog.MessageState
import ru.ralvodex.dallavik.ui.core.common.entities.AddressSearchState
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer

/**
 * The Go cart: products with their quantities, coupon, totals and the checks that run before an
 * order can be created (address, delivery to it, products limit, express delivery, minimal sum).
 */
class GoShoppingCartPresenter @Inject constructor(
    private val router: Router<SparRoute, RouteContext>,
    val shoppingCartModel: ShoppingCartModel,
    val goCatalogModel: SparGoCatalogModel,
    val dynamicLinksCreater: DynamicLinksCreater,
    val resourceReader: ResourceReader,
    val dynamicResourceReader: DynamicResourceReader,
    private val analyticsService: AnalyticsService,
    val addressSuggestModel: AddressSuggestModel,
    private val goCartItemToProductTransformer: GoCartItemToProductTransformer,
    private val moneyToTextTransformer: MoneyToTextTransformer,
    private val cartItemToUnavailableProductTransformer: CartItemToUnavailableProductTransformer,
    val marketPlaceConfig: MarketPlaceConfig,
    private val params: GoShoppingCartScreen.Params,
    schedulers: AppSchedulers
) : BaseDispatchingMviPresenter<GoShoppingCartScreen.View, GoShoppingCartScreen.ViewState, ScreenAction>(schedulers),
    ActionReceiver {

    /**
     * The last express delivery check; it is combined with every cart so that checkout can be
     * blocked while express delivery is not possible.
     */
    val expressDeliveryRelay: BehaviorRelay<LceStateGeneric<Unit, Throwable>> =
        BehaviorRelay.createDefault(LceStateGeneric.Content(Unit))

    /**
     * Built once per presenter; reduce hands each action to this presenter's process method for
     * that action's type.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Model streams come first in the list, followed by one intent per View stream. Every intent
     * joined withLatestFrom(myShoppingCart), namely coupon input, checkout and moving to the
     * online shop, is dropped if the cart has not emitted yet.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // The service check emits only its results; until the first one the service counts as
        // available.
        val serviceAvailable = goCatalogModel.serviceAvailable
            .filter { !it.isLoading }
            .map { !it.isError }
            .startWith(true)

        // combineLatest waits until all three sources have emitted once; the relay starts with
        // Content(Unit) and serviceAvailable starts with true, so the first cart alone yields
        // ShoppingCartUpdated. Afterwards, a new express result or service result re-emits the
        // last cart, so checkout availability is recomputed without a new cart.
        val shoppingCart = Observables
            .combineLatest(shoppingCartModel.myShoppingCart, serviceAvailable, expressDeliveryRelay) { cart, available, express ->
                ShoppingCartUpdated(cart, available, express)
            }
            .withBootstrap {
                shoppingCartModel.refreshMyShoppingCart()
                goCatalogModel.checkService()
                shoppingCartModel.setScreenEvent("cart")
            }

        // Sharing first asks the model for a shared cart id, then turns it into a link.
        val shareCartLinkCreated = shoppingCartModel.shareMyCartState
            .filter { it.isContent && it.content != null }
            .flatMap { state ->
                dynamicLinksCreater.cartLink(
                    state.content!!,
                    resourceReader.getString(R.string.share_cart_go_title, marketPlaceConfig.sparGoShopName),
                    resourceReader.getString(R.string.share_cart_description),
                    "https://shop.example/upload/friends_club.png",
                    "go/sharecarts/"
                )
            }
            .map(::ShareCartLinkCreated)

        // unavailableProductsDeleted feeds two actions: its loading and error parts become
        // ContentLoadingState, and its content becomes UnavailableProductsDelete with the latest
        // service and express values. shareMyCartState reaches ShareCartState only in its
        // non-content states, because content goes to link creation. Only service errors become
        // ServiceUnavailableState, and express delivery states reach the reducer only once they
        // have finished loading.
        return listOf(
            shoppingCart,
            shoppingCartModel.shoppingCartLoadingState
                .map { ShoppingCartLoadingUpdated(it.toLceStateUi(resourceReader)) },
            shoppingCartModel.myShoppingCartLive
                .map(::ShoppingCartLiveUpdated),
            shoppingCartModel.contentLoadingState
                .map { ContentLoadingState(it.toLceStateUi(resourceReader)) },
            shoppingCartModel.unavailableProductsDeleted
                .map { state -> ContentLoadingState(LceStateGeneric(state.isLoading, Unit, state.error).toLceStateUi(resourceReader)) },
            shoppingCartModel.unavailableProductsDeleted
                .filter { it.isContent && it.content != null }
                .withLatestFrom(serviceAvailable, expressDeliveryRelay) { state, available, express ->
                    UnavailableProductsDelete(state.content!!, available, express)
                },
            // A burst of quantity changes is sent to the server once, 1.5 s after the last one.
            shoppingCartModel.needUpdateCartItems
                .filter { it }
                .debounce(1500, TimeUnit.MILLISECONDS)
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, cart -> SyncProducts(cart) },
            shoppingCartModel.couponState
                .map { CouponState(it.state.toLceStateUi(resourceReader), it.operation) },
            shoppingCartModel.needRemoveCartItem
                .map(::DeleteProductWithConfirm),
            shoppingCartModel.shareMyCartState
                .filter { !it.isContent }
                .map { ShareCartState(it.toLceStateUi(resourceReader)) },
            shareCartLinkCreated,
            goCatalogModel.serviceAvailable
                .filter { it.isError }
                .map(::ServiceUnavailableState),
            goCatalogModel.expressDeliveryState
                .filter { !it.isLoading }
                .map(::ExpressDeliveryState),
            addressSuggestModel.addressSuggests
                .map { AddressSuggestUpdatedState(it.toLceStateUi(resourceReader)) },
            goCatalogModel.shippingAddresses
                .filter { it.isError }
                .map { ShippingAddressesState(it.toLceStateUi(resourceReader)) },
            goCatalogModel.changeShippingAddressState
                .map { ShippingAddressUpdatedState(it.toLceStateUi(resourceReader)) },
            goCatalogModel.shippingAddresses
                .contentOnly()
                .withLatestFrom(shoppingCartModel.myShoppingCart) { addresses, cart ->
                    // The cart's current address is shown as the selected one.
                    ShippingAddresses(
                        addresses.map { address ->
                            address.toUi().copy(isSelected = address.fullAddress == cart.shippingAddress?.fullAddress)
                        }
                    )
                },

            intent { it.onReloadClicked }.map { Reload },
            intent { it.onPullToRefreshClicked }.map { Refresh },
            intent { it.onClearClicked }.map { ClearMyCart },
            intent { it.onClearShoppingCartAccept }.map { ClearShoppingCartAccept },
            intent { it.onClearShoppingCartDismissed }.map { ClearShoppingCartDismissed },
            intent { it.onProductDeleted }.map(::DeleteProduct),
            intent { it.onDeleteProductDialogAccept }.map { DeleteProductAccept },
            intent { it.onDeleteProductDialogDismissed }.map { DeleteProductDismissed },
            intent { it.onProductQuantityIncremented }.map(::IncrementProductQuantity),
            intent { it.onProductQuantityDecremented }.map(::DecrementProductQuantity),
            intent { it.onProductQuantityChanged }.map(::ChangeProductQuantity),
            intent { it.onProductUntilClicked }.map(::ChangeProductUntil),
            intent { it.onProductSwipeMenuStateChange }.map(::ProductSwipeMenuStateChange),
            intent { it.onCouponInput }
                .withLatestFrom(shoppingCartModel.myShoppingCart) { coupon, cart ->
                    CouponInput(coupon, cart.coupons?.firstOrNull()?.code)
                },
            intent { it.onCouponButtonClicked }.map(::CouponButtonClicked),
            intent { it.onCouponDeleteAccept }.map { CouponDeleteAccept },
            intent { it.onCouponDeleteDismissed }.map { CouponDeleteDismissed },
            intent { it.onUnavailableProductsDeleted }.map { UnavailableProductsNeedDelete },
            intent { it.onUnavailableProductsDismissed }.map { UnavailableProductsDismissed },
            intent { it.onShareClicked }.map { ShareClicked },
            intent { it.onCheckoutClicked }
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, cart -> Checkout(cart) },
            intent { it.onGoToCatolog }.map { GoToCatolog },
            intent { it.onGoToSparOnline }
                .withLatestFrom(shoppingCartModel.myShoppingCart) { _, cart -> GoToSparOnline(cart.items.orEmpty()) },
            intent { it.onToMuchProductsDialogDismissed }.map { ToMuchProductsDialogDismissed },
            intent { it.onIncorrectAddressDialogDismiss }.map { IncorrectAddressDialogDismissed },
            intent { it.onClearanceNotAvailableDialogDismiss }.map { ClearanceNotAvailableDialogDismissed },
            intent { it.onChangeAddressClicked }.map { ChangeAddress },
            intent { it.onAddressChangeIntentButtonClicked }.map { AddressChangeIntentButtonClicked },
            intent { it.onChangeAddressWarningDialogDismissed }.map { ChangeAddressWarningDialogDismissed },
            intent { it.onMyAddressesClicked }.map { MyAddressesClicked },
            intent { it.onAddressSelected }.map(::AddressSelected),
            intent { it.onPickAddressDialogButton }.map { PickAddressDialogButton },
            intent { it.onPickAddressBackButton }.map { PickAddressBackButton },
            intent { it.onPickAddressDialogDismissed }.map { PickAddressDialogDismissed },
            intent { it.onAddressSearchInput }.map(::AddressSearchInput),
            intent { it.onAddressSearchItemSelected }.map(::AddressSearchItemSelected),
            intent { it.onAddressSearchDialogDismissed }.map { AddressSearchDialogDismissed }
        )
    }

    /**
     * The second half of the pair is the command lambda: null means no side effect, and a returned
     * action is dispatched again.
     */
    override fun reduceViewState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ScreenAction
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

    /**
     * The screen starts as loading; the cart is applied once the loading stream has reported.
     */
    override fun createInitialState(): GoShoppingCartScreen.ViewState = GoShoppingCartScreen.ViewState(
        productsCount = null,
        isEmpty = false,
        isLoading = true,
        isContent = false,
        error = EMPTY_ERROR_STATE,
        isRefreshing = false,
        canCleaned = false,
        cartState = null,
        checkoutState = CheckoutState.Undefined,
        isClearShoppingCartDialogVisible = false,
        isDeleteProductDialogVisible = false,
        isDeleteCouponDialogVisible = false,
        isShareButtonVisible = false,
        isContentLoading = false,
        snackbarMessage = null,
        isUnavailableProductsDialogVisible = false,
        unavailableProducts = emptyList(),
        unavailableProductsDialogProgress = false,
        shareCartLinkState = null,
        isOverlayVisible = false,
        addressState = GoShoppingCartScreen.AddressState(
            isLoading = true,
            address = "",
            title = resourceReader.getString(R.string.go_shopping_cart_address_title)
        ),
        clearanceNotAvailableDialogState = null,
        incorrectAddress = null,
        overloadList = params.overloadList,
        errorItem = GoShoppingCartScreen.ErrorItem(
            errorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_TITLE),
            errorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_DESCRIPTION),
            errorButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.MAIN_SCREEN_BASE_ERROR_BUTTON)
        )
    )

    /* CART */

    private fun formatMoney(amount: BigDecimal, cart: ShoppingCart): String =
        moneyToTextTransformer.format(amount, cart.currency)

    /**
     * Puts the cart into the state. Cart updates are ignored while an error is shown or the cart
     * is loading from scratch, as in the online shop's cart.
     */
    private fun applyCartToViewState(
        cart: ShoppingCart,
        serviceAvailable: Boolean,
        expressDeliveryState: LceStateGeneric<Unit, Throwable>,
        state: GoShoppingCartScreen.ViewState
    ): GoShoppingCartScreen.ViewState {
        // Because the first state has isLoading set, a cart that arrives before the loading stream
        // reports content is dropped, not queued; it shows only when ShoppingCartUpdated fires
        // again.
        if (state.error != EMPTY_ERROR_STATE || state.isLoading) return state

        // A null item list is treated as an empty cart.
        val items = cart.items.orEmpty()
        val hasItems = items.isNotEmpty()
        // The overload list is passed along so the transformer can mark products that appear in
        // it.
        val products = items.map { goCartItemToProductTransformer(it, cart.currency, state.overloadList) }

        // Any missing price counts as zero, so a cart without a shipping price still adds up.
        val total = cart.totalPrice?.amount ?: BigDecimal.ZERO
        val discount = cart.discountTotalPrice?.amount ?: BigDecimal.ZERO
        val shipping = cart.shippingPrice?.amount ?: BigDecimal.ZERO
        val assembly = cart.assemblyPrice?.amount ?: BigDecimal.ZERO
        // What the customer pays: the goods minus the discount plus delivery and assembly.
        val toPay = total - discount + shipping + assembly
        // For example, a total of 1000 with a 150 discount, 99 shipping and no assembly gives a
        // price to pay of 949 and a discount text of a minus sign followed by the formatted 150; a
        // zero discount gets no minus sign. productsCount counts cart lines, not units.
        val cartInfoState = CartInfoState(
            productsCount = items.size.toString(),
            price = formatMoney(total, cart),
            deliveryPrice = formatMoney(shipping, cart),
            assemblyPrice = formatMoney(assembly, cart),
            totalDiscrount = (if (discount.signum() == 0) "" else "-") + formatMoney(discount, cart),
            totalPrice = formatMoney(toPay, cart),
            weight = items.calculateWeight()
        )

        // An applied coupon is shown as deletable; otherwise the text being typed is kept.
        val appliedCoupon = cart.coupons?.firstOrNull()?.code
        // Keeps whatever the coupon field showed before this cart, whether typed text, an error or
        // a pending request.
        val previousCoupon = state.cartState?.couponState
        val couponState = when {
            // An applied coupon always wins and is shown in the Delete state with its code as the
            // value.
            appliedCoupon != null -> GoShoppingCartScreen.CouponState(CouponStateUi.Delete, null, appliedCoupon)
            // A previous Delete state is not kept, so a coupon removed from the cart resets the
            // field to its default.
            previousCoupon != null && previousCoupon.state != CouponStateUi.Delete -> previousCoupon
            else -> GoShoppingCartScreen.CouponState()
        }

        // Checkout is possible when the goods minus the discount reach the minimal sum, the Go
        // service works and express delivery to the address is possible.
        val checkoutState = if (!hasItems) {
            // An empty cart is Empty and never Available, so the checkout button hides.
            CheckoutState.Empty
        } else {
            // BigDecimal is compared by value here, so scale does not matter. With a total of
            // 1000, a 150 discount and a minimal sum of 800, 850 reaches the minimum and checkout
            // is active if the service works and express delivery did not fail; with a minimal sum
            // of 900 it is inactive.
            val isCheckoutAvailable = total - discount >= cart.minTotalPrice.amount &&
                serviceAvailable && !expressDeliveryState.isError
            // The total to pay includes shipping and assembly, while the minimum check above uses
            // only goods minus discount.
            val totalText = formatMoney(toPay, cart)
            // Kept inside the state so the Inactive checkout snackbar can quote it.
            val minimalText = formatMoney(cart.minTotalPrice.amount, cart)
            if (isCheckoutAvailable) {
                CheckoutState.Available.Active(totalText, minimalText)
            } else {
                CheckoutState.Available.Inactive(totalText, minimalText)
            }
        }

        // Recomputed from every cart; processCheckout opens the unavailable products sheet while
        // this list is non-empty.
        val unavailableProducts = items
            .filter { !it.isAvailable }
            .map { cartItemToUnavailableProductTransformer(it, cart.currency) }

        // The overload notice from the screen that opened the cart is shown once.
        val overloadMessage = if (!params.overloadList.isNullOrEmpty() && !state.overloadMessageShown) {
            SingleEvent(
                listOf(
                    GoShoppingCartScreen.SnackbarMessage(
                        isError = false,
                        message = resourceReader.getString(R.string.go_shopping_cart_overload_notification)
                    )
                )
            )
        } else {
            // Otherwise any pending snackbar is carried over, so a message set just before a cart
            // update is not lost.
            state.snackbarMessage
        }

        // Each applied cart closes the unavailable products sheet and turns off its progress; the
        // address falls back to a placeholder text when the cart has none, and
        // overloadMessageShown is set after the first applied cart.
        return state.copy(
            productsCount = items.size,
            isEmpty = !hasItems,
            isContent = hasItems,
            canCleaned = hasItems,
            isShareButtonVisible = hasItems,
            cartState = GoShoppingCartScreen.CartState(
                couponState = couponState,
                products = products,
                swipeMenuVisibleProductId = state.cartState?.swipeMenuVisibleProductId,
                cardInfoState = cartInfoState
            ),
            checkoutState = checkoutState,
            unavailableProducts = unavailableProducts,
            isUnavailableProductsDialogVisible = false,
            unavailableProductsDialogProgress = false,
            addressState = state.addressState.copy(
                isLoading = false,
                address = cart.shippingAddress?.fullAddress
                    ?: resourceReader.getString(R.string.go_shopping_cart_address_empty)
            ),
            snackbarMessage = overloadMessage,
            overloadMessageShown = true
        )
    }

    /**
     * Applies the cart and decides whether to start an express delivery check.
     */
    override fun processShoppingCartUpdated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShoppingCartUpdated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        var nextState = applyCartToViewState(
            action.shoppingCart,
            action.serviceAvailable,
            action.expressDeliveryState,
            previousState
        )
        // Express delivery is checked once for the first cart; later checks follow cart syncs and
        // address changes.
        val checkCommand = if (previousState.shouldCheckExpresDelivery) {
            // The flag is cleared in the same step, even when applyCartToViewState left the state
            // unchanged, so the next cart does not check again; Reload, Refresh and a successful
            // address change set it back.
            nextState = nextState.copy(shouldCheckExpresDelivery = false)
            command<ScreenAction>({ goCatalogModel.checkExpressDelivery() })
        } else {
            null
        }
        return nextState to checkCommand
    }

    override fun processShoppingCartLiveUpdated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShoppingCartLiveUpdated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Live updates leave the state as it is and are only handed back to the model, whose cart
        // stream then carries the changes.
        return previousState to command({ shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart) })
    }

    override fun processShoppingCartLoadingUpdated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShoppingCartLoadingUpdated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val lce = action.lce
        // For example, a pull-to-refresh load keeps isContent true and the checkout state, while a
        // first load shows the spinner, hides the content and sets checkout to Undefined.
        val nextState = when {
            // Pull-to-refresh keeps the content; a full load hides it.
            lce.isLoading -> previousState.copy(
                isLoading = !previousState.isRefreshing,
                isContent = previousState.isRefreshing,
                error = EMPTY_ERROR_STATE,
                checkoutState = if (previousState.isRefreshing) previousState.checkoutState else CheckoutState.Undefined,
                addressState = previousState.addressState.copy(isLoading = true)
            )
            // The error blocks later cart updates until Reload or Refresh clears it.
            lce.isError -> previousState.copy(
                productsCount = 0,
                isEmpty = false,
                isLoading = false,
                isContent = false,
                error = GoShoppingCartScreen.ErrorState(true, lce.error),
                isRefreshing = false,
                canCleaned = false,
                isShareButtonVisible = false,
                cartState = null,
                checkoutState = CheckoutState.Undefined,
                addressState = previousState.addressState.copy(isLoading = false)
            )
            // The cart itself arrives through ShoppingCartUpdated.
            else -> previousState.copy(isLoading = false, error = EMPTY_ERROR_STATE, isRefreshing = false)
        }
        return nextState to null
    }

    override fun processContentLoadingState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ContentLoadingState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // An error shows as a snackbar; without an error, any pending snackbar stays.
        val error = action.state.error
        // Dialog progress is shown only while the unavailable products sheet is visible.
        return previousState.copy(
            isContentLoading = action.state.isLoading,
            unavailableProductsDialogProgress = action.state.isLoading && previousState.isUnavailableProductsDialogVisible,
            snackbarMessage = error?.let { SingleEvent(listOf(GoShoppingCartScreen.SnackbarMessage(true, it))) }
                ?: previousState.snackbarMessage
        ) to null
    }

    override fun processServiceUnavailableState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ServiceUnavailableState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Uses the error's own message when it has one, and the generic unavailable text
        // otherwise.
        val message = action.state.error?.message ?: resourceReader.getString(R.string.go_shopping_cart_service_unavailable)
        return previousState.copy(
            snackbarMessage = SingleEvent(listOf(GoShoppingCartScreen.SnackbarMessage(true, message)))
        ) to null
    }

    override fun processExpressDeliveryState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ExpressDeliveryState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // When express delivery is not possible the customer is told so and offered the online
        // shop instead.
        val nextState = if (action.state.isError) {
            previousState.copy(
                clearanceNotAvailableDialogState = GoShoppingCartScreen.ClearanceNotAvailableDialogState(
                    title = resourceReader.getString(R.string.go_shopping_cart_clearance_not_available_title),
                    description = action.state.error?.message
                        ?: resourceReader.getString(R.string.go_shopping_cart_clearance_not_available_description),
                    positiveButton = resourceReader.getString(R.string.go_shopping_cart_clearance_not_available_ok),
                    negativeButton = resourceReader.getString(R.string.action_cancel)
                )
            )
        } else {
            previousState
        }
        // The relay is updated in the command after the state change; the new value re-triggers
        // the cart combination, so ShoppingCartUpdated recomputes whether checkout is active.
        return nextState to command({ expressDeliveryRelay.accept(action.state) })
    }

    override fun processRemoveFromOverloadList(
        previousState: GoShoppingCartScreen.ViewState,
        action: RemoveFromOverloadList
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The action carries a cart item id, while overload entries are kept by product id.
        val productId = previousState.cartState?.products?.find { it.id == action.id }?.productId
            ?: return previousState to null
        // A null overload list stays null; otherwise every entry for that product is removed.
        return previousState.copy(
            overloadList = previousState.overloadList?.filter { it.productId != productId }
        ) to null
    }

    override fun processReload(
        previousState: GoShoppingCartScreen.ViewState,
        action: Reload
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // A full reload: content hides, the error clears, and the next cart starts a new express
        // check.
        val nextState = previousState.copy(
            isLoading = true,
            isContent = false,
            error = EMPTY_ERROR_STATE,
            isRefreshing = false,
            canCleaned = false,
            shouldCheckExpresDelivery = true
        )
        // The same three calls as the bootstrap of the cart stream.
        return nextState to command({
            shoppingCartModel.refreshMyShoppingCart()
            goCatalogModel.checkService()
            shoppingCartModel.setScreenEvent("cart")
        })
    }

    override fun processRefresh(
        previousState: GoShoppingCartScreen.ViewState,
        action: Refresh
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Keeps the content visible with the refresh spinner and refreshes only the cart, not the
        // service.
        val nextState = previousState.copy(
            isLoading = false,
            error = EMPTY_ERROR_STATE,
            isRefreshing = true,
            shouldCheckExpresDelivery = true
        )
        return nextState to command({ shoppingCartModel.refreshMyShoppingCart() })
    }

    override fun processSyncProducts(
        previousState: GoShoppingCartScreen.ViewState,
        action: SyncProducts
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // An empty cart has no express delivery to check.
        return if (action.shoppingCart.items.isNullOrEmpty()) {
            // The sync runs from the debounced needUpdateCartItems stream with the latest cart.
            previousState to command({ shoppingCartModel.syncProducts() })
        } else {
            previousState to command({
                shoppingCartModel.syncProducts()
                // Runs after the sync so the express check sees the synced products.
                goCatalogModel.checkExpressDelivery()
            })
        }
    }

    /* PRODUCTS */

    override fun processIncrementProductQuantity(
        previousState: GoShoppingCartScreen.ViewState,
        action: IncrementProductQuantity
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Any edit of a product drops it from the overload list.
        return previousState to command(RemoveFromOverloadList(action.id)) { shoppingCartModel.incrementProductQuantity(action.id) }
    }

    /**
     * Same as increment: the model call runs, and RemoveFromOverloadList follows.
     */
    override fun processDecrementProductQuantity(
        previousState: GoShoppingCartScreen.ViewState,
        action: DecrementProductQuantity
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(RemoveFromOverloadList(action.id)) { shoppingCartModel.decrementProductQuantity(action.id) }
    }

    override fun processChangeProductQuantity(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeProductQuantity
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The id inside productQuantity is the one the overload list is filtered by.
        return previousState to command(RemoveFromOverloadList(action.productQuantity.id)) {
            shoppingCartModel.editProductQuantity(action.productQuantity)
        }
    }

    override fun processChangeProductUntil(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeProductUntil
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Same pattern as the quantity edits above.
        return previousState to command(RemoveFromOverloadList(action.id)) { shoppingCartModel.changeProductUntil(action.id) }
    }

    override fun processDeleteProduct(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProduct
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Logged with type swipe; the confirmation dialog path logs type decrease instead.
        analyticsService.sendEvent(Event.EVENT_SHOP_CART_DELETE_ITEM, mapOf("type" to "swipe"))
        // Deletes at once, without a confirmation dialog.
        return previousState to command({ shoppingCartModel.deleteProduct(action.id) })
    }

    override fun processDeleteProductWithConfirm(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProductWithConfirm
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The model decides when confirmation is needed; false hides the dialog.
        return previousState.copy(isDeleteProductDialogVisible = action.showConfirmDialog) to null
    }

    override fun processDeleteProductAccept(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProductAccept
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_SHOP_CART_DELETE_ITEM, mapOf("type" to "decrease"))
        // No id is passed here; acceptDeleteCartItem is called with no arguments.
        return previousState.copy(isDeleteProductDialogVisible = false) to command({ shoppingCartModel.acceptDeleteCartItem() })
    }

    override fun processDeleteProductDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: DeleteProductDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Declining tells the model to keep the item instead of only hiding the dialog.
        return previousState.copy(isDeleteProductDialogVisible = false) to command({ shoppingCartModel.declineDeleteCartItem() })
    }

    override fun processProductSwipeMenuStateChange(
        previousState: GoShoppingCartScreen.ViewState,
        action: ProductSwipeMenuStateChange
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Swipe events before any cart has been applied are ignored.
        val cartState = previousState.cartState ?: return previousState to null
        val openId = cartState.swipeMenuVisibleProductId
        // Only one swipe menu is open at a time: opening replaces the open one, closing the open
        // one clears it, and closing any other is ignored.
        return if (openId == action.state.id || action.state.isVisible) {
            // With item 5 open: (7, visible) opens 7; (5, hidden) clears it to null; (7, hidden)
            // is ignored because 7 is not the open one.
            val nextId = if (openId == action.state.id && !action.state.isVisible) null else action.state.id
            previousState.copy(cartState = cartState.copy(swipeMenuVisibleProductId = nextId)) to null
        } else {
            previousState to null
        }
    }

    override fun processClearMyCart(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearMyCart
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Only opens the confirmation dialog; nothing is cleared until ClearShoppingCartAccept.
        return previousState.copy(isClearShoppingCartDialogVisible = true) to null
    }

    override fun processClearShoppingCartAccept(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearShoppingCartAccept
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        analyticsService.sendEvent(Event.EVENT_SHOP_CART_CLEAR)
        // The dialog closes in the state before the model clears the cart.
        return previousState.copy(isClearShoppingCartDialogVisible = false) to command({ shoppingCartModel.clearMyShoppingCart() })
    }

    override fun processClearShoppingCartDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearShoppingCartDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isClearShoppingCartDialogVisible = false) to null
    }

    /* UNAVAILABLE PRODUCTS */

    override fun processUnavailableProductsNeedDelete(
        previousState: GoShoppingCartScreen.ViewState,
        action: UnavailableProductsNeedDelete
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Turns the sheet's progress on; the result comes back through unavailableProductsDeleted
        // as ContentLoadingState and then UnavailableProductsDelete.
        return previousState.copy(unavailableProductsDialogProgress = true) to command({
            shoppingCartModel.deleteUnavailableProducts()
        })
    }

    override fun processUnavailableProductsDelete(
        previousState: GoShoppingCartScreen.ViewState,
        action: UnavailableProductsDelete
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Uses the cart the deletion returned, together with the latest service and express values
        // taken when it arrived.
        val nextState = applyCartToViewState(
            action.shoppingCart,
            action.serviceAvailable,
            action.expressDeliveryState,
            previousState
        )
        // Once the unavailable products are gone, checkout goes on by itself if it is possible.
        return if (nextState.checkoutState is CheckoutState.Available.Active) {
            // Checkout runs through processCheckout again, where unavailableProducts now comes
            // from the new cart, so the sheet does not reopen unless products are still
            // unavailable.
            nextState to actionCommand(Checkout(action.shoppingCart))
        } else {
            nextState to null
        }
    }

    override fun processUnavailableProductsDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: UnavailableProductsDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Closes the sheet and stops its progress; the unavailable products stay listed in the
        // state.
        return previousState.copy(
            isUnavailableProductsDialogVisible = false,
            unavailableProductsDialogProgress = false
        ) to null
    }

    /* COUPON */

    override fun processCouponInput(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponInput
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Input is ignored before a cart has been applied.
        val cartState = previousState.cartState ?: return previousState to null
        // An applied coupon can only be deleted; typing starts a new one only without it.
        if (action.currentCoupon != null) return previousState to null
        // A blank text returns the field to Default, and any other text is Unlocked; either way
        // the previous error is cleared.
        val state = if (action.coupon.isBlank()) CouponStateUi.Default else CouponStateUi.Unlocked
        return previousState.copy(
            cartState = cartState.copy(couponState = GoShoppingCartScreen.CouponState(state, null, action.coupon))
        ) to null
    }

    override fun processCouponButtonClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponButtonClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val cartState = previousState.cartState ?: return previousState to null
        // A missing coupon state counts as the default one, which is neither Delete nor Loading.
        val couponState = cartState.couponState ?: GoShoppingCartScreen.CouponState()
        return when (couponState.state) {
            // The button of an applied coupon deletes it after a confirmation.
            CouponStateUi.Delete -> previousState.copy(isDeleteCouponDialogVisible = true) to null
            // Repeated taps during a pending request do nothing.
            CouponStateUi.Loading -> previousState to null
            else -> {
                // The text is trimmed, so " ABC " is sent as "ABC", and a blank or null text sends
                // nothing.
                val coupon = action.currentCoupon?.trim()
                if (coupon.isNullOrEmpty()) {
                    previousState to null
                } else {
                    // Loading is shown at once, before the model reports its own loading state.
                    previousState.copy(
                        cartState = cartState.copy(couponState = couponState.copy(state = CouponStateUi.Loading, error = null, value = coupon))
                    ) to command({ shoppingCartModel.addCoupon(coupon) })
                }
            }
        }
    }

    override fun processCouponState(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val cartState = previousState.cartState ?: return previousState to null
        val couponState = cartState.couponState ?: GoShoppingCartScreen.CouponState()
        val lce = action.lce
        // A delete error replaces this with its own snackbar; every other case keeps the pending
        // one.
        var snackbar = previousState.snackbarMessage
        val nextCoupon = when (action.couponOperation) {
            // Add errors stay inline in the coupon field; on success, the code from the result is
            // used, or the typed value if the result has none.
            CouponOperation.ADD -> when {
                lce.isLoading -> couponState.copy(state = CouponStateUi.Loading, error = null)
                lce.isError -> {
                    analyticsService.sendEvent(Event.EVENT_SHOP_ENTER_PROMO, mapOf("success" to "false"))
                    couponState.copy(state = CouponStateUi.Error, error = lce.error)
                }
                else -> {
                    analyticsService.sendEvent(Event.EVENT_SHOP_ENTER_PROMO, mapOf("success" to "true"))
                    // The coupon becomes deletable at once; the next cart also sets Delete from
                    // its applied coupon.
                    couponState.copy(state = CouponStateUi.Delete, error = null, value = lce.content ?: couponState.value)
                }
            }
            // A failed deletion leaves the coupon applied and tells why.
            CouponOperation.DELETE -> when {
                lce.isLoading -> couponState.copy(state = CouponStateUi.Loading, error = null)
                lce.isError -> {
                    snackbar = lce.error?.let { SingleEvent(listOf(GoShoppingCartScreen.SnackbarMessage(true, it))) }
                    couponState.copy(state = CouponStateUi.Delete, error = null)
                }
                else -> {
                    analyticsService.sendEvent(Event.EVENT_SHOP_DELETE_PROMO)
                    // A successful deletion resets the field to an empty default state.
                    GoShoppingCartScreen.CouponState()
                }
            }
        }
        return previousState.copy(
            cartState = cartState.copy(couponState = nextCoupon),
            snackbarMessage = snackbar
        ) to null
    }

    override fun processCouponDeleteAccept(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponDeleteAccept
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // When a coupon is applied, applyCartToViewState has set this value to its code.
        val coupon = previousState.cartState?.couponState?.value
        // Without a coupon nothing is sent, but the dialog still closes.
        val deleteCommand = coupon?.let { command<ScreenAction>({ shoppingCartModel.deleteCoupon(it) }) }
        return previousState.copy(isDeleteCouponDialogVisible = false) to deleteCommand
    }

    override fun processCouponDeleteDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: CouponDeleteDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isDeleteCouponDialogVisible = false) to null
    }

    /* SHARE */

    override fun processShareClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShareClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The result arrives through shareMyCartState: non-content states come back as
        // ShareCartState and content as ShareCartLinkCreated.
        return previousState to command({ shoppingCartModel.shareMyCart() })
    }

    override fun processShareCartState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShareCartState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val error = action.state.error
        val nextState = when {
            // The overlay covers the screen while the shared cart id is created.
            action.state.isLoading -> previousState.copy(isOverlayVisible = true)
            // Content never reaches this method because the stream is filtered; that path ends in
            // ShareCartLinkCreated, which also hides the overlay.
            error != null -> previousState.copy(
                isOverlayVisible = false,
                snackbarMessage = SingleEvent(listOf(GoShoppingCartScreen.SnackbarMessage(true, error)))
            )
            else -> previousState
        }
        return nextState to null
    }

    override fun processShareCartLinkCreated(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShareCartLinkCreated
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The controller shares the link, or shows the cannot-create snackbar when it is blank.
        return previousState.copy(isOverlayVisible = false, shareCartLinkState = SingleEvent(action.link)) to null
    }

    /* CHECKOUT AND NAVIGATION */

    override fun processCheckout(
        previousState: GoShoppingCartScreen.ViewState,
        action: Checkout
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val cart = action.cart
        // A cart without its own limit uses MAX_PRODUCTS; for example, with a limit of 30, a cart
        // of 31 lines sets skuOverspending to 30 and opens the overspending sheet.
        val productsLimit = cart.productsLimit?.toInt() ?: ShoppingCartModel.MAX_PRODUCTS
        return when (val checkoutState = previousState.checkoutState) {
            // Undefined means a load is running, so the tap is ignored.
            CheckoutState.Undefined -> previousState to null
            // An empty cart leads back to the catalogue.
            CheckoutState.Empty -> previousState to command(router.popTo(SparRoute.AuthorizedTabs))
            is CheckoutState.Available -> when {
                // The checks run in this order and the first that applies stops the checkout.
                previousState.unavailableProducts.isNotEmpty() ->
                    previousState.copy(isUnavailableProductsDialogVisible = true) to null
                // A missing or blank address opens an empty address search instead of continuing.
                cart.shippingAddress?.fullAddress.isNullOrBlank() -> previousState.copy(
                    addressSearchState = AddressSearchState.EMPTY.copy(
                        messageState = MessageState.Empty(resourceReader.getString(R.string.start_address_search))
                    )
                ) to null
                // A missing short address becomes an empty string, which is still non-null, so the
                // incorrect-address sheet opens anyway.
                !cart.deliveryAvailable ->
                    previousState.copy(incorrectAddress = cart.shippingAddress?.shortAddress ?: "") to null
                (cart.items?.size ?: 0) > productsLimit ->
                    previousState.copy(skuOverspending = productsLimit) to null
                // Inactive here means the minimal sum, the service or express delivery failed its
                // check; the snackbar quotes the minimal sum text.
                checkoutState is CheckoutState.Available.Inactive -> previousState.copy(
                    snackbarMessage = SingleEvent(
                        listOf(
                            GoShoppingCartScreen.SnackbarMessage(
                                isError = true,
                                message = resourceReader.getString(R.string.go_shopping_cart_min_total, checkoutState.minTotalPrice)
                            )
                        )
                    )
                ) to null
                else -> {
                    analyticsService.sendEvent(Event.EVENT_SHOP_CART_CREATE_ORDER)
                    // Only a cart that passed every check above is logged and sent to order
                    // creation.
                    previousState to command(router.push(SparRoute.GoOrderCreation))
                }
            }
        }
    }

    override fun processGoToCatolog(
        previousState: GoShoppingCartScreen.ViewState,
        action: GoToCatolog
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The same route an empty cart's checkout uses.
        return previousState to command(router.popTo(SparRoute.AuthorizedTabs))
    }

    override fun processGoToSparOnline(
        previousState: GoShoppingCartScreen.ViewState,
        action: GoToSparOnline
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The Go screens are left and the cart items are offered to the online shop.
        val nextState = previousState.copy(
            incorrectAddress = null,
            skuOverspending = null,
            clearanceNotAvailableDialogState = null
        )
        // Pushes the shared cart route with a null id and the cart items, removing routes until
        // IsAuthorizedTabsPathPredicate matches, after clearing all three dialog states.
        return nextState to command(
            router.pushListAndRemoveUntil(
                listOf(SparRoute.SharedCart(null, action.cartItems)),
                IsAuthorizedTabsPathPredicate
            )
        )
    }

    override fun processToMuchProductsDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ToMuchProductsDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Key 22 comes from both the overspending sheet and the express delivery sheet, so both
        // states are cleared together.
        return previousState.copy(skuOverspending = null, clearanceNotAvailableDialogState = null) to null
    }

    override fun processIncorrectAddressDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: IncorrectAddressDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(incorrectAddress = null) to null
    }

    override fun processClearanceNotAvailableDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ClearanceNotAvailableDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(clearanceNotAvailableDialogState = null) to null
    }

    /* ADDRESS */

    private fun emptyAddressSearch(): AddressSearchState = AddressSearchState.EMPTY.copy(
        messageState = MessageState.Empty(resourceReader.getString(R.string.start_address_search))
    )

    override fun processChangeAddress(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeAddress
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // A new address may change what can be delivered, so a filled cart asks first.
        val nextState = if (previousState.cartState?.products.isNullOrEmpty()) {
            // With no products, the search opens at once, without the warning.
            previousState.copy(incorrectAddress = null, addressSearchState = emptyAddressSearch())
        } else {
            // The incorrect-address state is cleared in both branches, so that sheet closes when
            // the change starts.
            previousState.copy(incorrectAddress = null, isChangeAddressWarningDialogVisible = true)
        }
        return nextState to null
    }

    override fun processAddressChangeIntentButtonClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressChangeIntentButtonClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Confirming the warning closes it and opens an empty search.
        return previousState.copy(
            isChangeAddressWarningDialogVisible = false,
            addressSearchState = emptyAddressSearch()
        ) to null
    }

    override fun processChangeAddressWarningDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: ChangeAddressWarningDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(isChangeAddressWarningDialogVisible = false) to null
    }

    override fun processMyAddressesClicked(
        previousState: GoShoppingCartScreen.ViewState,
        action: MyAddressesClicked
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The list arrives as ShippingAddresses, and a failure as ShippingAddressesState.
        return previousState to command({ goCatalogModel.fetchShippingAddresses() })
    }

    override fun processShippingAddresses(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShippingAddresses
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // A non-empty list opens the pick sheet and closes the search; an empty one shows a
        // non-error snackbar and leaves the search open.
        val nextState = if (action.addresses.isNotEmpty()) {
            previousState.copy(addresses = action.addresses, addressSearchState = null)
        } else {
            previousState.copy(
                snackbarMessage = SingleEvent(
                    listOf(GoShoppingCartScreen.SnackbarMessage(false, resourceReader.getString(R.string.go_no_saved_addresses)))
                )
            )
        }
        return nextState to null
    }

    override fun processShippingAddressesState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShippingAddressesState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // States without an error text show nothing.
        val error = action.state.error ?: return previousState to null
        return previousState.copy(
            snackbarMessage = SingleEvent(listOf(GoShoppingCartScreen.SnackbarMessage(true, error)))
        ) to null
    }

    override fun processAddressSelected(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSelected
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Selection matches by fullAddress, so two entries with the same full address are both
        // marked.
        val addresses = previousState.addresses?.map {
            it.copy(isSelected = it.fullAddress == action.address.fullAddress)
        }
        return previousState.copy(addresses = addresses) to null
    }

    override fun processPickAddressDialogButton(
        previousState: GoShoppingCartScreen.ViewState,
        action: PickAddressDialogButton
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // When nothing is selected, an error snackbar shows and the pick sheet stays open.
        val selectedAddress: ShippingAddressUi = previousState.addresses?.find { it.isSelected }
            ?: return previousState.copy(
                snackbarMessage = SingleEvent(
                    listOf(GoShoppingCartScreen.SnackbarMessage(true, resourceReader.getString(R.string.go_no_address_selected)))
                )
            ) to null
        // Clearing the list closes the pick sheet; the change then reports through
        // changeShippingAddressState as ShippingAddressUpdatedState.
        return previousState.copy(addresses = null) to command({
            goCatalogModel.changeShippingAddress(selectedAddress.toDomain())
        })
    }

    override fun processPickAddressBackButton(
        previousState: GoShoppingCartScreen.ViewState,
        action: PickAddressBackButton
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Back leaves the pick list for an empty address search.
        return previousState.copy(addresses = null, addressSearchState = emptyAddressSearch()) to null
    }

    override fun processPickAddressDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: PickAddressDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState.copy(addresses = null) to null
    }

    override fun processAddressSearchInput(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSearchInput
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // The query is stored only while a search state exists, but the suggestions are requested
        // either way.
        return previousState.copy(
            addressSearchState = previousState.addressSearchState?.copy(query = action.input)
        ) to command({ addressSuggestModel.updateAddressSuggests(action.input) })
    }

    override fun processAddressSuggestUpdatedState(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSuggestUpdatedState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val suggests = action.suggests
        val content = suggests.content
        val nextState = when {
            // Suggestions are applied only while the search is open, and selection is reset to
            // null so the cursor is not moved; an empty list shows the nothing-found message.
            suggests.isContent && content != null && previousState.addressSearchState != null -> previousState.copy(
                addressSearchState = AddressSearchState(
                    query = previousState.addressSearchState?.query ?: "",
                    selection = null,
                    addresses = content.suggests,
                    messageState = if (content.suggests.isEmpty()) {
                        MessageState.NothingFound(resourceReader.getString(R.string.nothing_found))
                    } else {
                        MessageState.Success(null)
                    }
                )
            )
            // An error keeps the current query and suggestions and only changes the message.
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
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSearchItemSelected
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val details = action.addressSuggestDetails
        // Without a house number the search goes on from the chosen street.
        return if (details.house.isNullOrBlank()) {
            // A missing full address becomes an empty query.
            val fullAddress = details.fullAddress ?: ""
            // Selection is the text length, which puts the cursor at the end; for a 12-character
            // street it is 12.
            previousState.copy(
                addressSearchState = previousState.addressSearchState?.copy(query = fullAddress, selection = fullAddress.length)
            ) to null
        } else {
            // The search closes and the address view shows its spinner until the change reports
            // back.
            previousState.copy(
                addressSearchState = null,
                addressState = previousState.addressState.copy(isLoading = true)
            ) to command({ goCatalogModel.changeShippingAddress(details.toShippingAddress()) })
        }
    }

    override fun processAddressSearchDialogDismissed(
        previousState: GoShoppingCartScreen.ViewState,
        action: AddressSearchDialogDismissed
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        // Dismissing drops the search state, so the next render closes the sheet's field.
        return previousState.copy(addressSearchState = null) to null
    }

    override fun processShippingAddressUpdatedState(
        previousState: GoShoppingCartScreen.ViewState,
        action: ShippingAddressUpdatedState
    ): Pair<GoShoppingCartScreen.ViewState, (() -> ScreenAction?)?> {
        val error = action.state.error
        // Errors show their text as a snackbar and stop the address spinner; without a text, any
        // pending snackbar stays.
        return when {
            action.state.isLoading -> previousState.copy(
                addressState = previousState.addressState.copy(isLoading = true)
            ) to null
            // A new address changes prices and delivery, so the cart and the service are checked
            // again.
            action.state.isContent -> previousState.copy(shouldCheckExpresDelivery = true) to command({
                // Only the cart and the service are refreshed here; the express check follows from
                // shouldCheckExpresDelivery on the next cart.
                shoppingCartModel.refreshMyShoppingCart()
                goCatalogModel.checkService()
            })
            else -> previousState.copy(
                addressState = previousState.addressState.copy(isLoading = false),
                snackbarMessage = error?.let { SingleEvent(listOf(GoShoppingCartScreen.SnackbarMessage(true, it))) }
                    ?: previousState.snackbarMessage
            ) to null
        }
    }

    /**
     * Holds the no-error value that every error comparison and reset in this presenter uses.
     */
    companion object {
        /**
         * Compared with != when a cart arrives: any other error state blocks cart updates.
         */
        val EMPTY_ERROR_STATE = GoShoppingCartScreen.ErrorState(false, null)
    }
}
