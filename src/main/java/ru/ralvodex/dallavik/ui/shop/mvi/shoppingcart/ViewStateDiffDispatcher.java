/*
 * Pushes a shopping-cart ViewState to a Renderer property by property, calling only the render
 * methods whose inputs differ between the two states it is given. dispatch compares each property
 * of the pair and forwards the value held by its first argument. A null second argument leaves
 * nothing to compare against, so every render method runs. The nested Builder supplies the
 * renderer, and the static helper gives null-safe equality for properties that may be null.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ShoppingCartScreen.ViewState> {
  /**
   * Receiver of every render call; set once through the constructor.
   */
  public final ShoppingCartScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ShoppingCartScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull ShoppingCartScreen.ViewState oldModel,
      @Nullable ShoppingCartScreen.ViewState newModel) {
    // With no second state to diff against, every property is rendered unconditionally, in the
    // same order the diff branch uses, so the view is fully initialised.
    if (newModel == null) {
      renderer.renderProductsCount(oldModel.getProductsCount());
      renderer.renderEmpty(oldModel.isEmpty());
      renderer.renderLoading(oldModel.isLoading());
      renderer.renderContent(oldModel.isContent());
      renderer.renderError(oldModel.getError());
      renderer.renderSnackbarError(oldModel.getSnackbarError());
      renderer.renderRefreshing(oldModel.isRefreshing());
      renderer.renderCanCleaned(oldModel.getCanCleaned());
      renderer.renderCartState(oldModel.getCartState(), oldModel.getCheckoutState());
      renderer.renderCheckoutState(oldModel.getCheckoutState());
      renderer.renderClearShoppingCartDialog(oldModel.isClearShoppingCartDialogVisible());
      renderer.renderDeleteProductDialogVisible(oldModel.isDeleteProductDialogVisible());
      renderer.renderDeleteCouponDialogVisible(oldModel.isDeleteCouponDialogVisible());
      renderer.renderUnavailableProductsDialog(oldModel.isUnavailableProductsDialogVisible(), oldModel.getUnavailableProducts());
      renderer.renderUnavailableProductsDialogProgress(oldModel.getUnavailableProductsDialogProgress());
      renderer.renderContentLoading(oldModel.isContentLoading());
      renderer.renderShareButtonVisible(oldModel.isShareButtonVisible());
      renderer.renderShareLinkState(oldModel.getShareCartLinkState());
      renderer.renderOverlayVisible(oldModel.isOverlayVisible());
    } else {
      // Properties compared with objectsEqual may be null. Those compared with equals or !=
      // directly (error, checkout state, unavailable products and the primitives) must be non-null
      // on the first state.
      if (!objectsEqual(oldModel.getProductsCount(), newModel.getProductsCount())) {
        renderer.renderProductsCount(oldModel.getProductsCount());
      }
      if (oldModel.isEmpty() != newModel.isEmpty()) {
        renderer.renderEmpty(oldModel.isEmpty());
      }
      if (oldModel.isLoading() != newModel.isLoading()) {
        renderer.renderLoading(oldModel.isLoading());
      }
      if (oldModel.isContent() != newModel.isContent()) {
        renderer.renderContent(oldModel.isContent());
      }
      if (!oldModel.getError().equals(newModel.getError())) {
        renderer.renderError(oldModel.getError());
      }
      if (!objectsEqual(oldModel.getSnackbarError(), newModel.getSnackbarError())) {
        renderer.renderSnackbarError(oldModel.getSnackbarError());
      }
      if (oldModel.isRefreshing() != newModel.isRefreshing()) {
        renderer.renderRefreshing(oldModel.isRefreshing());
      }
      if (oldModel.getCanCleaned() != newModel.getCanCleaned()) {
        renderer.renderCanCleaned(oldModel.getCanCleaned());
      }
      // renderCartState takes both cart and checkout state, so a checkout change also forces the
      // cart render. For example, the same cart state with a different checkout state sets both
      // flags and calls renderCartState, then renderCheckoutState. A cart-only change calls just
      // renderCartState.
      boolean needToRefreshCartState = false;
      boolean needToRefreshCheckoutState = false;
      if (!oldModel.getCheckoutState().equals(newModel.getCheckoutState())) {
        needToRefreshCheckoutState = true;
        needToRefreshCartState = true;
      }
      if (!objectsEqual(oldModel.getCartState(), newModel.getCartState())) {
        needToRefreshCartState = true;
      }
      if (needToRefreshCartState) {
        renderer.renderCartState(oldModel.getCartState(), oldModel.getCheckoutState());
      }
      if (needToRefreshCheckoutState) {
        renderer.renderCheckoutState(oldModel.getCheckoutState());
      }
      if (oldModel.isClearShoppingCartDialogVisible() != newModel.isClearShoppingCartDialogVisible()) {
        renderer.renderClearShoppingCartDialog(oldModel.isClearShoppingCartDialogVisible());
      }
      if (oldModel.isDeleteProductDialogVisible() != newModel.isDeleteProductDialogVisible()) {
        renderer.renderDeleteProductDialogVisible(oldModel.isDeleteProductDialogVisible());
      }
      if (oldModel.isDeleteCouponDialogVisible() != newModel.isDeleteCouponDialogVisible()) {
        renderer.renderDeleteCouponDialogVisible(oldModel.isDeleteCouponDialogVisible());
      }
      // Visibility and product list are rendered together, so a change in either one re-renders
      // the dialog with both values.
      if (oldModel.isUnavailableProductsDialogVisible() != newModel.isUnavailableProductsDialogVisible() || !oldModel.getUnavailableProducts().equals(newModel.getUnavailableProducts())) {
        renderer.renderUnavailableProductsDialog(oldModel.isUnavailableProductsDialogVisible(), oldModel.getUnavailableProducts());
      }
      if (oldModel.getUnavailableProductsDialogProgress() != newModel.getUnavailableProductsDialogProgress()) {
        renderer.renderUnavailableProductsDialogProgress(oldModel.getUnavailableProductsDialogProgress());
      }
      if (oldModel.isContentLoading() != newModel.isContentLoading()) {
        renderer.renderContentLoading(oldModel.isContentLoading());
      }
      if (oldModel.isShareButtonVisible() != newModel.isShareButtonVisible()) {
        renderer.renderShareButtonVisible(oldModel.isShareButtonVisible());
      }
      if (!objectsEqual(oldModel.getShareCartLinkState(), newModel.getShareCartLinkState())) {
        renderer.renderShareLinkState(oldModel.getShareCartLinkState());
      }
      if (oldModel.isOverlayVisible() != newModel.isOverlayVisible()) {
        renderer.renderOverlayVisible(oldModel.isOverlayVisible());
      }
    }
  }

  /**
   * Null-safe equality: (null, null) gives true and (null, x) gives false. Otherwise the first
   * argument's equals decides, so (x, null) returns whatever x.equals(null) returns.
   */
  public static final boolean objectsEqual(final Object objectA, final Object objectB) {
    return objectA == null ? objectB == null : objectA.equals(objectB);
  }

  /**
   * Fluent construction of the dispatcher; target must be called before build.
   */
  public static final class Builder {
    public ShoppingCartScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher.Builder target(@Nonnull ShoppingCartScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Without a target, build fails fast with IllegalStateException instead of creating a
      // dispatcher whose renderer is null.
      if (renderer == null) {
        throw new java.lang.IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
