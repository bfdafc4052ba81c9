/*
 * Runs the shopping cart screen as a request/action state machine. Each public call only schedules
 * a ShoppingCartRequest, `createCommand` turns it and the state it is given into an Observable of
 * ShoppingCartAction, and `reduceState` folds those actions into one ShoppingCartState whose
 * fields are exposed below as separate streams. Quantity and unit changes are computed locally
 * with QuantityChanger and written into the in-memory cart, which sets `needUpdateCartItems`.
 * Coupon, clear, delete, replacement, refresh and share requests go to the repositories, and their
 * progress is mapped into state through LCE mappers. Removing an item through a quantity change is
 * two-step: the item id is parked in `removeCartItemIdState` until the user accepts or declines.
 */
package ru.ralvodex.dallavik.domain.shop.shoppingcart

import app.shoppingcart.actions.ContentLoadingStateMapper
import app.shoppingcart.actions.CouponAddStateMapper
import app.shoppingcart.actions.CouponDeleteStateMapper
import app.shoppingcart.actions.MyShoppingCartLoadingMapper
import app.shoppingcart.actions.MyShoppingCartLoadingStateMapper
import app.shoppingcart.actions.ReplacementOptionErrorMapper
import app.shoppingcart.actions.ReplacementOptionLoadingSupplier
import app.shoppingcart.actions.ShareMyCartStateMapper
import app.shoppingcart.actions.ShoppingCartUpdateMapper
import app.shoppingcart.actions.UnavailableProductsDeletedMapper
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservableMultiple
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Coupon
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.domain.entities.shoppingcart.toShoppingCartItemState
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toCoupon
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepository
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepository

/**
 * Starts from an empty ShoppingCartState(); the base class is handed the same schedulers that the
 * commands below use for their subscribeOn calls.
 */
class ShoppingCartModelImpl @Inject constructor(
  private val quantityChanger: QuantityChanger,
  private val schedulers: AppSchedulers,
  private val analyticsService: AnalyticsService,
  internal val shoppingCartUpdateRepository: ShoppingCartUpdateRepository,
  private val shoppingCartRepository: ShoppingCartRepository
) : ReactiveModel<ShoppingCartState, ShoppingCartRequest, ShoppingCartAction>(ShoppingCartState(), schedulers),
  ShoppingCartModel {

  /**
   * Has no distinctUntilChanged, so any state that reaches this stream with a non-null cart emits
   * it again, even when the cart itself did not change.
   */
  override val myShoppingCart =
    stateChanges.filter { it.myShoppingCart != null }.map { it.myShoppingCart!! }

  /**
   * Null loading states are filtered out, and repeats that compare equal are dropped.
   */
  override val shoppingCartLoadingState =
    stateChanges.filter { it.shoppingCartLoadingState != null }.map { it.shoppingCartLoadingState!! }
      .distinctUntilChanged()

  /**
   * Taken straight from the repository, not from the reduced state. A live value reaches
   * `myShoppingCart` only when it is passed back in through `shoppingCartLiveUpdate`.
   */
  override val myShoppingCartLive = shoppingCartRepository.getMyShoppingCartLive()

  /**
   * Only CartItemsUpdated sets this to true. MyShoppingCartLoadingUpdated and ShoppingCartUpdated
   * reset it to false, and every other action leaves it as it was.
   */
  override val needUpdateCartItems =
    stateChanges.map { it.needUpdateCartItems }
      .distinctUntilChanged()

  override val contentLoadingState =
    stateChanges.filter { it.contentLoadingState != null }.map { it.contentLoadingState!! }
      .distinctUntilChanged()

  override val couponState =
    stateChanges.filter { it.couponState != null }.map { it.couponState!! }.distinctUntilChanged()

  /**
   * True while an item id is waiting for delete confirmation, false once ClearRemoveCartItemState
   * has been reduced.
   */
  override val needRemoveCartItem =
    stateChanges.map { it.removeCartItemIdState != null }
      .distinctUntilChanged()

  override val unavailableProductsDeleted =
    stateChanges.filter { it.unavailableProductsDeleted != null }
      .map { it.unavailableProductsDeleted!! }.distinctUntilChanged()

  override val shareMyCartState =
    stateChanges.filter { it.shareMyCartState != null }.map { it.shareMyCartState!! }
      .distinctUntilChanged()

  /**
   * Deletes the item whose id is pending in state at the time the command runs, and clears that
   * pending id.
   */
  override fun acceptDeleteCartItem() {
    scheduleRequest(ShoppingCartRequest.AcceptDeleteCartItem)
  }

  override fun addCoupon(coupon: String) {
    scheduleRequest(ShoppingCartRequest.AddCoupon(coupon))
  }

  /**
   * Switches the item to its other unit type and converts its quantity; see
   * `createChangeProductUntilRequest`.
   */
  override fun changeProductUntil(productId: Int) {
    scheduleRequest(ShoppingCartRequest.ChangeProductUntil(productId))
  }

  override fun changeReplacementOption(type: String, description: String?, minPackage: String) {
    scheduleRequest(ShoppingCartRequest.ChangeReplacementOption(type, description, minPackage))
  }

  override fun clearMyShoppingCart() {
    scheduleRequest(ShoppingCartRequest.ClearMyShoppingCart)
  }

  override fun declineDeleteCartItem() {
    scheduleRequest(ShoppingCartRequest.DeclineDeleteCartItem)
  }

  override fun deleteCoupon(coupon: String) {
    scheduleRequest(ShoppingCartRequest.DeleteCoupon(coupon))
  }

  override fun deleteProduct(productId: Int) {
    scheduleRequest(ShoppingCartRequest.DeleteCartItem(productId))
  }

  override fun deleteUnavailableProducts() {
    scheduleRequest(ShoppingCartRequest.DeleteUnavailableProducts)
  }

  /**
   * Shares the IncOrDecCartItem request with increment; only the flag differs.
   */
  override fun decrementProductQuantity(productId: Int) {
    scheduleRequest(ShoppingCartRequest.IncOrDecCartItem(productId, isIncrement = false))
  }

  override fun editProductQuantity(productQuantity: ProductQuantity) {
    scheduleRequest(ShoppingCartRequest.EditProductQuantity(productQuantity))
  }

  override fun incrementProductQuantity(productId: Int) {
    scheduleRequest(ShoppingCartRequest.IncOrDecCartItem(productId, isIncrement = true))
  }

  override fun refreshMyShoppingCart() {
    scheduleRequest(ShoppingCartRequest.RefreshMyShoppingCart)
  }

  /**
   * The stored value becomes the analytics "source" for later increment and decrement requests; a
   * null value turns that event off.
   */
  override fun setScreenEvent(screenEvent: String?) {
    scheduleRequest(ShoppingCartRequest.UpdateScreenEventState(screenEvent))
  }

  override fun shareMyCart() {
    scheduleRequest(ShoppingCartRequest.ShareMyCart)
  }

  /**
   * Anything other than ShoppingCartLive.Data is reduced as a null cart, which clears
   * `myShoppingCart`. Every cart-dependent request then falls back to DoNothing.
   */
  override fun shoppingCartLiveUpdate(shoppingCartLive: ShoppingCartLive) {
    scheduleRequest(ShoppingCartRequest.UpdateShoppingCartState(shoppingCartLive))
  }

  /**
   * Pushes the current local items to the repository, for example after local edits have set
   * `needUpdateCartItems`.
   */
  override fun syncProducts() {
    scheduleRequest(ShoppingCartRequest.SyncProducts)
  }

  /**
   * Sends the whole item list, not a diff, converted to item states. The completable's progress is
   * reported only through ContentLoadingStateMapper, so the local cart is not touched here.
   */
  private fun createChangeCartItemsRequest(items: List<CartItem>): Observable<ShoppingCartAction> {
    return Single.just(items)
      .map { cartItems -> cartItems.map { it.toShoppingCartItemState() } }
      .map { ShoppingCartItemStateList(it) }
      .flatMapCompletable { shoppingCartUpdateRepository.changeMyShoppingCartItems(it) }
      .toLceEventObservable(ContentLoadingStateMapper)
      .subscribeOn(schedulers.io)
  }

  /**
   * If no item has `itemId`, or `items` is null, the Maybe completes empty and the returned
   * Observable emits no action at all, not even DoNothing.
   */
  private fun createIncOrDecProductQuantityRequest(
    isIncrement: Boolean,
    itemId: Int,
    shoppingCart: ShoppingCart,
    screenEvent: String?
  ): Observable<ShoppingCartAction> {
    return Maybe
      .fromCallable<CartItem> { shoppingCart.items?.firstOrNull { it.id == itemId } }
      .map { incAndDecProduct(isIncrement, it, screenEvent) }
      .flatMapObservable { changeCartItemResult(shoppingCart, it) }
      .subscribeOn(schedulers.io)
  }

  /**
   * `source` is the quantity text from ProductQuantity; the missing-item case completes empty, as
   * in the increment path.
   */
  private fun createEditProductQuantityRequest(
    source: String,
    itemId: Int,
    shoppingCart: ShoppingCart
  ): Observable<ShoppingCartAction> {
    return Maybe.fromCallable<CartItem> {
      shoppingCart.items?.firstOrNull { cartItem -> cartItem.id == itemId }
    }
      .map { editProductQuantity(source, it) }
      .flatMapObservable { changeCartItemResult(shoppingCart, it) }
      .subscribeOn(schedulers.io)
  }

  private fun createChangeProductUntilRequest(
    shoppingCart: ShoppingCart,
    itemId: Int
  ): Observable<ShoppingCartAction> {
    // Looks the item up by id; a missing item yields an empty stream.
    return Maybe.fromCallable<CartItem> { shoppingCart.items?.firstOrNull { cartItem -> cartItem.id == itemId } }
      .map { item ->
        val cartProductUnit = item.cartProductUnit
        // Picks the current unit and the first unit of a different type. With units [A, B] and
        // current type A, the item switches to B with a quantity converted by `changeType`. If
        // only one type exists, `alternativeUnit` is null and the result is DoNothing.
        val currentUnit = cartProductUnit.units.firstOrNull { it.type == cartProductUnit.currentType }
        val alternativeUnit = cartProductUnit.units.firstOrNull { it.type != cartProductUnit.currentType }
        if (currentUnit != null && alternativeUnit != null) {
          val newQuantity = quantityChanger.changeType(
            item.quantity,
            currentUnit,
            alternativeUnit
          )
          UpdateProductResult.Success(
            item.copy(
              cartProductUnit = item.cartProductUnit.copy(
                currentType = alternativeUnit.type
              ),
              quantity = newQuantity
            )
          )
        } else UpdateProductResult.DoNothing
      }
      .flatMapObservable { changeCartItemResult(shoppingCart, it) }
      .subscribeOn(schedulers.io)
  }

  /**
   * Turns an update result into actions. Delete merges the cart holding the item's new quantity
   * with UpdateRemoveCartItemState, so the item stays in the local cart while its id waits for
   * confirmation. `merge` does not fix which of the two actions arrives first.
   */
  private fun changeCartItemResult(
    shoppingCart: ShoppingCart,
    result: UpdateProductResult
  ): Observable<ShoppingCartAction> {
    return when (result) {
      is UpdateProductResult.Success -> updateShoppingCart(shoppingCart, result.cartItem)
      is UpdateProductResult.DoNothing -> Observable.just(ShoppingCartAction.DoNothing)
      is UpdateProductResult.Delete -> Observable.merge(
        updateShoppingCart(shoppingCart, result.cartItem),
        Observable.just(
          ShoppingCartAction.UpdateRemoveCartItemState(
            result.productId
          )
        )
      )
    }
  }

  /**
   * Error and NotChange both become DoNothing. Delete keeps the quantity the changer returned and
   * records the item id for the confirm step.
   */
  private fun editProductQuantity(source: String, item: CartItem): UpdateProductResult {
    val product = item.cartProductUnit
    val quantity = item.quantity
    return when (val result = quantityChanger.change(source, product, quantity)) {
      QuantityResult.Error, QuantityResult.NotChange -> UpdateProductResult.DoNothing
      is QuantityResult.Delete -> UpdateProductResult.Delete(
        item.copy(quantity = result.quantity),
        item.id
      )
      is QuantityResult.Update -> UpdateProductResult.Success(item.copy(quantity = result.quantity))
    }
  }

  /**
   * Sends analytics only for an Update result and only when a screen event source is set; Delete,
   * Error and NotChange send nothing.
   */
  private fun incAndDecProduct(
    isInc: Boolean,
    item: CartItem,
    source: String?
  ): UpdateProductResult {
    val cartItem = item
    val product = cartItem.cartProductUnit
    val quantity = cartItem.quantity
    // The changer receives the negation of `isInc` as its first argument.
    return when (val result = quantityChanger.incrementByStep(!isInc, product, quantity)) {
      QuantityResult.Error, QuantityResult.NotChange -> UpdateProductResult.DoNothing
      is QuantityResult.Delete -> UpdateProductResult.Delete(
        item.copy(quantity = result.quantity),
        item.id
      )
      is QuantityResult.Update -> {
        if (source != null) {
          if (isInc) analyticsService.sendEvent(
            Event.EVENT_SHOP_EDIT_QUANTITY,
            mapOf("type" to "increase", "source" to source)
          ) else analyticsService.sendEvent(
            Event.EVENT_SHOP_EDIT_QUANTITY,
            mapOf("type" to "decrease", "source" to source)
          )
        }
        UpdateProductResult.Success(cartItem.copy(quantity = result.quantity))
      }
    }
  }

  /**
   * Replaces the item with the same id and leaves the others as they are. If `items` is null it
   * stays null, and an unknown id yields an unchanged copy. Only the local state changes; nothing
   * is sent to the repository.
   */
  private fun updateShoppingCart(
    shoppingCart: ShoppingCart,
    item: CartItem
  ): Observable<ShoppingCartAction> {
    return Observable
      .fromCallable { shoppingCart.copy(items = shoppingCart.items?.map { if (it.id == item.id) item else it }) }
      .map<ShoppingCartAction> { ShoppingCartAction.CartItemsUpdated(it) }
      .subscribeOn(schedulers.computation)
  }

  /**
   * Sends every item except `cartItemId`. With no cart in state the list sent is empty. Only the
   * content loading state is reported, so the local cart is not edited here.
   */
  private fun createDeleteCartItemsRequest(
    shoppingCart: ShoppingCart?,
    cartItemId: Int
  ): Observable<ShoppingCartAction> {
    return Single
      .fromCallable { shoppingCart?.items.orEmpty().filterNot { it.id == cartItemId } }
      .map { cartItems -> cartItems.map { it.toShoppingCartItemState() } }
      .map { ShoppingCartItemStateList(it) }
      .flatMapCompletable { shoppingCartUpdateRepository.changeMyShoppingCartItems(it) }
      .toLceEventObservable(ContentLoadingStateMapper)
      .subscribeOn(schedulers.io)
  }

  override fun reduceState(
    previousState: ShoppingCartState,
    action: ShoppingCartAction
  ): ShoppingCartState {
    // For CouponStateUpdated, the content loading flag mirrors the coupon's loading flag, and the
    // cart's coupons change only on content. A delete sets them to null, and an add replaces them
    // with a single coupon built from the content.
    return when (action) {
      is ShoppingCartAction.MyShoppingCartLoadingUpdated -> previousState.copy(
        shoppingCartLoadingState = action.state,
        needUpdateCartItems = false
      )
      is ShoppingCartAction.CartItemsUpdated -> previousState.copy(
        myShoppingCart = action.state,
        needUpdateCartItems = true
      )
      // Returns the previous state object unchanged.
      ShoppingCartAction.DoNothing -> previousState
      is ShoppingCartAction.CouponStateUpdated -> previousState.copy(
        couponState = action.state,
        contentLoadingState = LceStateGeneric(action.state.state.isLoading, null, null),
        myShoppingCart = if (action.state.state.isContent)
          if (action.state.operation == CouponOperation.DELETE)
            previousState.myShoppingCart?.copy(coupons = null)
          else
            previousState.myShoppingCart?.copy(coupons = listOf(action.state.state.asContent().toCoupon()))
        else
          previousState.myShoppingCart
      )
      is ShoppingCartAction.ContentLoadingStateUpdated -> previousState.copy(contentLoadingState = action.state)
      is ShoppingCartAction.UpdateRemoveCartItemState -> previousState.copy(removeCartItemIdState = action.id)
      // Ends the delete confirmation; the item id is dropped whether or not it was deleted.
      ShoppingCartAction.ClearRemoveCartItemState -> previousState.copy(removeCartItemIdState = null)
      is ShoppingCartAction.ShoppingCartUpdated -> previousState.copy(
        myShoppingCart = action.shoppingCart,
        needUpdateCartItems = false
      )
      is ShoppingCartAction.UnavailableProductsDeleted -> previousState.copy(unavailableProductsDeleted = action.shoppingCartState)
      is ShoppingCartAction.ScreenEventStateUpdated -> previousState.copy(screenEventUpdateState = action.screenEvent)
      is ShoppingCartAction.ShareMyCartState -> previousState.copy(shareMyCartState = action.state)
      is ShoppingCartAction.ChangeReplacementOptionState -> previousState.copy(changeReplacementOptionState = action.state)
    }
  }

  /**
   * Requests that need the cart fall back to a single DoNothing when `state.myShoppingCart` is
   * null. Only some branches set their own subscribeOn scheduler.
   */
  override fun createCommand(
    request: ShoppingCartRequest,
    state: ShoppingCartState
  ): Observable<ShoppingCartAction> {
    return when (request) {
      is ShoppingCartRequest.AddCoupon -> shoppingCartUpdateRepository.addCouponToMyShoppingCart(
        Coupon(request.coupon)
      ).toLceEventObservable(
        CouponAddStateMapper(
          request.coupon
        )
      )
      // Clear reports through MyShoppingCartLoadingMapper and does not edit the local cart
      // directly.
      ShoppingCartRequest.ClearMyShoppingCart -> shoppingCartUpdateRepository.clearMyShoppingCart()
        .toLceEventObservable(MyShoppingCartLoadingMapper)
      is ShoppingCartRequest.DeleteCartItem -> createDeleteCartItemsRequest(
        state.myShoppingCart,
        request.id
      )
      is ShoppingCartRequest.ChangeProductUntil -> state.myShoppingCart?.let {
        // Runs only when a cart is loaded; otherwise the request emits DoNothing.
        createChangeProductUntilRequest(
          it,
          request.id
        )
      } ?: Observable.just(ShoppingCartAction.DoNothing)
      is ShoppingCartRequest.ChangeReplacementOption -> shoppingCartUpdateRepository.changeReplacementOption(
        request.type,
        request.description,
        request.minPackage
      ).toLceEventObservableMultiple(
        ShoppingCartUpdateMapper,
        ReplacementOptionErrorMapper,
        ReplacementOptionLoadingSupplier
      )
      is ShoppingCartRequest.DeleteCoupon -> shoppingCartUpdateRepository.deleteCouponToMyShoppingCart(
        Coupon(request.coupon)
      ).toLceEventObservable(CouponDeleteStateMapper(request.coupon))
      // Decline only clears the pending id; the item keeps the quantity already written to the
      // local cart.
      ShoppingCartRequest.DeclineDeleteCartItem -> Observable.just<ShoppingCartAction>(ShoppingCartAction.ClearRemoveCartItemState)
        .subscribeOn(schedulers.computation)
      // Accept clears the pending id and, in parallel, deletes the item it named. With no pending
      // id, only DoNothing is emitted beside the clear.
      ShoppingCartRequest.AcceptDeleteCartItem -> Observable.merge(
        Observable.just<ShoppingCartAction>(ShoppingCartAction.ClearRemoveCartItemState)
          .subscribeOn(schedulers.computation),
        state.removeCartItemIdState?.let {
          createDeleteCartItemsRequest(
            state.myShoppingCart,
            it
          )
        } ?: Observable.just(ShoppingCartAction.DoNothing)
      )
      is ShoppingCartRequest.IncOrDecCartItem -> state.myShoppingCart?.let {
        // The current screen event is read from state here, so a later `setScreenEvent` does not
        // affect a command already created.
        createIncOrDecProductQuantityRequest(
          request.isIncrement,
          request.id,
          it,
          state.screenEventUpdateState
        )
      } ?: Observable.just(ShoppingCartAction.DoNothing)
      is ShoppingCartRequest.UpdateShoppingCartState -> Observable.just<ShoppingCartAction>(
        ShoppingCartAction.ShoppingCartUpdated(
          (request.shoppingCartLive as? ShoppingCartLive.Data)?.shoppingCart
        )
      )
        .subscribeOn(schedulers.computation)
      // Refresh asks the repository to sync and reports progress through
      // MyShoppingCartLoadingStateMapper.
      ShoppingCartRequest.RefreshMyShoppingCart -> shoppingCartRepository.syncMyShoppingCart()
        .toLceEventObservable(MyShoppingCartLoadingStateMapper)
      is ShoppingCartRequest.EditProductQuantity -> state.myShoppingCart?.let {
        // ProductQuantity's quantity and id feed the edit path; with no cart, DoNothing.
        createEditProductQuantityRequest(
          request.productQuantity.quantity,
          request.productQuantity.id,
          it
        )
      } ?: Observable.just(ShoppingCartAction.DoNothing)
      // Keeps only items with `isAvailable` and sends them, so unavailable ones are removed on the
      // repository side. Unlike the other item writes, it uses the returned value, mapped by
      // UnavailableProductsDeletedMapper.
      ShoppingCartRequest.DeleteUnavailableProducts -> Single.fromCallable {
        state.myShoppingCart?.items.orEmpty().filter { it.isAvailable }
      }
        .map { cartItems -> cartItems.map { it.toShoppingCartItemState() } }
        .map { ShoppingCartItemStateList(it) }
        .flatMap { shoppingCartUpdateRepository.changeMyShoppingCartItemsAndGet(it) }
        .toLceEventObservable(UnavailableProductsDeletedMapper)
        .subscribeOn(schedulers.io)
      is ShoppingCartRequest.UpdateScreenEventState -> Observable.fromCallable {
        // Stores the screen event; no scheduler is set for this branch.
        ShoppingCartAction.ScreenEventStateUpdated(
          request.screenEvent
        )
      }
      // Null items, or a null cart, emit DoNothing; an empty list is still sent to the repository.
      ShoppingCartRequest.SyncProducts -> state.myShoppingCart?.items?.let { createChangeCartItemsRequest(it) }
        ?: Observable.just(ShoppingCartAction.DoNothing)
      is ShoppingCartRequest.ShareMyCart -> shoppingCartRepository.shareMyCart()
        .toLceEventObservable(ShareMyCartStateMapper)
    }
  }
}
