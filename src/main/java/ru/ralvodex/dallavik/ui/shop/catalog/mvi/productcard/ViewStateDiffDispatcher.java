/*
 * Pushes a product card view state onto a renderer, calling only the render methods whose part of
 * the state changed. dispatch compares the new state with the previous one field by field, and
 * with no previous state it renders every field once. The renderer is fixed at construction,
 * either directly or through Builder, which refuses to build without one. Render calls always
 * reach the renderer in the same fixed order, whether all of them run or only the changed ones.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Holds no state apart from the renderer: the caller keeps the previous view state and passes it
 * back in on each dispatch.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ProductCardScreen.ViewState> {

  /**
   * Target of every render call; it is final, so it is set once and never reassigned.
   */
  public final ProductCardScreen.Renderer receiver;

  /**
   * Accepts any renderer, including null; Builder.build is the path that checks for a missing
   * renderer.
   */
  public ViewStateDiffDispatcher(final ProductCardScreen.Renderer renderer) {
    this.receiver = renderer;
  }

  @Override
  public void dispatch(@Nonnull final ProductCardScreen.ViewState newState,
      @Nullable final ProductCardScreen.ViewState oldState) {
    final ProductCardScreen.Renderer __this = receiver;
    // A null old state means nothing has been shown yet, so all 23 render calls run
    // unconditionally, each with the current value.
    if (oldState == null) {
      __this.renderLoading(newState.isLoading());
      __this.renderPriceDescription(newState.isPriceDescriptionVisible());
      __this.renderProductTitle(newState.getProductTitle());
      __this.renderProductRating(newState.getProductRating());
      __this.renderSpecificationsState(newState.getSpecificationsState());
      __this.renderCountOrWeightState(newState.getCountOrWeightState());
      __this.renderErrorState(newState.getErrorState());
      __this.renderProductPriceWithDiscountState(newState.getProductPriceWithDiscount());
      __this.renderDividersState(newState.getDividersState());
      __this.renderProductChipsState(newState.getProductChipsState());
      __this.renderProductImages(newState.getProductImages(), newState.getShouldBlurImages());
      __this.renderAddToCartButtonState(newState.getAddToCartButtonState());
      __this.renderImageFocused(newState.getImageFocusedIndex());
      __this.renderAverageWeightLabelText(newState.getAverageWeightLabelText());
      __this.renderDeliveryRestrictionDialogVisibility(newState.getDeliveryRestrictionDialogState());
      __this.renderSnackbarError(newState.getSnackbarErrorState());
      __this.renderInProductFavorite(newState.isProductFavorite());
      __this.renderProductComposition(newState.getProductCompositionText());
      __this.renderRecommendedProducts(newState.getRecommendedProducts());
      __this.renderAgeRestrictionDialogState(newState.getAgeRestrictionDialogState());
      __this.renderProductUnavailableState(newState.getProductUnavailableState());
      __this.renderShareLinkState(newState.getShareLinkState());
      __this.renderReturnBackTitle(newState.getReturnBackTitle());

    } else {
      // Each check below renders one field only when its new value differs from the old one; some
      // fields are compared with !=, others with equals or with the null-safe areEqual.
      if (newState.isLoading() != oldState.isLoading()) {
        __this.renderLoading(newState.isLoading());
      }
      if (newState.isPriceDescriptionVisible() != oldState.isPriceDescriptionVisible()) {
        __this.renderPriceDescription(newState.isPriceDescriptionVisible());
      }
      // equals is called on the new value directly, so this field, and every other field checked
      // this way, must be non-null in newState; areEqual is used where either side may be null.
      if (!newState.getProductTitle().equals(oldState.getProductTitle())) {
        __this.renderProductTitle(newState.getProductTitle());
      }
      // Null-safe, so a rating going from null to a value, or back to null, still triggers a
      // render.
      if (!areEqual(newState.getProductRating(), oldState.getProductRating())) {
        __this.renderProductRating(newState.getProductRating());
      }
      if (!newState.getSpecificationsState().equals(oldState.getSpecificationsState())) {
        __this.renderSpecificationsState(newState.getSpecificationsState());
      }
      if (!areEqual(newState.getCountOrWeightState(), oldState.getCountOrWeightState())) {
        __this.renderCountOrWeightState(newState.getCountOrWeightState());
      }
      if (!newState.getErrorState().equals(oldState.getErrorState())) {
        __this.renderErrorState(newState.getErrorState());
      }
      if (!newState.getProductPriceWithDiscount().equals(oldState.getProductPriceWithDiscount())) {
        __this.renderProductPriceWithDiscountState(newState.getProductPriceWithDiscount());
      }
      if (!newState.getDividersState().equals(oldState.getDividersState())) {
        __this.renderDividersState(newState.getDividersState());
      }
      if (!newState.getProductChipsState().equals(oldState.getProductChipsState())) {
        __this.renderProductChipsState(newState.getProductChipsState());
      }
      // Images and the blur flag share one render call, so a change in either one re-renders the
      // images with both current values.
      if (!newState.getProductImages().equals(oldState.getProductImages())
          || newState.getShouldBlurImages() != oldState.getShouldBlurImages()) {
        __this.renderProductImages(newState.getProductImages(), newState.getShouldBlurImages());
      }
      if (!newState.getAddToCartButtonState().equals(oldState.getAddToCartButtonState())) {
        __this.renderAddToCartButtonState(newState.getAddToCartButtonState());
      }
      if (newState.getImageFocusedIndex() != oldState.getImageFocusedIndex()) {
        __this.renderImageFocused(newState.getImageFocusedIndex());
      }
      if (!areEqual(newState.getAverageWeightLabelText(), oldState.getAverageWeightLabelText())) {
        __this.renderAverageWeightLabelText(newState.getAverageWeightLabelText());
      }
      if (!newState.getDeliveryRestrictionDialogState().equals(oldState.getDeliveryRestrictionDialogState())) {
        __this.renderDeliveryRestrictionDialogVisibility(newState.getDeliveryRestrictionDialogState());
      }
      if (!areEqual(newState.getSnackbarErrorState(), oldState.getSnackbarErrorState())) {
        __this.renderSnackbarError(newState.getSnackbarErrorState());
      }
      if (newState.isProductFavorite() != oldState.isProductFavorite()) {
        __this.renderInProductFavorite(newState.isProductFavorite());
      }
      if (!areEqual(newState.getProductCompositionText(), oldState.getProductCompositionText())) {
        __this.renderProductComposition(newState.getProductCompositionText());
      }
      if (!newState.getRecommendedProducts().equals(oldState.getRecommendedProducts())) {
        __this.renderRecommendedProducts(newState.getRecommendedProducts());
      }
      if (!newState.getAgeRestrictionDialogState().equals(oldState.getAgeRestrictionDialogState())) {
        __this.renderAgeRestrictionDialogState(newState.getAgeRestrictionDialogState());
      }
      if (!newState.getProductUnavailableState().equals(oldState.getProductUnavailableState())) {
        __this.renderProductUnavailableState(newState.getProductUnavailableState());
      }
      if (!areEqual(newState.getShareLinkState(), oldState.getShareLinkState())) {
        __this.renderShareLinkState(newState.getShareLinkState());
      }
      if (!newState.getReturnBackTitle().equals(oldState.getReturnBackTitle())) {
        __this.renderReturnBackTitle(newState.getReturnBackTitle());
      }
    }
  }

  /**
   * Null-safe equality: two nulls are equal, null and non-null are not, and otherwise a.equals(b)
   * decides; for example, (null, null) gives true and (null, "x") gives false.
   */
  public static boolean areEqual(final Object a, final Object b) {
    return a == null ? b == null : a.equals(b);
  }


  /**
   * Fluent alternative to the constructor that checks the renderer before the dispatcher is
   * created.
   */
  public final static class Builder {

    public ProductCardScreen.Renderer receiver;

    @java.lang.SuppressWarnings("all")
    public Builder() {
    }

    /**
     * Stores the renderer and returns this builder for chaining; a later call replaces the earlier
     * value.
     */
    @Nonnull
    public Builder target(@Nonnull final ProductCardScreen.Renderer receiver) {
      this.receiver = receiver;
      return this;
    }

    @Nonnull
    public ViewStateDiffDispatcher build() {
      {
        final ProductCardScreen.Renderer receiver = this.receiver;
        // Fails fast when target was never called, or was called with null, instead of building a
        // dispatcher that would throw on its first dispatch.
        if (receiver == null) {
          throw new java.lang.IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
        }
        return new ViewStateDiffDispatcher(receiver);
      }
    }
  }
}
