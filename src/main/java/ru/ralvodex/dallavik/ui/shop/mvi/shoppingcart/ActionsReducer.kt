/*
 * Routes each shopping-cart Action to the matching ActionReceiver handler and returns that
 * handler's result untouched, which fulfils the library's BaseActionsReducer contract. Beyond the
 * receiver, it holds no state of its own. Instances come only from the nested Builder, which must
 * be given a receiver before build() is called. After that, every reduce call is forwarded to that
 * receiver.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen.ViewState

/**
 * The constructor is private, so the Builder is the only way to create a reducer, and the receiver
 * is always non-null once built.
 */
class ActionsReducer private constructor(
  private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState,
    Action> {
  override fun reduce(
    previousState: ViewState,
    action: Action
  ): Pair<ViewState, (() -> Action?)?> {
    // The when is an expression with no else branch. It compiles only because Action is sealed and
    // every subclass has its own branch. A new Action subclass without a branch here stops
    // compilation, so it can't be silently dropped.
    return when(action) {
      is ShoppingCartUpdated -> receiver.processShoppingCartUpdated(previousState,
          action)
      is ShoppingCartLoadingUpdated -> receiver.processShoppingCartLoadingUpdated(previousState,
          action)
      is ShoppingCartLiveUpdated -> receiver.processShoppingCartLiveUpdated(previousState,
          action)
      is CouponState -> receiver.processCouponState(previousState, action)
      is Refresh -> receiver.processRefresh(previousState, action)
      is Reload -> receiver.processReload(previousState, action)
      is ClearMyCart -> receiver.processClearMyCart(previousState, action)
      is DeleteProduct -> receiver.processDeleteProduct(previousState, action)
      is DeleteProductWithConfirm -> receiver.processDeleteProductWithConfirm(previousState,
          action)
      is Checkout -> receiver.processCheckout(previousState, action)
      is ClearShoppingCartAccept -> receiver.processClearShoppingCartAccept(previousState,
          action)
      is ClearShoppingCartDismissed -> receiver.processClearShoppingCartDismissed(previousState,
          action)
      is DeleteProductAccept -> receiver.processDeleteProductAccept(previousState, action)
      is DeleteProductDismissed -> receiver.processDeleteProductDismissed(previousState, action)
      is ChangeProductQuantity -> receiver.processChangeProductQuantity(previousState, action)
      is ChangeProductUntil -> receiver.processChangeProductUntil(previousState, action)
      is IncrementProductQuantity -> receiver.processIncrementProductQuantity(previousState,
          action)
      is DecrementProductQuantity -> receiver.processDecrementProductQuantity(previousState,
          action)
      is SyncProducts -> receiver.processSyncProducts(previousState, action)
      is ContentLoadingState -> receiver.processContentLoadingState(previousState, action)
      is ProductSwipeMenuStateChange -> receiver.processProductSwipeMenuStateChange(previousState,
          action)
      is CouponAddIntent -> receiver.processCouponAddIntent(previousState, action)
      is CouponDeleteAccept -> receiver.processCouponDeleteAccept(previousState, action)
      is CouponDeleteDismissed -> receiver.processCouponDeleteDismissed(previousState, action)
      is CouponConfirmDeleteIntent -> receiver.processCouponConfirmDeleteIntent(previousState,
          action)
      is CouponChangeIntent -> receiver.processCouponChangeIntent(previousState, action)
      is UnavailableProductsNeedDelete -> receiver.processUnavailableProductsNeedDelete(
          previousState, action)
      is UnavailableProductsDismissed -> receiver.processUnavailableProductsDismissed(previousState,
          action)
      is ShareClicked -> receiver.processShareClicked(previousState, action)
      is UnavailableProductsDelete -> receiver.processUnavailableProductsDelete(previousState,
          action)
      is ShareCartLinkCreated -> receiver.processShareCartLinkCreated(previousState, action)
      is ShareCartState -> receiver.processShareCartState(previousState, action)
      is RemoveFromOverloadList -> receiver.processRemoveFromOverloadList(previousState, action)
    }
  }

  /**
   * The Builder is mutable. Calling receiver again replaces the earlier value, so the last call
   * before build() wins.
   */
  class Builder {
    private var receiver: ActionReceiver? = null

    /**
     * Returns this so calls can be chained, as in Builder().receiver(r).build().
     */
    fun receiver(receiver: ActionReceiver): Builder{
      this.receiver = receiver
      return this
    }

    /**
     * Throws IllegalStateException through error() when receiver was never set. A missing receiver
     * therefore shows up at build time rather than at the first reduce.
     */
    fun build(): ActionsReducer =
        ActionsReducer(
          receiver =
          receiver ?: error("no target specified, use receiver Builder`s method to set it"))
  }
}
