/*
 * Declares one handler for each shopping-cart Action subclass, and ActionsReducer calls the
 * matching handler once it has checked the action's type. Each handler gets the state before the
 * action together with the typed action. It returns a pair: the next ViewState, and an optional
 * function that, when present, yields a further Action or null. An implementation of this
 * interface is what the reducer's Builder must receive before build(). The order of declarations
 * here has no effect, because the reducer's when decides dispatch.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart

import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartScreen.ViewState

interface ActionReceiver {
  /**
   * As with every method here, the first element of the result is exactly what reduce returns as
   * the new state. A handler that should leave the screen as it was must therefore return
   * previousState itself. A null second element means the handler asks for no further action.
   */
  fun processClearShoppingCartDismissed(previousState: ViewState, action: ClearShoppingCartDismissed): Pair<ViewState, (() -> Action?)?>

  fun processReload(previousState: ViewState, action: Reload): Pair<ViewState, (() -> Action?)?>

  fun processClearMyCart(previousState: ViewState, action: ClearMyCart): Pair<ViewState, (() -> Action?)?>

  fun processShoppingCartLoadingUpdated(previousState: ViewState, action: ShoppingCartLoadingUpdated): Pair<ViewState, (() -> Action?)?>

  fun processIncrementProductQuantity(previousState: ViewState, action: IncrementProductQuantity): Pair<ViewState, (() -> Action?)?>

  fun processShoppingCartUpdated(previousState: ViewState, action: ShoppingCartUpdated): Pair<ViewState, (() -> Action?)?>

  fun processCouponChangeIntent(previousState: ViewState, action: CouponChangeIntent): Pair<ViewState, (() -> Action?)?>

  fun processShareCartLinkCreated(previousState: ViewState, action: ShareCartLinkCreated): Pair<ViewState, (() -> Action?)?>

  fun processUnavailableProductsDelete(previousState: ViewState, action: UnavailableProductsDelete): Pair<ViewState, (() -> Action?)?>

  fun processCouponDeleteDismissed(previousState: ViewState, action: CouponDeleteDismissed): Pair<ViewState, (() -> Action?)?>

  fun processChangeProductUntil(previousState: ViewState, action: ChangeProductUntil): Pair<ViewState, (() -> Action?)?>

  fun processShareCartState(previousState: ViewState, action: ShareCartState): Pair<ViewState, (() -> Action?)?>

  fun processCouponDeleteAccept(previousState: ViewState, action: CouponDeleteAccept): Pair<ViewState, (() -> Action?)?>

  fun processUnavailableProductsNeedDelete(previousState: ViewState, action: UnavailableProductsNeedDelete): Pair<ViewState, (() -> Action?)?>

  fun processUnavailableProductsDismissed(previousState: ViewState, action: UnavailableProductsDismissed): Pair<ViewState, (() -> Action?)?>

  fun processCheckout(previousState: ViewState, action: Checkout): Pair<ViewState, (() -> Action?)?>

  fun processRefresh(previousState: ViewState, action: Refresh): Pair<ViewState, (() -> Action?)?>

  fun processCouponAddIntent(previousState: ViewState, action: CouponAddIntent): Pair<ViewState, (() -> Action?)?>

  fun processShoppingCartLiveUpdated(previousState: ViewState, action: ShoppingCartLiveUpdated): Pair<ViewState, (() -> Action?)?>

  fun processContentLoadingState(previousState: ViewState, action: ContentLoadingState): Pair<ViewState, (() -> Action?)?>

  fun processShareClicked(previousState: ViewState, action: ShareClicked): Pair<ViewState, (() -> Action?)?>

  fun processProductSwipeMenuStateChange(previousState: ViewState, action: ProductSwipeMenuStateChange): Pair<ViewState, (() -> Action?)?>

  fun processDeleteProductWithConfirm(previousState: ViewState, action: DeleteProductWithConfirm): Pair<ViewState, (() -> Action?)?>

  fun processCouponConfirmDeleteIntent(previousState: ViewState, action: CouponConfirmDeleteIntent): Pair<ViewState, (() -> Action?)?>

  fun processRemoveFromOverloadList(previousState: ViewState, action: RemoveFromOverloadList): Pair<ViewState, (() -> Action?)?>

  fun processClearShoppingCartAccept(previousState: ViewState, action: ClearShoppingCartAccept): Pair<ViewState, (() -> Action?)?>

  fun processCouponState(previousState: ViewState, action: CouponState): Pair<ViewState, (() -> Action?)?>

  fun processSyncProducts(previousState: ViewState, action: SyncProducts): Pair<ViewState, (() -> Action?)?>

  fun processDeleteProductAccept(previousState: ViewState, action: DeleteProductAccept): Pair<ViewState, (() -> Action?)?>

  fun processDeleteProduct(previousState: ViewState, action: DeleteProduct): Pair<ViewState, (() -> Action?)?>

  fun processDecrementProductQuantity(previousState: ViewState, action: DecrementProductQuantity): Pair<ViewState, (() -> Action?)?>

  fun processDeleteProductDismissed(previousState: ViewState, action: DeleteProductDismissed): Pair<ViewState, (() -> Action?)?>

  /**
   * This action carries a ProductQuantity. Adding an Action subclass needs a matching method here
   * and a branch in ActionsReducer.reduce, otherwise the exhaustive when there no longer compiles.
   */
  fun processChangeProductQuantity(previousState: ViewState, action: ChangeProductQuantity): Pair<ViewState, (() -> Action?)?>
}
