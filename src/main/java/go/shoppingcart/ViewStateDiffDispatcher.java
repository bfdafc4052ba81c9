/*
 * Forwards a GoShoppingCartScreen.ViewState to a GoShoppingCartScreen.Renderer, one render method
 * per piece of state. dispatch compares the two states field by field and calls a render method
 * only for fields whose values differ. In every call it passes the value taken from initialState.
 * With no newState, every render method is called once in a fixed order. The Builder supplies the
 * renderer and refuses to build without one, and isEqualNullSafe handles the comparisons of fields
 * that may be null.
 */
package go.shoppingcart;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * <p>
 * Dispatches difference between states to different methods
 *
 * initialState must be non-null, newState may be null. If newState is null then full rendering method is called.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<GoShoppingCartScreen.ViewState> {

    /**
     * Receives every render call. It is set once by the constructor and never replaced.
     */
    public final GoShoppingCartScreen.Renderer renderer;

    @Override
    public final void dispatch(@Nonnull GoShoppingCartScreen.ViewState initialState,
                               @Nullable GoShoppingCartScreen.ViewState newState) {
        GoShoppingCartScreen.Renderer r = this.renderer;
        // Full-render path: each of the 27 render methods runs exactly once, top to bottom, with
        // initialState's values, whatever those values are.
        if (newState == null) {
            r.renderAddress(initialState.getAddressState());
            r.renderProductsCount(initialState.getProductsCount());
            r.renderEmpty(initialState.isEmpty());
            r.renderLoading(initialState.isLoading());
            r.renderContent(initialState.isContent());
            r.renderError(initialState.getError());
            r.renderRefreshing(initialState.isRefreshing());
            r.renderCanCleaned(initialState.getCanCleaned());
            // Cart rendering also receives the checkout state, which is why the diff branch
            // re-renders the cart when either of the two changes.
            r.renderCartState(initialState.getCartState(), initialState.getCheckoutState());
            r.renderCheckoutState(initialState.getCheckoutState());
            r.renderClearShoppingCartDialog(initialState.isClearShoppingCartDialogVisible());
            r.renderDeleteProductDialogVisible(initialState.isDeleteProductDialogVisible());
            r.renderDeleteCouponDialogVisible(initialState.isDeleteCouponDialogVisible());
            r.renderUnavailableProductsDialog(initialState.isUnavailableProductsDialogVisible(), initialState.getUnavailableProducts());
            r.renderUnavailableProductsDialogProgress(initialState.getUnavailableProductsDialogProgress());
            r.renderContentLoading(initialState.isContentLoading());
            r.renderShareButtonVisible(initialState.isShareButtonVisible());
            r.renderShareLinkState(initialState.getShareCartLinkState());
            r.renderOverlayVisible(initialState.isOverlayVisible());
            r.renderSnackbarMessage(initialState.getSnackbarMessage());
            r.renderIncorrectAddressDialog(initialState.getIncorrectAddress());
            r.renderClearanceNotAvailableDialog(initialState.getClearanceNotAvailableDialogState());
            r.renderPickAddressDialogState(initialState.getAddresses());
            r.renderAddressSearchDialogState(initialState.getAddressSearchState());
            r.renderChangeAddressDialog(initialState.isChangeAddressWarningDialogVisible());
            r.renderSkuOverspending(initialState.getSkuOverspending());
            r.renderErrorView(initialState.getErrorItem());
        } else {

            // getAddressState, getError, getCheckoutState, getUnavailableProducts and getErrorItem
            // are dereferenced without a null check, so initialState must return non-null values
            // for them or dispatch throws NullPointerException.
            if (!initialState.getAddressState().equals(newState.getAddressState())) {
                r.renderAddress(initialState.getAddressState());
            }

            // Fields that may be null go through isEqualNullSafe, so a null on either side still
            // compares without throwing.
            if (!isEqualNullSafe(initialState.getProductsCount(), newState.getProductsCount())) {
                r.renderProductsCount(initialState.getProductsCount());
            }

            // Boolean flags compare with != . For example, if only isLoading differs (true against
            // false), renderLoading(true) is the only call this branch makes.
            if (initialState.isEmpty() != newState.isEmpty()) {
                r.renderEmpty(initialState.isEmpty());
            }

            if (initialState.isLoading() != newState.isLoading()) {
                r.renderLoading(initialState.isLoading());
            }

            if (initialState.isContent() != newState.isContent()) {
                r.renderContent(initialState.isContent());
            }

            if (!initialState.getError().equals(newState.getError())) {
                r.renderError(initialState.getError());
            }

            if (initialState.isRefreshing() != newState.isRefreshing()) {
                r.renderRefreshing(initialState.isRefreshing());
            }

            if (initialState.getCanCleaned() != newState.getCanCleaned()) {
                r.renderCanCleaned(initialState.getCanCleaned());
            }

            // The checkout comparison is computed once and used twice. A checkout change alone
            // triggers renderCartState and then renderCheckoutState, in that order.
            boolean checkoutStateChanged = !initialState.getCheckoutState().equals(newState.getCheckoutState());
            if (!isEqualNullSafe(initialState.getCartState(), newState.getCartState()) || checkoutStateChanged) {
                r.renderCartState(initialState.getCartState(), initialState.getCheckoutState());
            }
            if (checkoutStateChanged) {
                r.renderCheckoutState(initialState.getCheckoutState());
            }

            if (initialState.isClearShoppingCartDialogVisible() != newState.isClearShoppingCartDialogVisible()) {
                r.renderClearShoppingCartDialog(initialState.isClearShoppingCartDialogVisible());
            }

            if (initialState.isDeleteProductDialogVisible() != newState.isDeleteProductDialogVisible()) {
                r.renderDeleteProductDialogVisible(initialState.isDeleteProductDialogVisible());
            }

            if (initialState.isDeleteCouponDialogVisible() != newState.isDeleteCouponDialogVisible()) {
                r.renderDeleteCouponDialogVisible(initialState.isDeleteCouponDialogVisible());
            }

            // The unavailable-products dialog is re-rendered if either its visibility or its
            // product list differs, because both go into one render call.
            if (initialState.isUnavailableProductsDialogVisible() != newState.isUnavailableProductsDialogVisible()
                    || !initialState.getUnavailableProducts().equals(newState.getUnavailableProducts())) {
                r.renderUnavailableProductsDialog(initialState.isUnavailableProductsDialogVisible(), initialState.getUnavailableProducts());
            }

            if (initialState.getUnavailableProductsDialogProgress() != newState.getUnavailableProductsDialogProgress()) {
                r.renderUnavailableProductsDialogProgress(initialState.getUnavailableProductsDialogProgress());
            }

            if (initialState.isContentLoading() != newState.isContentLoading()) {
                r.renderContentLoading(initialState.isContentLoading());
            }

            if (initialState.isShareButtonVisible() != newState.isShareButtonVisible()) {
                r.renderShareButtonVisible(initialState.isShareButtonVisible());
            }

            if (!isEqualNullSafe(initialState.getShareCartLinkState(), newState.getShareCartLinkState())) {
                r.renderShareLinkState(initialState.getShareCartLinkState());
            }

            if (initialState.isOverlayVisible() != newState.isOverlayVisible()) {
                r.renderOverlayVisible(initialState.isOverlayVisible());
            }

            if (!isEqualNullSafe(initialState.getSnackbarMessage(), newState.getSnackbarMessage())) {
                r.renderSnackbarMessage(initialState.getSnackbarMessage());
            }

            if (!isEqualNullSafe(initialState.getIncorrectAddress(), newState.getIncorrectAddress())) {
                r.renderIncorrectAddressDialog(initialState.getIncorrectAddress());
            }

            if (!isEqualNullSafe(initialState.getClearanceNotAvailableDialogState(), newState.getClearanceNotAvailableDialogState())) {
                r.renderClearanceNotAvailableDialog(initialState.getClearanceNotAvailableDialogState());
            }

            if (!isEqualNullSafe(initialState.getAddresses(), newState.getAddresses())) {
                r.renderPickAddressDialogState(initialState.getAddresses());
            }

            if (!isEqualNullSafe(initialState.getAddressSearchState(), newState.getAddressSearchState())) {
                r.renderAddressSearchDialogState(initialState.getAddressSearchState());
            }

            if (initialState.isChangeAddressWarningDialogVisible() != newState.isChangeAddressWarningDialogVisible()) {
                r.renderChangeAddressDialog(initialState.isChangeAddressWarningDialogVisible());
            }

            if (!isEqualNullSafe(initialState.getSkuOverspending(), newState.getSkuOverspending())) {
                r.renderSkuOverspending(initialState.getSkuOverspending());
            }

            if (!initialState.getErrorItem().equals(newState.getErrorItem())) {
                r.renderErrorView(initialState.getErrorItem());
            }

        }
    }

    /**
     * Returns true when both are null, false when only one is null, and otherwise a.equals(b). For
     * example, (null, null) gives true, (null, "x") gives false, and ("x", null) gives
     * "x".equals(null), which is false.
     */
    public static final boolean isEqualNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Fluent builder: call target with a renderer, then build.
     */
    public static final class Builder {
        public GoShoppingCartScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull GoShoppingCartScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // build fails fast with IllegalStateException when target was never called, rather
            // than producing a dispatcher whose render calls would throw later.
            if (this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(this.renderer);
        }
    }

    /**
     * The constructor itself does not check for null; only the Builder path rejects a missing
     * renderer.
     */
    public ViewStateDiffDispatcher(GoShoppingCartScreen.Renderer renderer) {
        this.renderer = renderer;
    }
}
