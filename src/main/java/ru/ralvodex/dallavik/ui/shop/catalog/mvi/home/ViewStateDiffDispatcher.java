/*
 * Turns successive catalog-screen ViewState values into calls on a CatalogScreen.Renderer,
 * skipping any part of the screen whose inputs did not change. With no previous state, all
 * twenty-two render methods run once. After that, each one runs only when one of its fields
 * differs, by == for flags and by equals for objects. A nested Builder wires in the renderer and
 * refuses to build without one. The renderer calls are made in the same order on both paths.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<CatalogScreen.ViewState> {
  
  /**
   * The single receiver of every render call; it is fixed when the dispatcher is built.
   */
  public final CatalogScreen.Renderer renderer;
  
  public ViewStateDiffDispatcher(final CatalogScreen.Renderer renderer) {
    this.renderer = renderer;
  }
  
  @Override
  public final void dispatch(@Nonnull final CatalogScreen.ViewState currentState, @Nullable final CatalogScreen.ViewState previousState) {
    // On the first state, no field can be compared, so every render method runs unconditionally.
    // This gives the view a complete picture before any diffing starts.
    if (previousState == null) {
      this.renderer.renderLoading(currentState.isLoading());
      this.renderer.renderError(currentState.getError());
      this.renderer.renderContent(currentState.isPromotionShow(), currentState.isCategoryShow(), currentState.isGridCategoryListView());
      this.renderer.renderNewsError(currentState.getNewsError());
      this.renderer.renderShoppingCartState(currentState.getShoppingCartState());
      this.renderer.renderShippingMethodState(currentState.getShippingMethodState());
      this.renderer.renderCategoryList(currentState.getCategoryState());
      this.renderer.renderPromotionSectionState(currentState.isLoading(), currentState.isBannerLoading(), currentState.getBanners(), currentState.isPromotionShow(), currentState.getPromotionTitle(), currentState.isPromotionExpanded(), currentState.getPromotionList(), currentState.getMainButtonsIsEnabled());
      this.renderer.renderAgeRestrictionDialogState(currentState.getAlcoholAgeRestrictionDialogState());
      this.renderer.renderAgeDatePickerDialogVisible(currentState.isAgeDatePickerDialogVisible());
      this.renderer.renderCategoryHeaderState(currentState.getCategoryHeaderState());
      this.renderer.renderIsPermissionDialogVisible(currentState.isPermissionDialogVisible());
      this.renderer.renderIsCameraPermissionSettingsDialogVisible(currentState.isCameraPermissionSettingsDialogVisible());
      this.renderer.renderExternalUrl(currentState.getExternalUrl());
      this.renderer.renderAdsState(currentState.getAdsState());
      this.renderer.renderErrorTextOnlineStore(currentState.getErrorOnlineStore());
      this.renderer.renderMainButtonsIsEnabled(currentState.getMainButtonsIsEnabled());
      this.renderer.renderReferralDialogState(currentState.getReferralDialogState());
      this.renderer.renderCopyToClipboardData(currentState.getCopyToClipboardData());
      this.renderer.renderShareData(currentState.getShareData());
      this.renderer.renderCouponSnackbarState(currentState.getCouponOperationSnackbarState());
      this.renderer.renderWelcomeLoader(currentState.isLoading(), currentState.getWelcomeLoader());
      return;
    }
    // loadingChanged is kept in a local because three render calls depend on it: the loading
    // indicator, the promotion section and the welcome loader.
    boolean previousLoading = previousState.isLoading();
    boolean currentLoading = currentState.isLoading();
    boolean loadingChanged = previousLoading != currentLoading;
    if (loadingChanged) {
      this.renderer.renderLoading(currentState.isLoading());
    }
    // Error, shopping cart, promotion list, age-restriction dialog, category header, ads,
    // online-store error and welcome loader are compared by calling equals on the current value.
    // These checks rely on those getters never returning null, unlike the fields checked through
    // equalsNullable.
    if (!currentState.getError().equals(previousState.getError())) {
      this.renderer.renderError(currentState.getError());
    }
    boolean previousPromotionShow = previousState.isPromotionShow();
    boolean currentPromotionShow = currentState.isPromotionShow();
    boolean promotionShowChanged = previousPromotionShow != currentPromotionShow;
    // renderContent takes three flags together, so a change in any one of them redraws with all
    // three current values. For example, promotion shown going from true to false, with the
    // category flags unchanged, calls renderContent(false, categoryShow, grid).
    if (promotionShowChanged || previousState.isCategoryShow() != currentState.isCategoryShow() || previousState.isGridCategoryListView() != currentState.isGridCategoryListView()) {
      this.renderer.renderContent(currentState.isPromotionShow(), currentState.isCategoryShow(), currentState.isGridCategoryListView());
    }
    if (!equalsNullable(currentState.getNewsError(), previousState.getNewsError())) {
      this.renderer.renderNewsError(currentState.getNewsError());
    }
    if (!currentState.getShoppingCartState().equals(previousState.getShoppingCartState())) {
      this.renderer.renderShoppingCartState(currentState.getShoppingCartState());
    }
    if (!equalsNullable(currentState.getShippingMethodState(), previousState.getShippingMethodState())) {
      this.renderer.renderShippingMethodState(currentState.getShippingMethodState());
    }
    if (!equalsNullable(currentState.getCategoryState(), previousState.getCategoryState())) {
      this.renderer.renderCategoryList(currentState.getCategoryState());
    }
    boolean previousMainButtonsEnabled = previousState.getMainButtonsIsEnabled();
    boolean currentMainButtonsEnabled = currentState.getMainButtonsIsEnabled();
    boolean mainButtonsEnabledChanged = previousMainButtonsEnabled != currentMainButtonsEnabled;
    // The promotion section draws from eight values, so any one of them changing redraws it with
    // all eight. It reuses loadingChanged and mainButtonsEnabledChanged. So if only
    // mainButtonsIsEnabled flips, this call runs and so does renderMainButtonsIsEnabled further
    // down.
    if (loadingChanged || previousState.isBannerLoading() != currentState.isBannerLoading() || !equalsNullable(currentState.getBanners(), previousState.getBanners()) || promotionShowChanged || !equalsNullable(currentState.getPromotionTitle(), previousState.getPromotionTitle()) || previousState.isPromotionExpanded() != currentState.isPromotionExpanded() || !currentState.getPromotionList().equals(previousState.getPromotionList()) || mainButtonsEnabledChanged) {
      this.renderer.renderPromotionSectionState(currentState.isLoading(), currentState.isBannerLoading(), currentState.getBanners(), currentState.isPromotionShow(), currentState.getPromotionTitle(), currentState.isPromotionExpanded(), currentState.getPromotionList(), currentState.getMainButtonsIsEnabled());
    }
    if (!currentState.getAlcoholAgeRestrictionDialogState().equals(previousState.getAlcoholAgeRestrictionDialogState())) {
      this.renderer.renderAgeRestrictionDialogState(currentState.getAlcoholAgeRestrictionDialogState());
    }
    boolean previousAgeDatePickerVisible = previousState.isAgeDatePickerDialogVisible();
    boolean currentAgeDatePickerVisible = currentState.isAgeDatePickerDialogVisible();
    boolean ageDatePickerVisibleChanged = previousAgeDatePickerVisible != currentAgeDatePickerVisible;
    if (ageDatePickerVisibleChanged) {
      this.renderer.renderAgeDatePickerDialogVisible(currentState.isAgeDatePickerDialogVisible());
    }
    if (!currentState.getCategoryHeaderState().equals(previousState.getCategoryHeaderState())) {
      this.renderer.renderCategoryHeaderState(currentState.getCategoryHeaderState());
    }
    // Compared through equalsNullable rather than != like the other visibility flags, so equal
    // values in separate objects do not trigger a render.
    if (!equalsNullable(currentState.isPermissionDialogVisible(), previousState.isPermissionDialogVisible())) {
      this.renderer.renderIsPermissionDialogVisible(currentState.isPermissionDialogVisible());
    }
    boolean previousCameraSettingsVisible = previousState.isCameraPermissionSettingsDialogVisible();
    boolean currentCameraSettingsVisible = currentState.isCameraPermissionSettingsDialogVisible();
    boolean cameraSettingsVisibleChanged = previousCameraSettingsVisible != currentCameraSettingsVisible;
    if (cameraSettingsVisibleChanged) {
      this.renderer.renderIsCameraPermissionSettingsDialogVisible(currentState.isCameraPermissionSettingsDialogVisible());
    }
    if (!equalsNullable(currentState.getExternalUrl(), previousState.getExternalUrl())) {
      this.renderer.renderExternalUrl(currentState.getExternalUrl());
    }
    if (!currentState.getAdsState().equals(previousState.getAdsState())) {
      this.renderer.renderAdsState(currentState.getAdsState());
    }
    if (!currentState.getErrorOnlineStore().equals(previousState.getErrorOnlineStore())) {
      this.renderer.renderErrorTextOnlineStore(currentState.getErrorOnlineStore());
    }
    if (mainButtonsEnabledChanged) {
      this.renderer.renderMainButtonsIsEnabled(currentState.getMainButtonsIsEnabled());
    }
    if (!equalsNullable(currentState.getReferralDialogState(), previousState.getReferralDialogState())) {
      this.renderer.renderReferralDialogState(currentState.getReferralDialogState());
    }
    if (!equalsNullable(currentState.getCopyToClipboardData(), previousState.getCopyToClipboardData())) {
      this.renderer.renderCopyToClipboardData(currentState.getCopyToClipboardData());
    }
    if (!equalsNullable(currentState.getShareData(), previousState.getShareData())) {
      this.renderer.renderShareData(currentState.getShareData());
    }
    if (!equalsNullable(currentState.getCouponOperationSnackbarState(), previousState.getCouponOperationSnackbarState())) {
      this.renderer.renderCouponSnackbarState(currentState.getCouponOperationSnackbarState());
    }
    // The welcome loader also gets the loading flag, so it is redrawn when loading toggles even if
    // getWelcomeLoader() is unchanged.
    if (loadingChanged || !currentState.getWelcomeLoader().equals(previousState.getWelcomeLoader())) {
      this.renderer.renderWelcomeLoader(currentState.isLoading(), currentState.getWelcomeLoader());
    }
  }
  
  /**
   * Two nulls count as equal, and null against non-null as different. Otherwise the result comes
   * from first.equals(second). So (null, null) gives true, (null, "a") gives false and ("a", null)
   * gives whatever "a".equals(null) returns, which is false for a String.
   */
  public static final boolean equalsNullable(final Object first, final Object second) {
    return first == null ? second == null : first.equals(second);
  }
  
  /**
   * Fluent setup for the dispatcher: call target with the renderer, then build. Calling target
   * again replaces the earlier renderer.
   */
  public static final class Builder {
    public CatalogScreen.Renderer renderer;
    
    @Nonnull
    public final Builder target(@Nonnull final CatalogScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }
    
    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build fails if target was never called or was given null, so a dispatcher always has a
      // renderer.
      if (this.renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(this.renderer);
    }
  }
}
