/*
 * Pushes a GoCategoryScreen.ViewState to a GoCategoryScreen.Renderer, calling only the render
 * methods whose part of the state changed. The Builder needs target before build, and dispatch is
 * then called with the new state and the previous one. With no previous state, every render method
 * runs once in a fixed order, so the screen starts fully drawn. After that, each field is compared
 * with its old value, primitives with != and objects with equals.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory;
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

public final class ViewStateDiffDispatcher implements DiffDispatcher<GoCategoryScreen.ViewState> {
  public static final class Builder {
    public GoCategoryScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build throws IllegalStateException when target was never called, so the Builder never
      // yields a dispatcher without a renderer.
      if (renderer != null) {
        return new ViewStateDiffDispatcher(renderer);
      } else {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
    }

    @Nonnull
    public final Builder target(@Nonnull GoCategoryScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }
  }

  public final ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen.Renderer renderer;

  public ViewStateDiffDispatcher(@Nonnull ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  public final void dispatch(@Nonnull ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen.ViewState viewState, @Nullable ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen.ViewState oldViewState) {
    ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryScreen.Renderer renderer = this.renderer;
    // A null old state marks the first dispatch.
    if (oldViewState == null) {
      renderer.renderLoading(viewState.isLoading());
      renderer.renderError(viewState.getError());
      renderer.renderContent(viewState.isContent());
      renderer.renderShoppingCartState(viewState.getShoppingCartState());
      renderer.renderCategoryList(viewState.getCategories());
      renderer.renderIsPermissionDialogVisible(viewState.isPermissionDialogVisible());
      renderer.renderIsCameraPermissionSettingsDialogVisible(viewState.isCameraPermissionSettingsDialogVisible());
      renderer.renderErrorView(viewState.getErrorItem());
    } else {
      // Example: if the old isLoading is true and the new one is false, with all else equal,
      // dispatch makes exactly one call, renderLoading(false).
      if (viewState.isLoading() != oldViewState.isLoading()) {
        renderer.renderLoading(viewState.isLoading());
      }
      // getError, getShoppingCartState and getErrorItem are compared by calling equals on the new
      // value, so they must not be null; categories and the permission dialog event allow null.
      if (!viewState.getError().equals(oldViewState.getError())) {
        renderer.renderError(viewState.getError());
      }
      if (viewState.isContent() != oldViewState.isContent()) {
        renderer.renderContent(viewState.isContent());
      }
      if (!viewState.getShoppingCartState().equals(oldViewState.getShoppingCartState())) {
        renderer.renderShoppingCartState(viewState.getShoppingCartState());
      }
      List<SimpleCategory> categories = viewState.getCategories();
      List<SimpleCategory> oldCategories = oldViewState.getCategories();
      // This is true when exactly one list is null, or when both are non-null and differ by
      // List.equals; two null lists render nothing.
      if (categories == null ? oldCategories != null : !categories.equals(oldCategories)) {
        renderer.renderCategoryList(viewState.getCategories());
      }
      SingleEvent<Boolean> permissionDialogVisible = viewState.isPermissionDialogVisible();
      SingleEvent<Boolean> oldPermissionDialogVisible = oldViewState.isPermissionDialogVisible();
      // The permission dialog value is a SingleEvent, rendered again whenever its equals reports a
      // difference from the previous one.
      if (permissionDialogVisible == null ? oldPermissionDialogVisible != null : !permissionDialogVisible.equals(oldPermissionDialogVisible)) {
        renderer.renderIsPermissionDialogVisible(viewState.isPermissionDialogVisible());
      }
      if (viewState.isCameraPermissionSettingsDialogVisible() != oldViewState.isCameraPermissionSettingsDialogVisible()) {
        renderer.renderIsCameraPermissionSettingsDialogVisible(viewState.isCameraPermissionSettingsDialogVisible());
      }
      if (!viewState.getErrorItem().equals(oldViewState.getErrorItem())) {
        renderer.renderErrorView(viewState.getErrorItem());
      }
    }
  }
}
