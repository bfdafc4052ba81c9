/*
 * Forwards each new category screen ViewState to the Renderer, limiting calls to the parts that
 * differ from the previous state. The first dispatch, with a null old state, renders all ten
 * parts. Later dispatches compare each part and call its render method only on a change, so the
 * Renderer gets partial updates and has to keep what it drew before. Content and grid layout share
 * one render call. Builder is an alternative to the constructor and insists that a renderer is
 * set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.category;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher
  implements DiffDispatcher<CategoryScreen.ViewState> {
  public ViewStateDiffDispatcher(@Nonnull CategoryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override public final void dispatch(@Nonnull CategoryScreen.ViewState newValue,
      @Nullable CategoryScreen.ViewState oldValue) {
    // With no prior state, each render method runs once, so a freshly bound view receives the full
    // state in one pass.
    if (oldValue == null) {
      renderer.renderLoading(newValue.isLoading());
      renderer.renderError(newValue.getError());
      renderer.renderContent(newValue.isContent(), newValue.isGridCategoryListView());
      renderer.renderNewsError(newValue.getNewsError());
      renderer.renderShoppingCartState(newValue.getShoppingCartState());
      renderer.renderCategoryList(newValue.getCategoryState());
      renderer.renderCategoryHeaderState(newValue.getCategoryHeaderState());
      renderer.renderAgeRestrictionDialogState(newValue.getAlcoholAgeRestrictionDialogState());
      renderer.renderIsPermissionDialogVisible(newValue.isPermissionDialogVisible());
      renderer.renderIsCameraPermissionSettingsDialogVisible(newValue.isCameraPermissionSettingsDialogVisible());
    } else {
      if (newValue.isLoading() != oldValue.isLoading()) {
        renderer.renderLoading(newValue.isLoading());
      }
      // Error, shopping cart state, header state and age dialog state are compared by calling
      // equals on the new value. News error and category state go through Objects.equals, which
      // also accepts null on either side.
      if (!newValue.getError().equals(oldValue.getError())) {
        renderer.renderError(newValue.getError());
      }
      // renderContent takes both flags, so a change in either one redraws with both current
      // values. For example, switching to grid while content stays shown still calls
      // renderContent(true, true).
      if (newValue.isContent() != oldValue.isContent() || newValue.isGridCategoryListView() != oldValue.isGridCategoryListView()) {
        renderer.renderContent(newValue.isContent(), newValue.isGridCategoryListView());
      }
      if (!Objects.equals(newValue.getNewsError(), oldValue.getNewsError())) {
        renderer.renderNewsError(newValue.getNewsError());
      }
      if (!newValue.getShoppingCartState().equals(oldValue.getShoppingCartState())) {
        renderer.renderShoppingCartState(newValue.getShoppingCartState());
      }
      if (!Objects.equals(newValue.getCategoryState(), oldValue.getCategoryState())) {
        renderer.renderCategoryList(newValue.getCategoryState());
      }
      if (!newValue.getCategoryHeaderState().equals(oldValue.getCategoryHeaderState())) {
        renderer.renderCategoryHeaderState(newValue.getCategoryHeaderState());
      }
      if (!newValue.getAlcoholAgeRestrictionDialogState().equals(oldValue.getAlcoholAgeRestrictionDialogState())) {
        renderer.renderAgeRestrictionDialogState(newValue.getAlcoholAgeRestrictionDialogState());
      }
      if (!Objects.equals(newValue.isPermissionDialogVisible(), oldValue.isPermissionDialogVisible())) {
        renderer.renderIsPermissionDialogVisible(newValue.isPermissionDialogVisible());
      }
      if (newValue.isCameraPermissionSettingsDialogVisible() != oldValue.isCameraPermissionSettingsDialogVisible()) {
        renderer.renderIsCameraPermissionSettingsDialogVisible(newValue.isCameraPermissionSettingsDialogVisible());
      }
    }
  }

  @Nonnull public final CategoryScreen.Renderer renderer;

  public static final class Builder {
    @Nonnull public final ViewStateDiffDispatcher build() {
      // Fails at build time when target was never called, instead of handing out a dispatcher
      // without a renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull public final Builder target(@Nonnull CategoryScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    public CategoryScreen.Renderer renderer;
  }
}
