/*
 * Compares a new product-list view state with the previous one and calls only the renderer methods
 * whose inputs changed. dispatch is the single entry point. With no previous state it renders
 * every part once; otherwise it checks each field and forwards the new value when it differs.
 * Object fields are compared with equals, or with the null-safe areEqual where a value may be
 * null, and primitive flags with !=. The nested Builder creates the dispatcher and refuses to do
 * so without a renderer.
 */
package go.productlist;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Diffs instances of {@link GoProductListScreen.ViewState} and dispatches changes to {@link GoProductListScreen.Renderer}.
 *
 * See {@link Builder} for description of params and additional requirements of this class.
 *
 * HINT: this class is responsible for optimising rendering of MVI viewState objects, by providing
 * only those part of a {@link GoProductListScreen.ViewState} for rendering which
 * have changed since last rendering.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<GoProductListScreen.ViewState> {
    /**
     * Receives every dispatched value; it is fixed at construction and used by all calls to
     * dispatch.
     */
    public final GoProductListScreen.Renderer renderer;

    public ViewStateDiffDispatcher(GoProductListScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Renderer calls run in a fixed order, which is the order the renderer sees both on the first
     * render and for any set of fields changed in one update.
     */
    @Override
    public final void dispatch(@Nonnull GoProductListScreen.ViewState viewState, @Nullable GoProductListScreen.ViewState oldViewState) {
      GoProductListScreen.Renderer r = renderer;
      // A null old state means nothing has been drawn yet, so all sixteen renderer methods run
      // unconditionally.
      if (oldViewState == null) {
      r.renderError((viewState.getError()));
      r.renderContent((viewState.isContent()));
      r.renderInitialLoading((viewState.isInitialLoading()));
      r.renderPageLoaded((viewState.isPageLoaded()));
      r.renderNewsError((viewState.getNewsError()));
      r.renderShoppingCartState((viewState.getShoppingCartState()));
      // Product list and page state go through one call, so a change to either one redraws the
      // list with both current values.
      r.renderProductListUiState((viewState.getProductListUiState()), (viewState.getPageState()));
      r.renderIsPermissionDialogVisible((viewState.isPermissionDialogVisible()));
      r.renderIsCameraPermissionSettingsDialogVisible((viewState.isCameraPermissionSettingsDialogVisible()));
      r.renderSnackBarMessage((viewState.getSnackbarMessage()));
      r.renderSpecifyAddressDialogState((viewState.getSpecifyAddressDialogText()));
      r.renderPickAddressDialogState((viewState.getAddresses()));
      r.renderAddressSearchDialogState((viewState.getAddressSearchState()));
      r.renderSkuOverspending((viewState.getSkuOverspending()));
      r.renderIncorrectAddressDialog((viewState.getIncorrectAddress()));
      r.renderErrorView((viewState.getErrorItem()));
      } else {
        // getError, getShoppingCartState and getErrorItem are compared by calling equals on the
        // new value, so the new state must return non-null for them or dispatch throws
        // NullPointerException.
        if (!viewState.getError().equals(oldViewState.getError())) {
          r.renderError((viewState.getError()));
        }
        if (viewState.isContent() != (oldViewState.isContent())) {
          r.renderContent((viewState.isContent()));
        }
        if (viewState.isInitialLoading() != (oldViewState.isInitialLoading())) {
          r.renderInitialLoading((viewState.isInitialLoading()));
        }
        if (viewState.isPageLoaded() != (oldViewState.isPageLoaded())) {
          r.renderPageLoaded((viewState.isPageLoaded()));
        }
        // Fields that may be null go through areEqual instead of a direct equals call.
        if (!areEqual(viewState.getNewsError(), oldViewState.getNewsError())) {
          r.renderNewsError((viewState.getNewsError()));
        }
        if (!viewState.getShoppingCartState().equals(oldViewState.getShoppingCartState())) {
          r.renderShoppingCartState((viewState.getShoppingCartState()));
        }
        if (!areEqual(viewState.getProductListUiState(), oldViewState.getProductListUiState()) || !areEqual(viewState.getPageState(), oldViewState.getPageState())) {
          r.renderProductListUiState((viewState.getProductListUiState()), (viewState.getPageState()));
        }
        // areEqual works here whether the getter returns an autoboxed boolean or a nullable
        // Boolean.
        if (!areEqual(viewState.isPermissionDialogVisible(), oldViewState.isPermissionDialogVisible())) {
          r.renderIsPermissionDialogVisible((viewState.isPermissionDialogVisible()));
        }
        if (viewState.isCameraPermissionSettingsDialogVisible() != (oldViewState.isCameraPermissionSettingsDialogVisible())) {
          r.renderIsCameraPermissionSettingsDialogVisible((viewState.isCameraPermissionSettingsDialogVisible()));
        }
        // Whether the snackbar is rendered again depends on the message type's equals: an equal
        // message in consecutive states is not forwarded a second time.
        if (!areEqual(viewState.getSnackbarMessage(), oldViewState.getSnackbarMessage())) {
          r.renderSnackBarMessage((viewState.getSnackbarMessage()));
        }
        if (!areEqual(viewState.getSpecifyAddressDialogText(), oldViewState.getSpecifyAddressDialogText())) {
          r.renderSpecifyAddressDialogState((viewState.getSpecifyAddressDialogText()));
        }
        if (!areEqual(viewState.getAddresses(), oldViewState.getAddresses())) {
          r.renderPickAddressDialogState((viewState.getAddresses()));
        }
        if (!areEqual(viewState.getAddressSearchState(), oldViewState.getAddressSearchState())) {
          r.renderAddressSearchDialogState((viewState.getAddressSearchState()));
        }
        if (!areEqual(viewState.getSkuOverspending(), oldViewState.getSkuOverspending())) {
          r.renderSkuOverspending((viewState.getSkuOverspending()));
        }
        if (!areEqual(viewState.getIncorrectAddress(), oldViewState.getIncorrectAddress())) {
          r.renderIncorrectAddressDialog((viewState.getIncorrectAddress()));
        }
        if (!viewState.getErrorItem().equals(oldViewState.getErrorItem())) {
          r.renderErrorView((viewState.getErrorItem()));
        }
      }
  }

  /**
   * Null-safe equality: two nulls are equal and null against a value is unequal; otherwise
   * a.equals(b) decides. For example, areEqual(null, "x") is false and areEqual("x", "x") is true.
   */
  public static final boolean areEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

    /**
     * Checked alternative to the public constructor, which builds a dispatcher only once a
     * renderer is set.
     */
    public static final class Builder {
        public GoProductListScreen.Renderer renderer;

        /**
         * Sets receiver for dispatched arguments. Usually
         * it is a ui renderer (e.g. Presenter in MVP).
         *
         * Must be set before {@link #build()}
         */
        @Nonnull
        public final Builder target(@Nonnull GoProductListScreen.Renderer renderer) {
            // Returning this lets target and build be chained; a later call to target replaces the
            // earlier renderer.
            this.renderer = renderer;
            return this;
        }

        /**
         * Builds a new instance of this class. Throws
         * {@link IllegalStateException} if any of required properties
         * is not set.
         */
        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // The constructor itself accepts null, so this check is the only point where a missing
            // renderer is caught before dispatch would fail on it.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
