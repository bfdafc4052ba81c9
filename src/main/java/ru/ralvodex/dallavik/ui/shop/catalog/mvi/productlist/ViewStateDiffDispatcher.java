/*
 * Pushes a product-list ViewState to a ProductListScreen.Renderer, calling only the render methods
 * whose inputs changed since the previous state. dispatch takes the new state and the previous
 * one. With no previous state it renders every part once; otherwise it compares the states field
 * by field and skips equal parts. Two render methods take a pair of fields and fire when either
 * one changes. The nested Builder holds the renderer until build, which refuses to run without
 * one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("all")
public final class ViewStateDiffDispatcher implements DiffDispatcher<ProductListScreen.ViewState> {
  /**
   * Receives every render call; set once in the constructor and never replaced.
   */
  public final ProductListScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ProductListScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Compares {@code newViewState} to {@code oldViewState} and calls {@code receiver}'s
   * corresponding methods (only for changed parts of the view state)
   * {@inheritDoc}
   */
  @Override
  public final void dispatch(@Nonnull ProductListScreen.ViewState newViewState,
                             @Nullable ProductListScreen.ViewState oldViewState) {
    ProductListScreen.Renderer receiver = this.renderer;
    // A null previous state means a first render: all fifteen render methods are called, in the
    // same order as the diff branch below, so the screen starts fully drawn.
    if (oldViewState == null) {
      receiver.renderError(newViewState.getError());
      receiver.renderContent(newViewState.isContent());
      receiver.renderFilterBarState(newViewState.getFilterBarState());
      receiver.renderFiltersVisibility(newViewState.isFilterBarVisible());
      receiver.renderInitialLoading(newViewState.isInitialLoading());
      receiver.renderPageLoaded(newViewState.isPageLoaded());
      receiver.renderNewsError(newViewState.getNewsError());
      receiver.renderShoppingCartState(newViewState.getShoppingCartState());
      receiver.renderSpecialOffersCategoriesState(newViewState.getSpecialOffersCategoriesState());
      receiver.renderSortingDialogState(newViewState.isSortingDialogVisible(), newViewState.getSortingUiState());
      receiver.renderProductListUiState(newViewState.getProductListUiState(), newViewState.getPageState());
      receiver.renderNothingFound(newViewState.isNothingFound());
      receiver.renderDeliveryRestrictionDialogState(newViewState.getDeliveryRestrictionDialogState());
      receiver.renderIsPermissionDialogVisible(newViewState.isPermissionDialogVisible());
      receiver.renderIsCameraPermissionSettingsDialogVisible(newViewState.isCameraPermissionSettingsDialogVisible());
      // Returning here keeps the comparisons below from reading the null oldViewState.
      return;
    }
    // equals is called directly on the new value, so getError must not return null. The same holds
    // for the filter bar, cart, special offers, sorting and delivery fields, which are compared
    // the same way. Fields that may be null go through areObjectsEqual instead.
    if (!newViewState.getError().equals(oldViewState.getError())) {
      receiver.renderError(newViewState.getError());
    }
    if (newViewState.isContent() != oldViewState.isContent()) {
      receiver.renderContent(newViewState.isContent());
    }
    if (!newViewState.getFilterBarState().equals(oldViewState.getFilterBarState())) {
      receiver.renderFilterBarState(newViewState.getFilterBarState());
    }
    if (newViewState.isFilterBarVisible() != oldViewState.isFilterBarVisible()) {
      receiver.renderFiltersVisibility(newViewState.isFilterBarVisible());
    }
    if (newViewState.isInitialLoading() != oldViewState.isInitialLoading()) {
      receiver.renderInitialLoading(newViewState.isInitialLoading());
    }
    if (newViewState.isPageLoaded() != oldViewState.isPageLoaded()) {
      receiver.renderPageLoaded(newViewState.isPageLoaded());
    }
    // The news error is compared null-safely, so moving between no error and an error triggers a
    // render either way.
    if (!areObjectsEqual(newViewState.getNewsError(), oldViewState.getNewsError())) {
      receiver.renderNewsError(newViewState.getNewsError());
    }
    if (!newViewState.getShoppingCartState().equals(oldViewState.getShoppingCartState())) {
      receiver.renderShoppingCartState(newViewState.getShoppingCartState());
    }
    if (!newViewState.getSpecialOffersCategoriesState().equals(oldViewState.getSpecialOffersCategoriesState())) {
      receiver.renderSpecialOffersCategoriesState(newViewState.getSpecialOffersCategoriesState());
    }
    // Visibility and sorting state are rendered as a pair. For example, if the dialog stays
    // visible but the sorting state changes, one call is made carrying both current values.
    if (newViewState.isSortingDialogVisible() != oldViewState.isSortingDialogVisible() ||
        !newViewState.getSortingUiState().equals(oldViewState.getSortingUiState())) {
      receiver.renderSortingDialogState(newViewState.isSortingDialogVisible(), newViewState.getSortingUiState());
    }
    // The list state and the page state are rendered together and compared null-safely. A change
    // in either one re-renders both.
    if (!areObjectsEqual(newViewState.getProductListUiState(), oldViewState.getProductListUiState()) ||
        !areObjectsEqual(newViewState.getPageState(), oldViewState.getPageState())) {
      receiver.renderProductListUiState(newViewState.getProductListUiState(), newViewState.getPageState());
    }
    if (newViewState.isNothingFound() != oldViewState.isNothingFound()) {
      receiver.renderNothingFound(newViewState.isNothingFound());
    }
    if (!newViewState.getDeliveryRestrictionDialogState().equals(oldViewState.getDeliveryRestrictionDialogState())) {
      receiver.renderDeliveryRestrictionDialogState(newViewState.getDeliveryRestrictionDialogState());
    }
    // Compared through areObjectsEqual rather than !=, so a null on either side does not throw.
    if (!areObjectsEqual(newViewState.isPermissionDialogVisible(), oldViewState.isPermissionDialogVisible())) {
      receiver.renderIsPermissionDialogVisible(newViewState.isPermissionDialogVisible());
    }
    if (newViewState.isCameraPermissionSettingsDialogVisible() != oldViewState.isCameraPermissionSettingsDialogVisible()) {
      receiver.renderIsCameraPermissionSettingsDialogVisible(newViewState.isCameraPermissionSettingsDialogVisible());
    }
  }

  /**
   * Null-safe equality: (null, null) gives true, (null, x) gives false, and otherwise the result
   * is left.equals(right).
   */
  public static final boolean areObjectsEqual(Object left, Object right) {
    return left == null ? right == null : left.equals(right);
  }

  /**
   * Fluent holder for the renderer: call target, then build.
   */
  public static final class Builder {
    public ProductListScreen.Renderer renderer;

    public final @Nonnull ViewStateDiffDispatcher build() {
      // build throws IllegalStateException if target was never called or was given null.
      if (this.renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }

      return new ViewStateDiffDispatcher(
          this.renderer);
    }

    /**
     * Returns this so target can be chained straight into build.
     */
    public final @Nonnull Builder target(@Nonnull ProductListScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }
  }
}
