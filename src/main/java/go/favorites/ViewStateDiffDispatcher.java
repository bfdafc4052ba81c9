/*
 * Forwards a favorites screen view state to a renderer, redrawing only the parts that differ from
 * the previous state. The first dispatch, with a null previous state, renders all fourteen parts.
 * Product list and page state go to one render call together, so a change in either one redraws
 * both. A Builder supplies the renderer and rejects building without it.
 */
package go.favorites;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<GoFavoritesScreen.ViewState> {
  public final GoFavoritesScreen.Renderer renderer;

  public ViewStateDiffDispatcher(GoFavoritesScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public void dispatch(@Nonnull final GoFavoritesScreen.ViewState viewState,
      @Nullable final GoFavoritesScreen.ViewState previousViewState) {
    // With no previous state there is nothing on screen yet, so every render method runs once, in
    // this fixed order.
    if (previousViewState == null) {
      renderer.renderError(viewState.getError());
      renderer.renderContent(viewState.isContent());
      renderer.renderInitialLoading(viewState.isInitialLoading());
      renderer.renderPageLoaded(viewState.isPageLoaded());
      renderer.renderNewsError(viewState.getNewsError());
      renderer.renderShoppingCartState(viewState.getShoppingCartState());
      renderer.renderProductListUiState(viewState.getProductListUiState(), viewState.getPageState());
      renderer.renderSnackBarMessage(viewState.getSnackbarMessage());
      renderer.renderSpecifyAddressDialogState(viewState.getSpecifyAddressDialogText());
      renderer.renderPickAddressDialogState(viewState.getAddresses());
      renderer.renderAddressSearchDialogState(viewState.getAddressSearchState());
      renderer.renderSkuOverspending(viewState.getSkuOverspending());
      renderer.renderIncorrectAddressDialog(viewState.getIncorrectAddress());
      renderer.renderErrorView(viewState.getErrorItem());
    } else {
      // Error, shopping cart state and error item use equals directly, so a null from these
      // getters in the new state makes this branch throw.
      if (!viewState.getError().equals(previousViewState.getError())) {
        renderer.renderError(viewState.getError());
      }
      // The flags are primitives compared with !=, so isContent going from false to true triggers
      // renderContent(true).
      if (viewState.isContent() != previousViewState.isContent()) {
        renderer.renderContent(viewState.isContent());
      }
      if (viewState.isInitialLoading() != previousViewState.isInitialLoading()) {
        renderer.renderInitialLoading(viewState.isInitialLoading());
      }
      if (viewState.isPageLoaded() != previousViewState.isPageLoaded()) {
        renderer.renderPageLoaded(viewState.isPageLoaded());
      }
      if (!areEqual(viewState.getNewsError(), previousViewState.getNewsError())) {
        renderer.renderNewsError(viewState.getNewsError());
      }
      if (!viewState.getShoppingCartState().equals(previousViewState.getShoppingCartState())) {
        renderer.renderShoppingCartState(viewState.getShoppingCartState());
      }
      // A change in either part triggers one call with both current values; for example, a new
      // page state with the same list still redraws the list.
      if (!areEqual(viewState.getProductListUiState(), previousViewState.getProductListUiState()) || !areEqual(viewState.getPageState(), previousViewState.getPageState())) {
        renderer.renderProductListUiState(viewState.getProductListUiState(), viewState.getPageState());
      }
      // The snackbar is redrawn only on change, so dispatching an equal message twice in a row
      // does not render it again.
      if (!areEqual(viewState.getSnackbarMessage(), previousViewState.getSnackbarMessage())) {
        renderer.renderSnackBarMessage(viewState.getSnackbarMessage());
      }
      if (!areEqual(viewState.getSpecifyAddressDialogText(), previousViewState.getSpecifyAddressDialogText())) {
        renderer.renderSpecifyAddressDialogState(viewState.getSpecifyAddressDialogText());
      }
      if (!areEqual(viewState.getAddresses(), previousViewState.getAddresses())) {
        renderer.renderPickAddressDialogState(viewState.getAddresses());
      }
      if (!areEqual(viewState.getAddressSearchState(), previousViewState.getAddressSearchState())) {
        renderer.renderAddressSearchDialogState(viewState.getAddressSearchState());
      }
      if (!areEqual(viewState.getSkuOverspending(), previousViewState.getSkuOverspending())) {
        renderer.renderSkuOverspending(viewState.getSkuOverspending());
      }
      if (!areEqual(viewState.getIncorrectAddress(), previousViewState.getIncorrectAddress())) {
        renderer.renderIncorrectAddressDialog(viewState.getIncorrectAddress());
      }
      if (!viewState.getErrorItem().equals(previousViewState.getErrorItem())) {
        renderer.renderErrorView(viewState.getErrorItem());
      }
    }
  }

  /**
   * Null-safe Object comparison that defers to each value's own equals, so lists and data objects
   * compare by content; two nulls count as equal.
   */
  public static boolean areEqual(final Object object1, final Object object2) {
    return object1 == null ? object2 == null : object1.equals(object2);
  }

  public static final class Builder {
    public GoFavoritesScreen.Renderer renderer;

    @Nonnull
    public Builder target(@Nonnull final GoFavoritesScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public ViewStateDiffDispatcher build() {
      // Stops with an exception when no renderer was set through target, because a dispatcher
      // without one would fail on its first dispatch.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
