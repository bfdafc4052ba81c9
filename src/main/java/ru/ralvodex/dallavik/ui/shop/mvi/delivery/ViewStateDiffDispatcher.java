/*
 * Compares a new delivery-screen ViewState with a previous one and calls only the Renderer methods
 * whose inputs changed. With no snapshot, every render method is called once with the current
 * values, so the view starts fully in sync. After that, booleans are compared with != and objects
 * with null-aware equality. Combined renders such as the shipping-method dialog, the address
 * history and the content fire when any one of their inputs differs. The Builder rejects a missing
 * renderer, but the public constructor does no check.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.delivery;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Performs difference checking of a {@link DeliveryScreen.ViewState} and dispatches changes to a given {@link DeliveryScreen.Renderer}.
 * Use {@link Builder} to create a new instance.
 *
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<DeliveryScreen.ViewState> {
  /**
   * Builds a new instance of {@link ViewStateDiffDispatcher}.
   *
   */
  public static final class Builder {

    /**
     * Stays null until target is called; build relies on that to detect a missing renderer.
     */
    public DeliveryScreen.Renderer renderer;

    /**
     * <b>Mandatory:</b> sets an object to which detected changes will be dispatched.
     *
     * @param renderer pass {@link DeliveryScreen.Renderer} instance
     * @return builder instance
     */
    @Nonnull public final Builder target(@Nonnull DeliveryScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    /**
     * Builds a new instance of {@link ViewStateDiffDispatcher}.
     *
     * @throws IllegalStateException if necessary values were not set
     */
    @Nonnull public final ViewStateDiffDispatcher build() {
      // Fails at build time when target was never called or was given null, instead of returning a
      // dispatcher that would throw NullPointerException on its first dispatch.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }

  /**
   * Receives every render call; assigned once at construction.
   */
  public final ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen.Renderer renderer;

  public ViewStateDiffDispatcher(
          @Nonnull ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  /**
   * actual must be non-null; a null snapshot means there is no earlier state to diff against, so
   * everything is rendered.
   */
  @Override
  public final void dispatch(@Nonnull DeliveryScreen.ViewState actual, @Nullable DeliveryScreen.ViewState snapshot) {
    // Initial pass: all eighteen render methods run unconditionally, in a fixed order.
    if (snapshot == null) {
      renderer.renderValidForm(actual.isValidForm());
      renderer.renderContentProgressVisible(actual.isContentProgressVisible());
      renderer.renderShippingMethod(actual.getShippingMethod());
      renderer.renderAddress(actual.getAddress());
      renderer.renderFlat(actual.getFlat());
      renderer.renderFloor(actual.getFloor());
      renderer.renderEntrance(actual.getEntrance());
      renderer.renderShippingMethodDialog(actual.isShippingMethodDialogVisible(), actual.getShippingMethod(), actual.getShippingMethodList());
      renderer.renderHistoryAddresses(actual.isHistoryAddressDialogVisible(), actual.getAddress(), actual.getAddressUiList());
      renderer.renderAddressHistoryLoading(actual.isAddressHistoryLoading());
      renderer.renderAddressHistoryEnabled(actual.isAddressHistoryEnabled());
      renderer.renderContent(actual.getContentState(), actual.isShoppingCartLoaded());
      renderer.renderAddressSectionVisible(actual.isAddressSectionVisible());
      renderer.renderStoreSectionHeaderVisible(actual.isStoreSectionHeaderVisible());
      renderer.renderStoreSectionContentVisible(actual.isStoreSectionContentVisible());
      renderer.renderDeliveryShop(actual.getDeliveryShop());
      renderer.renderNewsError(actual.getNewsError());
      renderer.renderAlcoholDeliveryRestrictionDialogVisible(actual.isAlcoholDeliveryRestrictionDialogVisible());
    } else {
      // Computed once because each result feeds two checks: the shipping method is rendered on its
      // own and is also an input of the dialog, and the address also feeds the history dialog.
      boolean isShippingMethodSame = areEqual(actual.getShippingMethod(), snapshot.getShippingMethod());
      boolean isAddressSame = areEqual(actual.getAddress(), snapshot.getAddress());
      if (actual.isValidForm() != snapshot.isValidForm()) {
        renderer.renderValidForm(actual.isValidForm());
      }
      if (actual.isContentProgressVisible() != snapshot.isContentProgressVisible()) {
        renderer.renderContentProgressVisible(actual.isContentProgressVisible());
      }
      if (!isShippingMethodSame) {
        renderer.renderShippingMethod(actual.getShippingMethod());
      }
      if (!isAddressSame) {
        renderer.renderAddress(actual.getAddress());
      }
      if (!areEqual(actual.getFlat(), snapshot.getFlat())) {
        renderer.renderFlat(actual.getFlat());
      }
      if (!areEqual(actual.getFloor(), snapshot.getFloor())) {
        renderer.renderFloor(actual.getFloor());
      }
      if (!areEqual(actual.getEntrance(), snapshot.getEntrance())) {
        renderer.renderEntrance(actual.getEntrance());
      }
      // The dialog is redrawn when its visibility, the selected method or the list changes. For
      // example, picking another method while the dialog is hidden still calls
      // renderShippingMethodDialog, with visible false. getShippingMethodList is called with
      // equals directly, so it must be non-null in actual.
      if (actual.isShippingMethodDialogVisible() != snapshot.isShippingMethodDialogVisible() || !isShippingMethodSame || !actual.getShippingMethodList().equals(snapshot.getShippingMethodList())) {
        renderer.renderShippingMethodDialog(actual.isShippingMethodDialogVisible(), actual.getShippingMethod(), actual.getShippingMethodList());
      }
      // Same rule as the shipping dialog, with the address as the selected value; getAddressUiList
      // must be non-null in actual.
      if (actual.isHistoryAddressDialogVisible() != snapshot.isHistoryAddressDialogVisible() || !isAddressSame || !actual.getAddressUiList().equals(snapshot.getAddressUiList())) {
        renderer.renderHistoryAddresses(actual.isHistoryAddressDialogVisible(), actual.getAddress(), actual.getAddressUiList());
      }
      if (actual.isAddressHistoryLoading() != snapshot.isAddressHistoryLoading()) {
        renderer.renderAddressHistoryLoading(actual.isAddressHistoryLoading());
      }
      if (actual.isAddressHistoryEnabled() != snapshot.isAddressHistoryEnabled()) {
        renderer.renderAddressHistoryEnabled(actual.isAddressHistoryEnabled());
      }
      // Both values are always passed together, so a change in either re-renders the content;
      // getContentState must be non-null in actual.
      if (!actual.getContentState().equals(snapshot.getContentState()) || actual.isShoppingCartLoaded() != snapshot.isShoppingCartLoaded()) {
        renderer.renderContent(actual.getContentState(), actual.isShoppingCartLoaded());
      }
      if (actual.isAddressSectionVisible() != snapshot.isAddressSectionVisible()) {
        renderer.renderAddressSectionVisible(actual.isAddressSectionVisible());
      }
      if (actual.isStoreSectionHeaderVisible() != snapshot.isStoreSectionHeaderVisible()) {
        renderer.renderStoreSectionHeaderVisible(actual.isStoreSectionHeaderVisible());
      }
      if (actual.isStoreSectionContentVisible() != snapshot.isStoreSectionContentVisible()) {
        renderer.renderStoreSectionContentVisible(actual.isStoreSectionContentVisible());
      }
      if (!areEqual(actual.getDeliveryShop(), snapshot.getDeliveryShop())) {
        renderer.renderDeliveryShop(actual.getDeliveryShop());
      }
      if (!areEqual(actual.getNewsError(), snapshot.getNewsError())) {
        renderer.renderNewsError(actual.getNewsError());
      }
      if (actual.isAlcoholDeliveryRestrictionDialogVisible() != snapshot.isAlcoholDeliveryRestrictionDialogVisible()) {
        renderer.renderAlcoholDeliveryRestrictionDialogVisible(actual.isAlcoholDeliveryRestrictionDialogVisible());
      }
    }
  }

  /**
   * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
   * value1.equals decides, so areEqual(null, "x") is false and areEqual("x", "x") is true.
   */
  public static final boolean areEqual(Object value1, Object value2) {
    return value1 == null ? value2 == null : value1.equals(value2);
  }
}
