/*
 * Keeps the user's shopping cart as reactive state: public methods schedule ShoppingCartRequest
 * values, createCommand turns each into a stream of ShoppingCartAction, and reduceState folds
 * every action into a new ShoppingCartState that the exposed Observables read through
 * stateChanges. Quantity, unit and merge changes are computed locally on the cart held in state,
 * and every locally changed cart passes through processShoppingCart, which fires needUpdateRelay.
 * Refreshing, syncing items, coupons and shared carts go through ShoppingCartRepository and report
 * loading, content and error states. Increment and decrement calls first fire interruptSignal,
 * which cuts off a running item sync.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart.product

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.storage.persistence.OverloadPersistence
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.unit.ProductUnitType
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityChanger
import ru.ralvodex.dallavik.domain.shop.shoppingcart.QuantityResult
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.domain.entities.catalog.products.shoppingcart.ProductToShoppingCart
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository
import shoppingcart.CartItemsMerger
import timber.log.Timber

/**
 * Starts from an empty ShoppingCartState() and hands the schedulers to the base model.
 */
class ShoppingCartCatalogModelImpl @Inject constructor(
  internal val quantityChanger: QuantityChanger,
  private val schedulers: AppSchedulers,
  internal val shoppingCartRepository: ShoppingCartRepository,
  private val analyticsService: AnalyticsService,
  private val overloadPersistence: OverloadPersistence,
) : ReactiveModel<ShoppingCartState, ShoppingCartRequest, ShoppingCartAction>(
  ShoppingCartState(), schedulers
), ShoppingCartCatalogModel {

  /**
   * Receives the state current when the request is handled, so each branch that needs the cart
   * reads state.myShoppingCart and answers DoNothing while no cart is held.
   */
  override fun createCommand(
    request: ShoppingCartRequest,
    state: ShoppingCartState
  ): Observable<ShoppingCartAction> {
    return when (request) {
      is ShoppingCartRequest.UpdateScreenEventState -> {
        Observable.fromCallable {
          ShoppingCartAction.ScreenEventStateUpdated(request.screenEvent)
        }
      }
      ShoppingCartRequest.RefreshMyShoppingCart -> {
        // The sync's loading, content and error are reported as MyShoppingCartLoadingUpdated; this
        // branch does not itself put a cart into state.
        shoppingCartRepository.syncMyShoppingCart()
          .toLceEventObservable { state -> ShoppingCartAction.MyShoppingCartLoadingUpdated(state) }
      }
      is ShoppingCartRequest.IncOrDecCartItem -> {
        val myShoppingCart = state.myShoppingCart
        if (myShoppingCart != null) {
          // Looks the item up by product id or starts from a new one, applies one step, then
          // merges the result into the cart captured above; the whole chain runs on the io
          // scheduler.
          Single.fromCallable { findOrCreateCartItem(myShoppingCart, request.id) }
            .map { cart -> incAndDecProduct(request.isIncrement, cart, state.screenEventUpdateState) }
            .flatMapObservable { updateCartResult -> handleUpdateProductResult(updateCartResult, myShoppingCart) }
            .subscribeOn(schedulers.io)
        } else {
          Observable.just(ShoppingCartAction.DoNothing)
        }
      }
      is ShoppingCartRequest.ChangeProductUnitType -> {
        val myShoppingCart = state.myShoppingCart
        if (myShoppingCart != null) {
          Single.fromCallable { findOrCreateCartItem(myShoppingCart, request.productItem) }
            .map { cartItem ->
              val cartProductUnit = cartItem.cartProductUnit
              // Both the current unit and the requested unit are looked up by type among the
              // item's units.
              val currentUnit = cartProductUnit.units.firstOrNull { unit -> unit.type == cartProductUnit.currentType }
              val newUnit = cartProductUnit.units.firstOrNull { unit -> unit.type == request.productUnitType }
              // Both must exist and differ; otherwise DoNothing, so choosing the unit already
              // selected, or one the item lacks, leaves the cart as it is.
              if (currentUnit != null && newUnit != null && currentUnit != newUnit) {
                // quantityChanger converts the amount from the old unit to the new one, and the
                // item keeps both the new type and the converted quantity.
                val quantity = quantityChanger.changeType(cartItem.quantity, currentUnit, newUnit)
                UpdateProductResult.Success(
                  cartItem.copy(
                    cartProductUnit = cartItem.cartProductUnit.copy(currentType = newUnit.type),
                    quantity = quantity
                  )
                )
              } else {
                UpdateProductResult.DoNothing
              }
            }
            .flatMapObservable { updateCartResult -> handleUpdateProductResult(updateCartResult, myShoppingCart) }
            .subscribeOn(schedulers.io)
        } else {
          Observable.just(ShoppingCartAction.DoNothing)
        }
      }

      is ShoppingCartRequest.UpdateShoppingCartState -> {
        Observable.fromCallable<ShoppingCartAction> {
          // The live cart becomes the cart that quantity changes start from; a live state that
          // is not Data gives a null cart.
          ShoppingCartAction.ShoppingCartUpdated(
            (request.shoppingCartLive as? ShoppingCartLive.Data)?.shoppingCart
          )
        }
          .subscribeOn(schedulers.io)
      }

      ShoppingCartRequest.SyncProducts -> {
        // Null items give DoNothing, while an empty list still goes to the repository; each item
        // is sent as its product id, current unit type and quantity in a single
        // changeProductToShoppingCart call.
        val shoppingCartUpdateObservable = state.myShoppingCart?.items?.let { items ->
          Single.just(items)
            .map { cart -> cart.map { ProductToShoppingCart(it.productId, it.cartProductUnit.currentType, it.quantity) } }
            .flatMapCompletable {
              // The call's states become CartItemsStateUpdated, and takeUntil(interruptSignal)
              // disposes the stream, and with it the call, as soon as an increment or decrement
              // fires the signal.
              shoppingCartRepository.changeProductToShoppingCart(it)
            }
            .toLceEventObservable<ShoppingCartAction> { state -> ShoppingCartAction.CartItemsStateUpdated(state) }
            .subscribeOn(schedulers.io)
            .takeUntil(interruptSignal)
        }
        shoppingCartUpdateObservable ?: Observable.just(ShoppingCartAction.DoNothing)
      }
      is ShoppingCartRequest.AddProductsRequest -> {
        // Merges the request items into the held cart; with no cart held the request is dropped as
        // DoNothing.
        state.myShoppingCart?.let { shoppingCart ->
          addProductsToCart(request.items, shoppingCart)
        } ?: Observable.just(ShoppingCartAction.DoNothing)
      }
      is ShoppingCartRequest.ClearAndAddProducts -> {
        // Starts from a copy of the cart with no items, so the result holds only the request
        // items, still capped per item by the merge.
        state.myShoppingCart?.let { shoppingCart ->
          Observable.fromCallable { shoppingCart.copy(items = emptyList()) }
            .flatMap { addProductsToCart(request.items, it) }
        } ?: Observable.just(ShoppingCartAction.DoNothing)
      }
      is ShoppingCartRequest.AddCoupon -> {
        // The coupon state carries the coupon text only once the call has content; while loading
        // or on error its content is null.
        shoppingCartRepository.addCouponToMyShoppingCart(Coupon(request.coupon))
          .toLceEventObservable { state ->
            ShoppingCartAction.CouponStateUpdated(
              LceStateGeneric(state.isLoading, if (state.isContent) request.coupon else null, state.error)
            )
          }
      }
      is ShoppingCartRequest.GetSharedCartRequest -> {
        shoppingCartRepository.getSharedCart(request.id)
          .toLceEventObservable { state -> ShoppingCartAction.SharedCartState(state) }
      }
    }
  }

  /**
   * The merged cart goes through processShoppingCart, so it reaches state and fires
   * needUpdateRelay, and the overloaded items follow as a separate OverloadItemsState action.
   */
  internal fun addProductsToCart(
    cartItems: List<CartItem>,
    shoppingCart: ShoppingCart,
  ): Observable<ShoppingCartAction> {
    // An incoming item whose product is already in the cart adds its quantity to the cart's
    // (capped by the unit's maximum); new products are added as they are (CartItemsMerger). The
    // quantities that did not fit are reported as overloaded items next to the updated cart.
    return Observable.fromCallable(CartItemsMerger(this, cartItems, shoppingCart))
      .flatMap { (cart, overloadItems) ->
        processShoppingCart(cart)
          .mergeWith(Observable.just(ShoppingCartAction.OverloadItemsState(overloadItems)))
      }
      .subscribeOn(schedulers.computation)
  }

  /**
   * Asks quantityChanger for one step with the direction flag passed inverted; Error and NotChange
   * both become DoNothing, Update becomes Success with the new quantity, and Delete carries the
   * product id to drop.
   */
  private fun incAndDecProduct(
    isIncrement: Boolean,
    cartItem: CartItem,
    source: String?
  ): UpdateProductResult {
    val cartProductUnit = cartItem.cartProductUnit
    val quantity = cartItem.quantity
    return when (val quantityResult = quantityChanger.incrementByStep(!isIncrement, cartProductUnit, quantity)) {
      QuantityResult.Error -> UpdateProductResult.DoNothing
      QuantityResult.NotChange -> UpdateProductResult.DoNothing
      is QuantityResult.Update -> {
        // Analytics fire only for an Update and only while a screen event source is set: a
        // previous quantity of zero counts as adding to the cart, any other as an edit typed
        // increase or decrease.
        source?.let {
          // == calls BigDecimal.equals, which also compares scale, so only a zero of scale 0
          // matches here; a quantity of 0.0 is reported as an edit.
          if (cartItem.quantity == BigDecimal.ZERO) {
            analyticsService.sendEvent(
              Event.EVENT_SHOP_ADD_TO_CART, mapOf(
                "source" to source
              )
            )
          } else {
            if (isIncrement) {
              analyticsService.sendEvent(
                Event.EVENT_SHOP_EDIT_QUANTITY, mapOf(
                  "type" to "increase",
                  "source" to source
                )
              )
            } else {
              analyticsService.sendEvent(
                Event.EVENT_SHOP_EDIT_QUANTITY, mapOf(
                  "type" to "decrease",
                  "source" to source
                )
              )
            }
          }
        }
        UpdateProductResult.Success(cartItem.copy(quantity = quantityResult.quantity))
      }
      is QuantityResult.Delete -> UpdateProductResult.Delete(
        cartItem.copy(quantity = quantityResult.quantity),
        cartItem.productId
      )
    }
  }

  /**
   * Turns one item result into a whole new cart and hands it to processShoppingCart; DoNothing
   * emits nothing but the DoNothing action.
   */
  private fun handleUpdateProductResult(
    updateCartResult: UpdateProductResult,
    shoppingCart: ShoppingCart
  ): Observable<ShoppingCartAction> {
    return when (updateCartResult) {
      is UpdateProductResult.Success -> {
        val updatedCartItem = updateCartResult.cartItem
        val currentItems = shoppingCart.items
        val newItems: List<CartItem> = when {
          // A cart with null or no items becomes a one-item list.
          currentItems == null || currentItems.isEmpty() -> listOf(updatedCartItem)
          else -> currentItems.toMutableList().apply {
            // Items are matched by productId: a match is replaced in place and keeps its position,
            // while a new product is appended at the end.
            val indexToReplace = indexOfFirst { cartItem -> cartItem.productId == updatedCartItem.productId }
            if (indexToReplace < 0) {
              add(updatedCartItem)
            } else {
              set(indexToReplace, updatedCartItem)
            }
          }
        }
        val updatedShoppingCart = shoppingCart.copy(items = newItems)
        processShoppingCart(updatedShoppingCart)
      }
      is UpdateProductResult.Delete -> {
        val currentItems = shoppingCart.items
        // Removes every item with that productId; a null item list stays null.
        val newItems: List<CartItem>? = currentItems?.run {
          filter { item -> item.productId != updateCartResult.productId }
        }
        val updatedShoppingCart = shoppingCart.copy(items = newItems)
        processShoppingCart(updatedShoppingCart)
      }
      is UpdateProductResult.DoNothing -> {
        Observable.just(ShoppingCartAction.DoNothing)
      }
    }
  }

  /**
   * Wraps the cart as ShoppingCartUpdated, and as that action is emitted needUpdateRelay fires
   * once, telling subscribers of needUpdateCartItems that the cart changed locally.
   */
  internal fun processShoppingCart(shoppingCart: ShoppingCart): Observable<ShoppingCartAction> {
    return Observable.just(shoppingCart)
      .map<ShoppingCartAction> { cart -> ShoppingCartAction.ShoppingCartUpdated(cart) }
      .doOnNext { needUpdateRelay.accept(Unit) }
      .subscribeOn(schedulers.computation)
  }

  /**
   * Each action replaces exactly one field of the previous state; ShoppingCartUpdated and
   * CartItemsChanged both set myShoppingCart.
   */
  override fun reduceState(
    previousState: ShoppingCartState,
    action: ShoppingCartAction
  ): ShoppingCartState {
    return when (action) {
      is ShoppingCartAction.MyShoppingCartLoadingUpdated -> previousState.copy(shoppingCartLoadingState = action.state)
      is ShoppingCartAction.CouponStateUpdated -> previousState.copy(couponState = action.state)

      is ShoppingCartAction.ShoppingCartUpdated -> previousState.copy(myShoppingCart = action.shoppingCart)
      is ShoppingCartAction.CartItemsChanged -> previousState.copy(myShoppingCart = action.state)
      is ShoppingCartAction.CartItemsStateUpdated -> previousState.copy(cartItemsUpdateState = action.state)
      is ShoppingCartAction.SharedCartState -> previousState.copy(sharedCartState = action.state)
      is ShoppingCartAction.ScreenEventStateUpdated -> previousState.copy(
        screenEventUpdateState = action.screenEvent
      )
      is ShoppingCartAction.OverloadItemsState -> previousState.copy(
        overloadedItems = action.state
      )
      ShoppingCartAction.DoNothing -> {
        // DoNothing leaves the state as it was and logs at error level.
        Timber.e("DoNothing consumed")
        previousState
      }
    }
  }

  /**
   * Fired by processShoppingCart for each locally changed cart and exposed as needUpdateCartItems.
   */
  internal val needUpdateRelay = PublishRelay.create<Unit>()

  // Emitting here cancels a running cart items sync
  private val interruptSignal = PublishRelay.create<Unit>()

  /**
   * Emits only non-null carts and skips a cart equal to the previous one; like the other streams
   * declared with =, it is built once when the model is created.
   */
  override val myShoppingCart: Observable<ShoppingCart> =
    stateChanges.filter { state -> state.myShoppingCart != null }
      .map { state -> state.myShoppingCart!! }
      .distinctUntilChanged()

  /**
   * Read directly from the repository rather than from state; the state's cart changes only
   * through the actions reduced above.
   */
  override val myShoppingCartLive: Observable<ShoppingCartLive> = shoppingCartRepository.getMyShoppingCartLive()
    .distinctUntilChanged()

  /**
   * Emits each non-null shared cart state, skipping repeats.
   */
  override val sharedCartState: Observable<LceStateGeneric<List<CartItem>, Throwable>> =
    stateChanges
      .filter { state -> state.sharedCartState != null }
      .map { state -> state.sharedCartState!! }
      .distinctUntilChanged()

  /**
   * A getter, so each read builds a new chain on stateChanges; it emits non-null coupon states
   * without repeats.
   */
  override val couponAddState: Observable<LceStateGeneric<String, Throwable>>
    get() = stateChanges
      .filter { state -> state.couponState != null }
      .map { state -> state.couponState!! }
      .distinctUntilChanged()

  /**
   * Emits each non-null loading state of the cart refresh, skipping repeats.
   */
  override val shoppingCartLoadingState: Observable<LceStateGeneric<Unit, Throwable>> =
    stateChanges
      .filter { state -> state.shoppingCartLoadingState != null }
      .map { state -> state.shoppingCartLoadingState!! }
      .distinctUntilChanged()

  /**
   * Backed by the persisted flag that shouldShowOverload(Boolean) writes.
   */
  override val shouldShowOverload: Observable<Boolean> = overloadPersistence.shouldShowOverload

  override val needUpdateCartItems: Observable<Unit> = needUpdateRelay

  /**
   * Emits the non-null states of the item sync started by syncProducts, skipping repeats.
   */
  override val cartItemsUpdateState: Observable<LceStateGeneric<Unit, Throwable>>  =
    stateChanges
      .filter { state -> state.cartItemsUpdateState != null }
      .map { state -> state.cartItemsUpdateState!! }
      .distinctUntilChanged()

  /**
   * A getter like couponAddState, so each read builds its own chain; it emits non-null overload
   * lists without repeats.
   */
  override val overloadedItems: Observable<List<OverloadItem>>
    get() = stateChanges
      .filter { state -> state.overloadedItems != null }
      .map { state -> state.overloadedItems!! }
      .distinctUntilChanged()

  override fun refreshMyShoppingCart() {
    scheduleRequest(ShoppingCartRequest.RefreshMyShoppingCart)
  }

  override fun incrementProductQuantity(product: ProductItem) {
    // Fired before scheduling, so an item sync already running is cut off before the new step is
    // queued.
    interruptSignal.accept(Unit)
    scheduleRequest(ShoppingCartRequest.IncOrDecCartItem(product, true))
  }

  override fun decrementProductQuantity(product: ProductItem) {
    // Fired for the same reason as in incrementProductQuantity.
    interruptSignal.accept(Unit)
    scheduleRequest(ShoppingCartRequest.IncOrDecCartItem(product, false))
  }

  override fun changeProductUnitType(productItem: ProductItem, productUnitType: ProductUnitType) {
    // Unlike increment and decrement, this does not fire interruptSignal, so a running item sync
    // goes on.
    scheduleRequest(
      ShoppingCartRequest.ChangeProductUnitType(
        productItem,
        productUnitType
      )
    )
  }

  override fun shoppingCartLiveUpdate(shoppingCartLive: ShoppingCartLive) {
    // Only a Data value yields a cart; any other live value clears the held cart to null.
    scheduleRequest(ShoppingCartRequest.UpdateShoppingCartState(shoppingCartLive))
  }

  override fun getSharedCart(id: Int) {
    scheduleRequest(ShoppingCartRequest.GetSharedCartRequest(id))
  }

  override fun shouldShowOverload(shouldShow: Boolean) {
    // Writes only the persisted flag; nothing is scheduled on the model.
    overloadPersistence.set(shouldShow)
  }

  override fun setScreenEvent(screenEvent: String?) {
    // The event, which may be null, becomes the analytics source for later increments and
    // decrements; null turns their events off.
    scheduleRequest(ShoppingCartRequest.UpdateScreenEventState(screenEvent))
  }

  override fun syncProducts() {
    // With no cart held this ends as DoNothing.
    scheduleRequest(ShoppingCartRequest.SyncProducts)
  }

  override fun addProducts(items: List<CartItem>) {
    scheduleRequest(ShoppingCartRequest.AddProductsRequest(items))
  }

  override fun addCoupon(coupon: String) {
    scheduleRequest(ShoppingCartRequest.AddCoupon(coupon))
  }

  override fun clearAndAddProducts(items: List<CartItem>) {
    scheduleRequest(ShoppingCartRequest.ClearAndAddProducts(items))
  }

  /**
   * Returns the cart's item for the product if there is one; otherwise builds a CartItem from the
   * product's fields with -1 and BigDecimal.ZERO, which is not in the cart until
   * handleUpdateProductResult adds it.
   */
  private fun findOrCreateCartItem(
    shoppingCart: ShoppingCart,
    productItem: ProductItem
  ): CartItem {
    val cartItem: CartItem? = shoppingCart.items?.firstOrNull { item ->
      item.productId == productItem.id
    }

    return cartItem
      ?: CartItem(
        -1,
        productItem.id,
        productItem.name,
        productItem.measureUnit,
        productItem.image,
        BigDecimal.ZERO,
        productItem.price,
        true,
        productItem.isAlcohol
      )
  }

  /**
   * Holds the quantity split used when incoming items are added to existing ones.
   */
  companion object {
    /**
     * Adds [increment] to the quantity of [cartItem] and caps the sum by the max quantity of its
     * current unit. The second value is the negative overflow, or zero if nothing was cut off.
     */
    internal fun splitCartItemQuantity(
      cartItem: CartItem,
      increment: BigDecimal
    ): Pair<CartItem, BigDecimal> {
      val quantity = cartItem.quantity + increment
      val currentProductUnit = cartItem.cartProductUnit
      // first throws NoSuchElementException when no unit has the item's current type, so that unit
      // must be present.
      val newProductUnit = currentProductUnit.units.first { unit ->
        unit.type == cartItem.cartProductUnit.currentType
      }
      val maxQuantity = newProductUnit.maxQuantity
      // A negative remain is the amount that went over the maximum.
      val remain = maxQuantity - quantity
      // For example, a max of 10, a quantity of 6 and an increment of 6 give 12, capped to 10,
      // with an overflow of -2.
      val coercedQuantity = maxQuantity.min(quantity)
      // With a max of 10, a quantity of 3 and an increment of 4, the sum 7 is kept, remain is 3
      // and the returned overflow is 0.
      return cartItem.copy(quantity = coercedQuantity) to
          if (remain >= BigDecimal.ZERO) BigDecimal.ZERO else remain
    }
  }
}
