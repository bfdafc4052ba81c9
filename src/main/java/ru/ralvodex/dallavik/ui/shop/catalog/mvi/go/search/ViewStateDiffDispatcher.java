/*
 * Pushes a search-screen ViewState to a Renderer, calling only the render methods for parts of the
 * state that changed since the previous state. On the first dispatch there is no old state, so
 * every render method runs once to bring the view in sync. After that, booleans are compared by
 * value and objects by equals, and a render call is skipped when its part is equal. The renderer
 * comes from the Builder or the constructor and is held for the dispatcher's whole life.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

public final class ViewStateDiffDispatcher
    implements DiffDispatcher<GoSearchScreen.ViewState> {

  /**
   * Receiver of every render call, fixed at construction; only the Builder's build checks it for
   * null.
   */
  public final GoSearchScreen.Renderer renderer;

  public static final class Builder {
    /**
     * Stays null until target is called, and build refuses to run while it is null.
     */
    public GoSearchScreen.Renderer renderer;

    /**
     * Sets a receiver for this dispatcher builder.
     *
     * <p> Each method call to the dispatcher will be delegated to this receiver. </p>
     *
     * @param value an receiver to set
     * @return this builder instance
     */
    public
    @javax.annotation.Nonnull
    Builder target(@javax.annotation.Nonnull GoSearchScreen.Renderer value) {
      renderer = value;
      return this;
    }

    /**
     * Create an instance of {@link ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ViewStateDiffDispatcher} class with previously provided parameters.
     *
     * @return an instance of {@link ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ViewStateDiffDispatcher}
     */
    public
    @javax.annotation.Nonnull
    ViewStateDiffDispatcher build() {
      // Fails fast at build time rather than letting the first dispatch hit a null receiver.
      if (renderer == null) {
        throw new IllegalStateException(
            "no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }

  public ViewStateDiffDispatcher(GoSearchScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(
      @javax.annotation.Nonnull GoSearchScreen.ViewState current,
      @javax.annotation.Nullable GoSearchScreen.ViewState old
  ) {
    GoSearchScreen.Renderer receiver = this.renderer;
    // A null old state means nothing was rendered yet, so all sixteen render calls run in a fixed
    // order regardless of their values, including null ones.
    if (old == null) {
      receiver.renderLoading(current.isLoading());
      receiver.renderEmpty(current.isEmpty());
      receiver.renderNothingFound(current.isNothingFound());
      receiver.renderError(current.getError());
      receiver.renderSearchResponseListUiState(current.getSearchResponseListUiState(), current.getPageState());
      receiver.renderShoppingCartState(current.getShoppingCartState());
      receiver.renderPageLoaded(current.isPageLoaded());
      receiver.renderIsKeyboardVisible(current.isKeyboardVisible());
      receiver.renderCategories(current.getCategories());
      receiver.renderSnackBarMessage(current.getSnackbarMessage());
      receiver.renderSpecifyAddressDialogState(current.getSpecifyAddressDialogText());
      receiver.renderPickAddressDialogState(current.getAddresses());
      receiver.renderAddressSearchDialogState(current.getAddressSearchState());
      receiver.renderSkuOverspending(current.getSkuOverspending());
      receiver.renderIncorrectAddressDialog(current.getIncorrectAddress());
      receiver.renderErrorView(current.getErrorItem());
    } else {
      // From here each part is compared with its value in the previous state, and the order of
      // calls stays the same as in the first render.
      if (current.isLoading() != old.isLoading()) {
        receiver.renderLoading(current.isLoading());
      }
      if (current.isEmpty() != old.isEmpty()) {
        receiver.renderEmpty(current.isEmpty());
      }
      if (current.isNothingFound() != old.isNothingFound()) {
        receiver.renderNothingFound(current.isNothingFound());
      }
      // The error is compared with its own equals rather than areEqualNullSafe, so it must be
      // non-null in the current state for this check to work.
      if (!current.getError().equals(old.getError())) {
        receiver.renderError(current.getError());
      }
      // The list state and the page state share one render call, so a change in either re-renders
      // both; for example, if only the page state differs, the unchanged list is passed again
      // alongside the new page state.
      if (!areEqualNullSafe(current.getSearchResponseListUiState(), old.getSearchResponseListUiState()) || !areEqualNullSafe(current.getPageState(), old.getPageState())) {
        receiver.renderSearchResponseListUiState(current.getSearchResponseListUiState(), current.getPageState());
      }
      // Compared directly like the error, so the current cart state must be non-null here.
      if (!current.getShoppingCartState().equals(old.getShoppingCartState())) {
        receiver.renderShoppingCartState(current.getShoppingCartState());
      }
      if (current.isPageLoaded() != old.isPageLoaded()) {
        receiver.renderPageLoaded(current.isPageLoaded());
      }
      if (current.isKeyboardVisible() != old.isKeyboardVisible()) {
        receiver.renderIsKeyboardVisible(current.isKeyboardVisible());
      }
      // Null-safe comparison: categories going from null to an empty list count as a change,
      // because null only equals null, and the renderer then receives the empty list.
      if (!areEqualNullSafe(current.getCategories(), old.getCategories())) {
        receiver.renderCategories(current.getCategories());
      }
      // A message disappearing also counts as a change, so the renderer is called with null and
      // must accept it.
      if (!areEqualNullSafe(current.getSnackbarMessage(), old.getSnackbarMessage())) {
        receiver.renderSnackBarMessage(current.getSnackbarMessage());
      }
      if (!areEqualNullSafe(current.getSpecifyAddressDialogText(), old.getSpecifyAddressDialogText())) {
        receiver.renderSpecifyAddressDialogState(current.getSpecifyAddressDialogText());
      }
      if (!areEqualNullSafe(current.getAddresses(), old.getAddresses())) {
        receiver.renderPickAddressDialogState(current.getAddresses());
      }
      if (!areEqualNullSafe(current.getAddressSearchState(), old.getAddressSearchState())) {
        receiver.renderAddressSearchDialogState(current.getAddressSearchState());
      }
      if (!areEqualNullSafe(current.getSkuOverspending(), old.getSkuOverspending())) {
        receiver.renderSkuOverspending(current.getSkuOverspending());
      }
      if (!areEqualNullSafe(current.getIncorrectAddress(), old.getIncorrectAddress())) {
        receiver.renderIncorrectAddressDialog(current.getIncorrectAddress());
      }
      // Compared directly, so the current error item must be non-null here.
      if (!current.getErrorItem().equals(old.getErrorItem())) {
        receiver.renderErrorView(current.getErrorItem());
      }
    }
  }

  /**
   * Two nulls count as equal, and one null against a value counts as unequal. Otherwise the result
   * depends on first's equals.
   */
  public static final boolean areEqualNullSafe(Object first, Object second) {
    // For example, (null, null) gives true, (null, "x") gives false, and ("x", "x") gives the
    // result of "x".equals("x"), which is true.
    return first == null ? second == null : first.equals(second);
  }
}
