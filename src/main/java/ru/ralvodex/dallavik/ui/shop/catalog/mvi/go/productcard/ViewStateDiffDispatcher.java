/*
 * Applies a new product-card ViewState to a GoProductCardScreen.Renderer, calling only the render
 * methods whose inputs differ from the previous state. On the first dispatch there is no previous
 * state, so every render method is called once and the screen starts fully drawn. Later dispatches
 * compare the states field by field and skip the parts that have not changed. The Builder supplies
 * the renderer and refuses to build without one, while the constructor takes it directly.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * @see DiffDispatcher
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<GoProductCardScreen.ViewState> {
    /**
     * Receiver of every render call; it is set once at construction and used by all later
     * dispatches.
     */
    public final GoProductCardScreen.Renderer renderer;
    
    /**
     * Stores the renderer as given; only the Builder route checks that one is present.
     */
    public ViewStateDiffDispatcher(GoProductCardScreen.Renderer render) {
        this.renderer = render;
    }

    /**
     * Render calls run in the same fixed order in both branches, so the renderer sees the same
     * sequence on the first dispatch and on later ones.
     */
    @Override
    public final void dispatch(
            @Nonnull final GoProductCardScreen.ViewState viewState,
            @Nullable final GoProductCardScreen.ViewState oldViewState
    ) {
        // A null old state means nothing has been drawn yet, so all 24 render methods are called
        // unconditionally. The method then returns before the comparisons below, which would
        // otherwise read from the null old state.
        if (oldViewState == null) {
            renderer.renderPlaceholderIsVisible(viewState.getPlaceholderIsVisible());
            renderer.renderPlaceholderMiniIsVisible(viewState.getPlaceholderMiniIsVisible());
            renderer.renderContent(viewState.isContent());
            renderer.renderPriceDescription(viewState.isPriceDescriptionVisible());
            renderer.renderProductTitle(viewState.getProductTitle());
            renderer.renderSpecificationsState(viewState.getSpecificationsState());
            renderer.renderCountOrWeightState(viewState.getCountOrWeightState(), viewState.getAverageWeightLabelText());
            renderer.renderErrorState(viewState.getErrorState());
            renderer.renderProductPriceWithDiscountState(viewState.getProductPriceWithDiscount());
            renderer.renderProductChipsState(viewState.getProductChipsState());
            renderer.renderProductImages(viewState.getProductImages());
            renderer.renderAddToCartButtonState(viewState.getAddToCartButtonState());
            renderer.renderImageFocused(viewState.getImageFocusedIndex());
            renderer.renderSnackbarError(viewState.getSnackbarErrorState());
            renderer.renderInProductFavorite(viewState.isProductFavorite());
            renderer.renderProductComposition(viewState.getProductCompositionText());
            renderer.renderRecommendedProducts(viewState.getRecommendedProducts());
            renderer.renderShareLinkState(viewState.getShareLinkState());
            renderer.renderSpecifyAddressDialogState(viewState.getSpecifyAddressDialogText());
            renderer.renderPickAddressDialogState(viewState.getAddresses());
            renderer.renderAddressSearchDialogState(viewState.getAddressSearchState());
            renderer.renderSkuOverspending(viewState.getSkuOverspending());
            renderer.renderIncorrectAddressDialog(viewState.getIncorrectAddress());
            renderer.renderErrorView(viewState.getErrorItem());
            return;
        }
        // Flags and the focused image index are compared with !=, while object-valued parts use
        // equals. In both cases a renderer call happens only when the value differs from the old
        // one.
        if (viewState.getPlaceholderIsVisible() != oldViewState.getPlaceholderIsVisible()) {
            renderer.renderPlaceholderIsVisible(viewState.getPlaceholderIsVisible());
        }
        if (viewState.getPlaceholderMiniIsVisible() != oldViewState.getPlaceholderMiniIsVisible()) {
            renderer.renderPlaceholderMiniIsVisible(viewState.getPlaceholderMiniIsVisible());
        }
        if (viewState.isContent() != oldViewState.isContent()) {
            renderer.renderContent(viewState.isContent());
        }
        if (viewState.isPriceDescriptionVisible() != oldViewState.isPriceDescriptionVisible()) {
            renderer.renderPriceDescription(viewState.isPriceDescriptionVisible());
        }
        // Fields compared by calling equals on the new value expect that getter to return
        // non-null, because a null there throws NullPointerException. Fields that may be null go
        // through areEqual instead.
        if (!viewState.getProductTitle().equals(oldViewState.getProductTitle())) {
            renderer.renderProductTitle(viewState.getProductTitle());
        }
        if (!viewState.getSpecificationsState().equals(oldViewState.getSpecificationsState())) {
            renderer.renderSpecificationsState(viewState.getSpecificationsState());
        }
        // Count-or-weight state and the average weight label are drawn by one call, so a change in
        // either one re-renders both. For example, a new label text with an unchanged count state
        // still calls renderCountOrWeightState with both values.
        if (
             !areEqual(viewState.getCountOrWeightState(), oldViewState.getCountOrWeightState()) || 
             !areEqual(viewState.getAverageWeightLabelText(), oldViewState.getAverageWeightLabelText())) {
            renderer.renderCountOrWeightState(viewState.getCountOrWeightState(), viewState.getAverageWeightLabelText());
        }
        if (!viewState.getErrorState().equals(oldViewState.getErrorState())) {
            renderer.renderErrorState(viewState.getErrorState());
        }
        if (!viewState.getProductPriceWithDiscount().equals(oldViewState.getProductPriceWithDiscount())) {
            renderer.renderProductPriceWithDiscountState(viewState.getProductPriceWithDiscount());
        }
        if (!viewState.getProductChipsState().equals(oldViewState.getProductChipsState())) {
            renderer.renderProductChipsState(viewState.getProductChipsState());
        }
        if (!viewState.getProductImages().equals(oldViewState.getProductImages())) {
            renderer.renderProductImages(viewState.getProductImages());
        }
        if (!viewState.getAddToCartButtonState().equals(oldViewState.getAddToCartButtonState())) {
            renderer.renderAddToCartButtonState(viewState.getAddToCartButtonState());
        }
        if (viewState.getImageFocusedIndex() != oldViewState.getImageFocusedIndex()) {
            renderer.renderImageFocused(viewState.getImageFocusedIndex());
        }
        if (!areEqual(viewState.getSnackbarErrorState(), oldViewState.getSnackbarErrorState())) {
            renderer.renderSnackbarError(viewState.getSnackbarErrorState());
        }
        if (viewState.isProductFavorite() != oldViewState.isProductFavorite()) {
            renderer.renderInProductFavorite(viewState.isProductFavorite());
        }
        if (!areEqual(viewState.getProductCompositionText(), oldViewState.getProductCompositionText())) {
            renderer.renderProductComposition(viewState.getProductCompositionText());
        }
        if (!viewState.getRecommendedProducts().equals(oldViewState.getRecommendedProducts())) {
            renderer.renderRecommendedProducts(viewState.getRecommendedProducts());
        }
        if (!areEqual(viewState.getShareLinkState(), oldViewState.getShareLinkState())) {
            renderer.renderShareLinkState(viewState.getShareLinkState());
        }
        if (!areEqual(viewState.getSpecifyAddressDialogText(), oldViewState.getSpecifyAddressDialogText())) {
            renderer.renderSpecifyAddressDialogState(viewState.getSpecifyAddressDialogText());
        }
        if (!areEqual(viewState.getAddresses(), oldViewState.getAddresses())) {
            renderer.renderPickAddressDialogState(viewState.getAddresses());
        }
        if (!areEqual(viewState.getAddressSearchState(), oldViewState.getAddressSearchState())) {
            renderer.renderAddressSearchDialogState(viewState.getAddressSearchState());
        }
        if (!areEqual(viewState.getSkuOverspending(), oldViewState.getSkuOverspending())) {
            renderer.renderSkuOverspending(viewState.getSkuOverspending());
        }
        if (!areEqual(viewState.getIncorrectAddress(), oldViewState.getIncorrectAddress())) {
            renderer.renderIncorrectAddressDialog(viewState.getIncorrectAddress());
        }
        if (!viewState.getErrorItem().equals(oldViewState.getErrorItem())) {
            renderer.renderErrorView(viewState.getErrorItem());
        }
    }
    
    /**
     * Null-tolerant equality: two nulls are equal, a null and a non-null are not, and otherwise
     * the first value's equals decides. For example, areEqual(null, null) is true, areEqual(null,
     * "a") is false, and areEqual("a", "a") calls "a".equals("a") and returns true.
     */
    public static final boolean areEqual(final Object item1, final Object item2) {
        return item1 == null ? item2 == null : item1.equals(item2);
    }

    /**
     * Collects the renderer through target, then creates the dispatcher. The same Builder can
     * build more than once, and each dispatcher it makes wraps the same renderer.
     */
    public static final class Builder {
        public GoProductCardScreen.Renderer renderer;

        /**
         * Receiver which methods will be called
         *
         * @see GoProductCardScreen.Renderer
         */
        @Nonnull
        public final Builder target(
                @Nonnull final GoProductCardScreen.Renderer receiver
        ) {
            renderer = receiver;
            return this;
        }
        
        
        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // build fails fast with IllegalStateException when no renderer has been set, instead
            // of creating a dispatcher that would fail on its first dispatch.
            if (renderer == null) {
                throw new IllegalStateException(
                    "no \"receiver\" specified, use \"target\" Builder's method to set it"
                );
            }
            
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
