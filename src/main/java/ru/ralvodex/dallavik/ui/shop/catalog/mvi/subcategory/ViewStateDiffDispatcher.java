/*
 * Turns each new SubCategoryScreen.ViewState into calls on a Renderer. With no previous state it
 * renders all eight parts; otherwise it renders only the parts whose values differ. The
 * sub-category list and the loading flag go through one call, so a change in either re-renders
 * both. The news error and the permission-dialog event are compared null-aware. The other
 * object-valued parts are compared by calling equals on the new value directly. The Builder must
 * be given a target before build.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategoryList;
import ru.ralvodex.dallavik.ui.core.utils.Oneshot;
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SubCategoryScreen.ViewState> {
  public final SubCategoryScreen.Renderer renderer;

  public ViewStateDiffDispatcher(SubCategoryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * Renders every part of {@code newState} when there is no previous state,
   * otherwise only the parts that differ from {@code previousState}.
   */
  @Override
  public final void dispatch(@Nonnull SubCategoryScreen.ViewState newState, @Nullable SubCategoryScreen.ViewState previousState) {
    // The field is read once into a local, and every render call in both branches uses that local.
    SubCategoryScreen.Renderer renderer = this.renderer;
    if (previousState == null) {
      renderer.renderAgeRestrictionDialogState(newState.getAlcoholAgeRestrictionDialogState());
      renderer.renderError(newState.getError());
      renderer.renderContent(newState.isContent());
      renderer.renderNewsError(newState.getNewsError());
      renderer.renderShoppingCartState(newState.getShoppingCartState());
      renderer.renderSubCategoryList(newState.getSubCategoryList(), newState.isLoading());
      renderer.renderIsPermissionDialogVisible(newState.isPermissionDialogVisible());
      renderer.renderIsCameraPermissionSettingsDialogVisible(newState.isCameraPermissionSettingsDialogVisible());
    } else {
      // equals is called on the new value directly, so this branch expects the age-restriction,
      // error and shopping-cart getters to return non-null values.
      if (!newState.getAlcoholAgeRestrictionDialogState().equals(previousState.getAlcoholAgeRestrictionDialogState())) {
        renderer.renderAgeRestrictionDialogState(newState.getAlcoholAgeRestrictionDialogState());
      }
      if (!newState.getError().equals(previousState.getError())) {
        renderer.renderError(newState.getError());
      }
      if (newState.isContent() != previousState.isContent()) {
        renderer.renderContent(newState.isContent());
      }
      Oneshot<String> newNewsError = newState.getNewsError();
      Oneshot<String> previousNewsError = previousState.getNewsError();
      // The flag starts as true and becomes false only when the permission-dialog comparison
      // further down finds a difference.
      boolean permissionDialogVisibleEqual = true;
      // When both values are null, nothing is rendered. When exactly one is null, or they are not
      // equal, the new news error is rendered.
      if (newNewsError == null ? previousNewsError != null : !newNewsError.equals(previousNewsError)) {
        renderer.renderNewsError(newState.getNewsError());
      }
      if (!newState.getShoppingCartState().equals(previousState.getShoppingCartState())) {
        renderer.renderShoppingCartState(newState.getShoppingCartState());
      }
      SubCategoryList newSubCategoryList = newState.getSubCategoryList();
      SubCategoryList previousSubCategoryList = previousState.getSubCategoryList();
      // For example, with the same list and loading going from true to false,
      // renderSubCategoryList is still called with both current values.
      if ((newSubCategoryList == null ? previousSubCategoryList != null : !newSubCategoryList.equals(previousSubCategoryList))
          || newState.isLoading() != previousState.isLoading()) {
        renderer.renderSubCategoryList(newState.getSubCategoryList(), newState.isLoading());
      }
      SingleEvent<Boolean> newPermissionDialogVisible = newState.isPermissionDialogVisible();
      SingleEvent<Boolean> previousPermissionDialogVisible = previousState.isPermissionDialogVisible();
      // A null new event counts as different only when the previous one was non-null, so two null
      // events render nothing.
      if (newPermissionDialogVisible == null) {
        if (previousPermissionDialogVisible != null) {
          permissionDialogVisibleEqual = false;
        }
      } else {
        // The previous event may be null here, in which case equals decides the result.
        permissionDialogVisibleEqual = newPermissionDialogVisible.equals(previousPermissionDialogVisible);
      }
      if (!permissionDialogVisibleEqual) {
        renderer.renderIsPermissionDialogVisible(newState.isPermissionDialogVisible());
      }
      // A plain boolean comparison, so this part renders only when the flag flips.
      if (newState.isCameraPermissionSettingsDialogVisible() != previousState.isCameraPermissionSettingsDialogVisible()) {
        renderer.renderIsCameraPermissionSettingsDialogVisible(newState.isCameraPermissionSettingsDialogVisible());
      }
    }
  }

  /**
   * The Builder holds a mutable renderer that is set through target and read once by build.
   */
  public static final class Builder {
    public SubCategoryScreen.Renderer renderer;

    /**
     * Builds new instance of ViewStateDiffDispatcher
     */
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      SubCategoryScreen.Renderer renderer = this.renderer;
      // The target method does not check for null, so a missing or null renderer is only caught
      // here, at build time.
      if (renderer == null) throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      return new ViewStateDiffDispatcher(renderer);
    }

    /**
     * Sets the receiver. The given {@code receiver} instance will be the object which would receive all calls
     */
    @Nonnull
    public final ViewStateDiffDispatcher.Builder target(@Nonnull SubCategoryScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
