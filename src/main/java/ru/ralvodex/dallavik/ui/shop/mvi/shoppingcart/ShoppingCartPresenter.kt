/*
 * Drives the shopping cart screen by merging cart model streams and view events into Action
 * streams, reducing each Action against the previous ViewState, and optionally returning a
 * deferred command that calls the model or the router. createIntents builds the streams, and
 * reduceViewState hands every action to an ActionsReducer, which calls back into the matching
 * process method here. Each process method returns a new state paired with a nullable command.
 * applyCartToViewState turns a ShoppingCart into screen state for both ordinary cart updates and
 * the result of deleting unavailable products. The overload list starts from the screen params and
 * shrinks as the user edits products.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import io.reactivex.Observable

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.dynamiclinks.DynamicLinksCreater
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.ReviewTypeValue
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shop.mvi.R
import clicks.CartMapper
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen.ErrorState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen.View
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen.ViewState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CartState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.CheckoutState
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToProductTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.CartItemToUnavailableProductTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer

/**
 * Serves as the ActionReceiver for its own reducer, so each process method below is reached only
 * through reduceViewState. State changes happen in the returned copies. Side effects either run
 * inside returned commands or, for analytics, run directly while reducing.
 */
class ShoppingCartPresenter @Inject constructor(
  private val router: Router<SparRoute, RouteContext>,
  val shoppingCartModel: ShoppingCartModel,
  val dynamicLinksCreater: DynamicLinksCreater,
  val resourceReader: ResourceReader,
  private val analyticsService: AnalyticsService,
  private val cartItemToProductTransformer: CartItemToProductTransformer,
  private val moneyToTextTransformer: MoneyToTextTransformer,
  private val params: ShoppingCartScreen.Params,
  private val cartItemToUnavailableProductTransformer: CartItemToUnavailableProductTransformer,
  schedulers: AppSchedulers
) :
  BaseDispatchingMviPresenter<View, ViewState, Action>(schedulers),
  ActionReceiver {

  /**
   * The view streams of the coupon, unavailable-products and share events.
   */
  val viewIntents: List<(ShoppingCartScreen.View) -> Observable<*>> = listOf(
      ShoppingCartScreen.View::onCouponDelete,
      ShoppingCartScreen.View::onCouponDeleteAccept,
      ShoppingCartScreen.View::onCouponDeleteDismissed,
      ShoppingCartScreen.View::onCouponChange,
      ShoppingCartScreen.View::onUnavailableProductsDeleted,
      ShoppingCartScreen.View::onUnavailableProductsDismissed,
      ShoppingCartScreen.View::onShareClicked
  )

  /**
   * Registering this presenter as receiver lets ActionsReducer route every Action subtype to the
   * matching process method.
   */
  private val actionsReducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  /**
   * Returns model-driven streams first and view intents after them; together they form the full
   * set of Action sources for this screen.
   */
  override fun createIntents(): List<Observable<out Action>> {
    // withBootstrap attaches the cart refresh request and the "cart" screen event to this stream,
    // so subscribing to cart updates also requests fresh data.
    val shoppingCart = shoppingCartModel.myShoppingCart
      .map { ShoppingCartUpdated(it) }
      .withBootstrap {
        shoppingCartModel.refreshMyShoppingCart()
        shoppingCartModel.setScreenEvent("cart")
      }
    // Loading, error and content states of the cart request are converted to UI Lce state using
    // resourceReader for error text.
    val cartLoadingState = shoppingCartModel.shoppingCartLoadingState
      .map { ShoppingCartLoadingUpdated(it.toLceStateUi(resourceReader)) }
    // Live cart snapshots are forwarded as actions only; processShoppingCartLiveUpdated passes
    // them back to the model without touching state.
    val shoppingCartLive = shoppingCartModel.myShoppingCartLive
      .map { shoppingCartLce -> ShoppingCartLiveUpdated(shoppingCartLce) }
    val cartLce = shoppingCartModel.contentLoadingState
      .map { ContentLoadingState(it.toLceStateUi(resourceReader)) }
    // The debounce collapses bursts of sync requests. For example, three quantity taps half a
    // second apart produce one SyncProducts two seconds after the last tap.
    val syncProductsIntent = shoppingCartModel.needUpdateCartItems
      .debounce(2L, TimeUnit.SECONDS)
      .map { SyncProducts(it) }
    // Carries the coupon operation along with its Lce so processCouponState can tell deletion
    // results from add results.
    val couponIntent = shoppingCartModel.couponState
      .map { CouponState(it.state.toLceStateUi(resourceReader), it.operation) }
    val needRemoveProduct = shoppingCartModel.needRemoveCartItem
      .map { DeleteProductWithConfirm(it) }
    // The same model stream feeds two actions. Only content results carry the updated cart into
    // UnavailableProductsDelete.
    val unavailableProductDeleted = shoppingCartModel
      .unavailableProductsDeleted
      .filter { it.isContent }
      .map { UnavailableProductsDelete(it.asContent()) }
    // Every state of the deletion, content included, becomes a ContentLoadingState. mapContent
    // with an empty block drops the cart payload, so only the loading and error parts matter here.
    val unavailableProductsDeleting = shoppingCartModel
      .unavailableProductsDeleted
      .map { ContentLoadingState(it.toLceStateUi(resourceReader).mapContent { }) }
    // Share results are split: loading and error states drive the overlay and snackbar through
    // ShareCartState.
    val shareCartState = shoppingCartModel
      .shareMyCartState
      .filter { !it.isContent }
      .map { ShareCartState(it.toLceStateUi(resourceReader)) }
    // Content results are flat-mapped through CartMapper into a string stream, and each string
    // becomes a ShareCartLinkCreated action.
    val shareCartLinkCreated = shoppingCartModel
      .shareMyCartState
      .filter { it.isContent }
      .flatMap { CartMapper(this, 0).apply(it.asContent()) as Observable<String> }
      .map { ShareCartLinkCreated(it) }
    return listOf(
      shoppingCart,
      cartLoadingState,
      shoppingCartLive,
      cartLce,
      syncProductsIntent,
      couponIntent,
      needRemoveProduct,
      unavailableProductDeleted,
      unavailableProductsDeleting,
      shareCartState,
      shareCartLinkCreated,
      intent(View::onReloadClicked).map { Reload },
      intent(View::onPullToRefreshClicked).map { Refresh },
      intent(View::onClearClicked).map { ClearMyCart },
      intent(View::onProductDeleted).map { DeleteProduct(it) },
      intent(View::onCheckoutClicked).map { Checkout },
      intent(View::onClearShoppingCartAccept).map { ClearShoppingCartAccept },
      intent(View::onClearShoppingCartDismissed).map { ClearShoppingCartDismissed },
      intent(View::onDeleteProductDialogAccept).map { DeleteProductAccept },
      intent(View::onDeleteProductDialogDismissed).map { DeleteProductDismissed },
      intent(View::onProductQuantityChanged).map { ChangeProductQuantity(it) },
      intent(View::onProductQuantityDecremented).map { DecrementProductQuantity(it) },
      intent(View::onProductQuantityIncremented).map { IncrementProductQuantity(it) },
      intent(View::onProductUntilClicked).map { ChangeProductUntil(it) },
      intent(View::onProductSwipeMenuStateChange).map { ProductSwipeMenuStateChange(it) },
      intent(View::onCouponAdded).map { CouponAddIntent(it) },
      intent(View::onCouponDelete).map { CouponConfirmDeleteIntent },
      intent(View::onCouponDeleteAccept).map { CouponDeleteAccept },
      intent(View::onCouponDeleteDismissed).map { CouponDeleteDismissed },
      intent(View::onCouponChange).map { CouponChangeIntent },
      intent(View::onUnavailableProductsDeleted).map { UnavailableProductsNeedDelete },
      intent(View::onUnavailableProductsDismissed).map { UnavailableProductsDismissed },
      intent(View::onShareClicked).map { ShareClicked }
    )
  }

  // Cart updates are ignored while an error is shown or the screen is loading
  private fun applyCartToViewState(
    cart: ShoppingCart,
    state: ViewState
  ) = when {
    state.error != EMPTY_ERROR_STATE -> state
    state.isLoading -> state
    else -> {
      val items = cart.items
      // The current overload list is passed to every item transformation so the transformer can
      // mark products flagged in it.
      val overloadProductsIds = state.overloadList
      val products = cart.items?.map {
        cartItemToProductTransformer.invoke(it, cart.currency, overloadProductsIds)
      } ?: emptyList()
      // A fresh CartState is built from the cart rather than copied from state.cartState, so
      // values held in the old cart state are not carried over. Only the first coupon's code is
      // kept.
      val cartState = CartState(
        cart.coupons?.firstOrNull()?.code,
        null,
        true,
        products,
        null
      )
      // A null or empty item list gives CheckoutState.Empty, which processCheckout treats as a
      // return to the tabs.
      val checkoutState = if (cart.items.isNullOrEmpty())
        CheckoutState.Empty
      else {
        // Missing discount or total price counts as zero.
        val discount = cart.discountTotalPrice?.amount ?: BigDecimal.ZERO
        val cartPrice = cart.totalPrice?.amount ?: BigDecimal.ZERO
        // The shown total is the price after discount. For example, total 1500 and discount 200
        // give 1300. With a minimum of 1000 that is Active; with a minimum of 1500 it is Inactive.
        val difference = cartPrice - discount
        val minimalAmount = cart.minTotalPrice.amount
        val isAvailableCheckout = difference >= minimalAmount
        val remainsAmountFormatted = moneyToTextTransformer.format(
          difference,
          cart.currency
        )
        val minimalAmountFormatted =
          moneyToTextTransformer.format(minimalAmount, cart.currency)
        if (isAvailableCheckout) {
          CheckoutState.Available.Active(
            totalPrice = remainsAmountFormatted,
            minTotalPrice = minimalAmountFormatted
          )
        } else {
          CheckoutState.Available.Inactive(
            totalPrice = remainsAmountFormatted,
            minTotalPrice = minimalAmountFormatted
          )
        }
      }
      // Items with isAvailable false are collected for the unavailable products dialog, which
      // processCheckout opens before allowing checkout.
      val unavailableProducts = cart.items?.filter { !it.isAvailable }
        ?.map { cartItemToUnavailableProductTransformer.invoke(it, cart.currency) }
        ?: emptyList()
      // The overload snackbar appears only on the first cart applied while params carry overload
      // entries. The copy below sets overloadMessageShown, so later updates yield null, which also
      // replaces any earlier snackbarError.
      val overloadNotificationEvent =
        if (!params.overloadList.isNullOrEmpty() && !state.overloadMessageShown)
          SingleEvent(resourceReader.getString(R.string.go_shopping_cart_overload_notification))
        else
          null
      // A null item list counts as no items, so the screen shows empty, hides sharing and disables
      // clearing.
      val hasItems = items?.isNotEmpty() ?: false
      state.copy(
        productsCount = items?.size,
        isEmpty = !hasItems,
        isContent = hasItems,
        canCleaned = hasItems,
        cartState = cartState,
        checkoutState = checkoutState,
        isShareButtonVisible = hasItems,
        isContentLoading = false,
        snackbarError = overloadNotificationEvent,
        isUnavailableProductsDialogVisible = false,
        unavailableProducts = unavailableProducts,
        unavailableProductsDialogProgress = false,
        overloadMessageShown = true
      )
    }
  }

  /**
   * Delegates the whole reduction to actionsReducer, which returns the new state and an optional
   * command for the chosen action.
   */
  override fun reduceViewState(
    previousState: ViewState,
    action: Action
  ) = actionsReducer.reduce(previousState, action)

  /**
   * While loading, a pull-to-refresh keeps the current content and checkout state visible. For
   * example, with isRefreshing true the result has isLoading false and isContent true; otherwise
   * it shows the full loader and resets checkout to Undefined.
   */
  override fun processShoppingCartLoadingUpdated(
    previousState: ViewState,
    action: ShoppingCartLoadingUpdated
  ) =
    if (action.lce.isLoading) {
      val isRefreshing = previousState.isRefreshing
      val isContent = action.lce.isContent || isRefreshing
      previousState.copy(
        isLoading = !isRefreshing,
        isContent = isContent,
        error = EMPTY_ERROR_STATE,
        isRefreshing = isRefreshing,
        checkoutState = if (isRefreshing) previousState.checkoutState else CheckoutState.Undefined
      ) to null
    } else if (action.lce.isError)
      /**
       * On error, cart data and counters are cleared and checkout returns to Undefined, so
       * processCheckout does nothing until a new cart arrives.
       */
      previousState.copy(
        productsCount = 0,
        isEmpty = false,
        isLoading = false,
        isContent = false,
        error = ErrorState(true, action.lce.error),
        isRefreshing = false,
        canCleaned = false,
        cartState = null,
        checkoutState = CheckoutState.Undefined
      ) to null
    else {
      // On success, only the loading flags and error are cleared; the cart data itself arrives
      // separately through ShoppingCartUpdated.
      previousState.copy(isLoading = false, error = EMPTY_ERROR_STATE, isRefreshing = false) to null
    }

  /**
   * State is left as is when an error or loading is shown, as applyCartToViewState checks.
   */
  override fun processShoppingCartUpdated(
    previousState: ViewState,
    action: ShoppingCartUpdated
  ) = applyCartToViewState(action.shoppingCart, previousState) to null

  /**
   * Leaves state unchanged and hands the live snapshot to the model inside a command.
   */
  override fun processShoppingCartLiveUpdated(
    previousState: ViewState,
    action: ShoppingCartLiveUpdated
  ) = previousState to command<Action> {
    shoppingCartModel.shoppingCartLiveUpdate(action.shoppingCart)
  }

  /**
   * snackbarError is overwritten on every emission; states without an error set it to null.
   */
  override fun processContentLoadingState(
    previousState: ViewState,
    action: ContentLoadingState
  ) = previousState.copy(
    isContentLoading = action.state.isLoading,
    snackbarError = action.state.error?.let { SingleEvent(it) }
  ) to null

  /**
   * Only opens the confirmation dialog. Clearing happens after processClearShoppingCartAccept.
   */
  override fun processClearMyCart(
    previousState: ViewState,
    action: ClearMyCart
  ) = previousState.copy(isClearShoppingCartDialogVisible = true) to null

  /**
   * Reload shows the full loader and hides content, unlike Refresh, which keeps content under the
   * refresh indicator.
   */
  override fun processReload(
    previousState: ViewState,
    action: Reload
  ) = previousState.copy(
    isLoading = true,
    isContent = false,
    error = EMPTY_ERROR_STATE,
    isRefreshing = false,
    canCleaned = false
  ) to command<Action> {
    shoppingCartModel.refreshMyShoppingCart()
  }

  /**
   * Setting isRefreshing here makes the later loading state keep content visible in
   * processShoppingCartLoadingUpdated.
   */
  override fun processRefresh(
    previousState: ViewState,
    action: Refresh
  ) = previousState.copy(
    isLoading = false,
    error = EMPTY_ERROR_STATE,
    isRefreshing = true
  ) to command<Action> {
    shoppingCartModel.refreshMyShoppingCart()
  }

  /**
   * The analytics event is sent during reduction, before the returned command clears the cart.
   */
  override fun processClearShoppingCartAccept(
    previousState: ViewState,
    action: ClearShoppingCartAccept
  ): Pair<ViewState, (() -> Action?)?> {
    analyticsService.sendEvent(Event.EVENT_SHOP_CART_CLEAR)
    return previousState.copy(isClearShoppingCartDialogVisible = false) to command<Action> {
      shoppingCartModel.clearMyShoppingCart()
    }
  }

  override fun processClearShoppingCartDismissed(
    previousState: ViewState,
    action: ClearShoppingCartDismissed
  ) = previousState.copy(isClearShoppingCartDialogVisible = false) to null

  /**
   * A swipe delete removes the item directly, without the confirmation dialog, and is tagged
   * "swipe" in analytics.
   */
  override fun processDeleteProduct(
    previousState: ViewState,
    action: DeleteProduct
  ): Pair<ViewState, (() -> Action?)?> {
    val analyticsParams = mapOf("type" to "swipe")
    analyticsService.sendEvent(Event.EVENT_SHOP_CART_DELETE_ITEM, analyticsParams)
    return previousState to command<Action> {
      shoppingCartModel.deleteProduct(action.id)
    }
  }

  /**
   * Only a true needSync value starts a sync; false leaves state and model untouched.
   */
  override fun processSyncProducts(
    previousState: ViewState,
    action: SyncProducts
  ) = if (action.needSync) {
    previousState to command<Action> {
      shoppingCartModel.syncProducts()
    }
  } else previousState to null

  /**
   * Coupon input is disabled at once and re-enabled when processCouponState receives a non-loading
   * result.
   */
  override fun processCouponAddIntent(
    previousState: ViewState,
    action: CouponAddIntent
  ) = previousState.copy(
    cartState = previousState.cartState?.copy(isCouponEnable = false)
  ) to command<Action> {
    shoppingCartModel.addCoupon(action.coupon)
  }

  /**
   * Handles results for both coupon deletion and coupon entry. Any non-loading result re-enables
   * coupon input.
   */
  override fun processCouponState(
    previousState: ViewState,
    action: CouponState
  ): Pair<ViewState, (() -> Action?)?> {
    // Deletion errors go to the snackbar, and couponError is cleared so the input field shows
    // none.
    val state = if (action.couponOperation == CouponOperation.DELETE) {
      if (action.lce.isContent) {
        analyticsService.sendEvent(Event.EVENT_SHOP_DELETE_PROMO)
      }
      val errorEvent = action.lce
        .takeIf { it.isError }
        ?.error
        ?.let { SingleEvent(it) }
      val cartState = previousState.cartState?.copy(
        couponError = null,
        isCouponEnable = !action.lce.isLoading
      )
      previousState.copy(cartState = cartState, snackbarError = errorEvent)
    } else {
      // Entry results are reported as success or failure. For example, an error gives the FALSE
      // parameter, sets couponError and re-enables input, while loading sends no event.
      val paramName = when {
        action.lce.isContent -> ReviewTypeValue.TRUE.paramName
        action.lce.isError -> ReviewTypeValue.FALSE.paramName
        else -> null
      }
      if (paramName != null) {
        analyticsService.sendEvent(Event.EVENT_SHOP_ENTER_PROMO, mapOf("success" to paramName))
      }
      val cartState = previousState.cartState?.copy(
        couponError = action.lce.error,
        isCouponEnable = !action.lce.isLoading
      )
      previousState.copy(cartState = cartState)
    }
    return state to null
  }

  /**
   * Only opens the dialog. processCouponDeleteAccept does the deletion.
   */
  override fun processCouponConfirmDeleteIntent(
    previousState: ViewState,
    action: CouponConfirmDeleteIntent
  ) = previousState.copy(isDeleteCouponDialogVisible = true) to null

  /**
   * Clears the coupon error when the user edits the code, keeping the rest of the cart state.
   */
  override fun processCouponChangeIntent(
    previousState: ViewState,
    action: CouponChangeIntent
  ): Pair<ViewState, (() -> Action?)?> {
    val coupon = previousState.cartState?.copy(couponError = null)
    return previousState.copy(cartState = coupon) to null
  }

  /**
   * Deletion needs the current coupon code. With no cart state or no code, no command is returned,
   * but the dialog still closes.
   */
  override fun processCouponDeleteAccept(
    previousState: ViewState,
    action: CouponDeleteAccept
  ): Pair<ViewState, (() -> Action?)?> {
    val couponCode = previousState.cartState?.coupon
    val clearCoupon = if (couponCode != null) {
      command<Action> { shoppingCartModel.deleteCoupon(couponCode) }
    } else {
      null
    }
    val coupon = previousState.cartState?.copy(isCouponEnable = false)
    return previousState.copy(cartState = coupon, isDeleteCouponDialogVisible = false) to clearCoupon
  }

  override fun processCouponDeleteDismissed(
    previousState: ViewState,
    action: CouponDeleteDismissed
  ): Pair<ViewState, (() -> Action?)?> {
    return previousState.copy(isDeleteCouponDialogVisible = false) to null
  }

  /**
   * Confirms a removal requested by the model through DeleteProductWithConfirm and tags it
   * "decrease" in analytics.
   */
  override fun processDeleteProductAccept(
    previousState: ViewState,
    action: DeleteProductAccept
  ): Pair<ViewState, (() -> Action?)?> {
    val analyticsParams = mapOf("type" to "decrease")
    analyticsService.sendEvent(Event.EVENT_SHOP_CART_DELETE_ITEM, analyticsParams)
    return previousState.copy(isDeleteProductDialogVisible = false) to command<Action> {
      shoppingCartModel.acceptDeleteCartItem()
    }
  }

  /**
   * Declining tells the model to keep the cart item.
   */
  override fun processDeleteProductDismissed(
    previousState: ViewState,
    action: DeleteProductDismissed
  ): Pair<ViewState, (() -> Action?)?> {
    return previousState.copy(isDeleteProductDialogVisible = false) to command<Action> {
      shoppingCartModel.declineDeleteCartItem()
    }
  }

  /**
   * The model's needRemoveCartItem value decides whether the dialog is shown.
   */
  override fun processDeleteProductWithConfirm(
    previousState: ViewState,
    action: DeleteProductWithConfirm
  ): Pair<ViewState, (() -> Action?)?> {
    return previousState.copy(isDeleteProductDialogVisible = action.showConfirmDialog) to null
  }

  /**
   * The command is built with a RemoveFromOverloadList action, which processRemoveFromOverloadList
   * handles, so editing a product also drops its overload flag.
   */
  override fun processChangeProductQuantity(
    previousState: ViewState,
    action: ChangeProductQuantity
  ): Pair<ViewState, (() -> Action?)?> {
    val removeIntent = RemoveFromOverloadList(action.productQuantity.id)
    return previousState to command(removeIntent) {
      shoppingCartModel.editProductQuantity(action.productQuantity)
    }
  }

  /**
   * Same overload handling as the quantity changes: changing the product's until value also
   * removes it from the overload list.
   */
  override fun processChangeProductUntil(
    previousState: ViewState,
    action: ChangeProductUntil
  ): Pair<ViewState, (() -> Action?)?> {
    val removeIntent = RemoveFromOverloadList(action.id)
    return previousState to command(removeIntent) {
      shoppingCartModel.changeProductUntil(action.id)
    }
  }

  /**
   * Each increment also clears the product's overload entry.
   */
  override fun processIncrementProductQuantity(
    previousState: ViewState,
    action: IncrementProductQuantity
  ): Pair<ViewState, (() -> Action?)?> {
    val removeIntent = RemoveFromOverloadList(action.id)
    return previousState to command(removeIntent) {
      shoppingCartModel.incrementProductQuantity(action.id)
    }
  }

  /**
   * A decrement may lead the model to request a confirmed removal, which arrives later as
   * DeleteProductWithConfirm.
   */
  override fun processDecrementProductQuantity(
    previousState: ViewState,
    action: DecrementProductQuantity
  ): Pair<ViewState, (() -> Action?)?> {
    val removeIntent = RemoveFromOverloadList(action.id)
    return previousState to command(removeIntent) {
      shoppingCartModel.decrementProductQuantity(action.id)
    }
  }

  /**
   * Tracks at most one open swipe menu. For example, with menu 5 open: a visible event for 7
   * switches to 7, a hidden event for 5 clears it, and a hidden event for 7 changes nothing.
   */
  override fun processProductSwipeMenuStateChange(
    previousState: ViewState,
    action: ProductSwipeMenuStateChange
  ): Pair<ViewState, (() -> Action?)?> {
    val cartState = previousState.cartState ?: return previousState to null
    val productId = cartState.swipeMenuVisibleProductId
    return if (productId == action.state.id || action.state.isVisible) {
      val idToShift = if (productId == action.state.id && !action.state.isVisible) {
        null
      } else {
        action.state.id
      }
      val cartState = cartState.copy(swipeMenuVisibleProductId = idToShift)
      val selectedViewState = previousState.copy(cartState = cartState)
      selectedViewState to null
    } else {
      previousState to null
    }
  }

  /**
   * The action holds a cart item id. It is resolved to a productId through the current products,
   * and overload entries are matched by productId. An unknown id leaves state unchanged.
   */
  override fun processRemoveFromOverloadList(
    previousState: ViewState,
    action: RemoveFromOverloadList
  ): Pair<ViewState, (() -> Action?)?> {
    val productId = previousState.cartState?.products?.find { it.id == action.id }?.productId
      ?: return previousState to null
    val overloadList = previousState.overloadList
      ?.filter { it.productId != productId }
    return previousState.copy(overloadList = overloadList) to null
  }

  /**
   * Applies the cart returned after deleting unavailable products, then retries checkout
   * automatically if the discounted total meets the minimum, using the same rule as
   * applyCartToViewState.
   */
  override fun processUnavailableProductsDelete(
    previousState: ViewState,
    action: UnavailableProductsDelete
  ): Pair<ViewState, (() -> Action?)?> {
    val shoppingCart = action.shoppingCart
    val minimalTotal = shoppingCart.minTotalPrice.amount
    val discountSum = shoppingCart.discountTotalPrice?.amount ?: BigDecimal.ZERO
    val total = shoppingCart.totalPrice?.amount ?: BigDecimal.ZERO
    val difference = total - discountSum
    val updatedState = applyCartToViewState(shoppingCart, previousState)
    val actionToDispatch = if (difference >= minimalTotal) {
      updatedState to actionCommand(Checkout)
    } else {
      updatedState to null
    }
    return actionToDispatch
  }

  /**
   * Closes the dialog and resets its progress flag without deleting anything.
   */
  override fun processUnavailableProductsDismissed(
    previousState: ViewState,
    action: UnavailableProductsDismissed
  ): Pair<ViewState, (() -> Action?)?> {
    return previousState.copy(
      isUnavailableProductsDialogVisible = false,
      unavailableProductsDialogProgress = false
    ) to null
  }

  /**
   * Closes the dialog before the model deletes the unavailable products. The result comes back
   * through the unavailableProductsDeleted stream.
   */
  override fun processUnavailableProductsNeedDelete(
    previousState: ViewState,
    action: UnavailableProductsNeedDelete
  ): Pair<ViewState, (() -> Action?)?> {
    return previousState.copy(isUnavailableProductsDialogVisible = false) to command<Action> {
      shoppingCartModel.deleteUnavailableProducts()
    }
  }

  /**
   * The order analytics event is sent for every checkout action, including ones that end without
   * navigation.
   */
  override fun processCheckout(
    previousState: ViewState,
    action: Checkout
  ): Pair<ViewState, (() -> Action?)?> {
    analyticsService.sendEvent(Event.EVENT_SHOP_CART_CREATE_ORDER)
    return when (val checkoutState = previousState.checkoutState) {
      is CheckoutState.Empty -> {
        // router.popTo returns the navigation as a function, and it runs only when the command is
        // executed.
        val popToTabs = router.popTo(SparRoute.AuthorizedTabs)
        previousState to command<Action> { popToTabs() }
      }
      is CheckoutState.Available -> {
        // Unavailable products must be handled first: the dialog opens, and checkout resumes
        // through processUnavailableProductsDelete.
        if (previousState.unavailableProducts.isNotEmpty()) {
          previousState.copy(isUnavailableProductsDialogVisible = true) to null
        } else {
          val openDeliveryContact = router.push(SparRoute.DeliveryContact)
          previousState to command<Action> { openDeliveryContact() }
        }
      }
      // Undefined means no cart has been applied yet, or the last load failed, so checkout is
      // ignored.
      CheckoutState.Undefined -> {
        previousState to null
      }
    }
  }

  /**
   * A created link ends the share loading state and is delivered once to the view as a
   * SingleEvent.
   */
  override fun processShareCartLinkCreated(
    previousState: ViewState,
    action: ShareCartLinkCreated
  ) = previousState.copy(
    isLoading = false,
    shareCartLinkState = SingleEvent(action.link),
    isOverlayVisible = false
  ) to null

  /**
   * Loading shows the blocking overlay. An error hides it and shows the message once. Other states
   * leave state unchanged, because content is handled by processShareCartLinkCreated.
   */
  override fun processShareCartState(
    previousState: ViewState,
    action: ShareCartState
  ) = when {
    action.state.isLoading -> {
      previousState.copy(isLoading = true, isOverlayVisible = true)
    }
    action.state.isError -> {
      previousState.copy(
        isLoading = false,
        snackbarError = action.state.error?.let { SingleEvent(it) },
        isOverlayVisible = false
      )
    }
    else -> {
      previousState
    }
  } to null

  /**
   * State is unchanged here; the share result returns through the shareMyCartState streams.
   */
  override fun processShareClicked(
    previousState: ViewState,
    action: ShareClicked
  ) = previousState to command<Action> {
    shoppingCartModel.shareMyCart()
  }

  /**
   * The screen starts in full loading with checkout Undefined, and the overload list is taken from
   * the screen params.
   */
  override fun createInitialState() = ViewState(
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
    snackbarError = null,
    isUnavailableProductsDialogVisible = false,
    unavailableProducts = emptyList(),
    unavailableProductsDialogProgress = false,
    shareCartLinkState = null,
    isOverlayVisible = false,
    overloadList = params.overloadList
  )

  /**
   * EMPTY_ERROR_STATE marks "no error". applyCartToViewState compares against it to decide whether
   * a cart update is applied.
   */
  companion object {
    val EMPTY_ERROR_STATE = ErrorState(false, null)
  }
}
