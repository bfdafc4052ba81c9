/*
 * Pushes each new shipping-screen view state to a ShippingScreen.Renderer, calling only the render
 * methods whose inputs changed since the previous state. With no previous state, every render
 * method runs once so the screen is drawn in full. After that, booleans are compared with != and
 * other values with the null-tolerant valuesEqual or a direct equals. Dialog renders take several
 * fields at once, so they also run when the selected value they show changes, using flags computed
 * earlier in the same dispatch. The nested Builder requires a renderer to be set through target
 * before build.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Applies the screen's DiffDispatcher contract by mapping each ViewState field, or group of
 * fields, onto one renderer call.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ShippingScreen.ViewState> {
    /**
     * The single receiver of every render call. It is set once in the constructor and never
     * replaced.
     */
    public final ShippingScreen.Renderer renderer;

    public ViewStateDiffDispatcher(ShippingScreen.Renderer receiver) {
        renderer = receiver;
    }

    @Override
    public final void dispatch(@Nonnull final ShippingScreen.ViewState newState, @Nullable final ShippingScreen.ViewState prevState) {
        // A null previous state marks the first dispatch. All 29 render calls run unconditionally,
        // so the view never relies on defaults it was not told about.
        if (prevState == null) {
            renderer.renderValidForm(newState.isValidForm());
            renderer.renderContentProgressVisible(newState.isContentProgressVisible());
            renderer.renderShippingMethod(newState.getShippingMethod());
            renderer.renderAddress(newState.getAddress());
            renderer.renderFlat(newState.getFlat());
            renderer.renderFloor(newState.getFloor());
            renderer.renderEntrance(newState.getEntrance());
            renderer.renderDate(newState.getShippingDateUi());
            renderer.renderTime(newState.getShippingTimeUi());
            renderer.renderShippingMethodDialog(newState.isShippingMethodDialogVisible(), newState.getShippingMethod(), newState.getShippingMethodList());
            renderer.renderShippingDateDialog(newState.isDateDialogVisible(), newState.getShippingDateUi(), newState.getShippingDateUiList());
            renderer.renderShippingTimeDialog(newState.isTimeDialogVisible(), newState.getShippingTimeUi(), newState.getShippingDateUi(), newState.getShippingTimeUiMap());
            renderer.renderHistoryAddresses(newState.isHistoryAddressDialogVisible(), newState.getAddress(), newState.getAddressUiList());
            renderer.renderAddressHistoryLoading(newState.isAddressHistoryLoading());
            renderer.renderAddressHistoryEnabled(newState.isAddressHistoryEnabled());
            renderer.renderContent(newState.getContentState(), newState.isShoppingCartLoaded());
            renderer.renderDateTimeLoading(newState.isDateTimeLoading());
            renderer.renderDateTimeDescription(newState.getDateTimeDescription());
            renderer.renderDateEnabled(newState.isDateEnabled());
            renderer.renderTimeEnabled(newState.isTimeEnabled());
            renderer.renderDateTimeEdited(newState.isDateTimeEdited());
            renderer.renderDateTimeVisible(newState.isDateTimeVisible());
            renderer.renderAddressSectionVisible(newState.isAddressSectionVisible());
            renderer.renderStoreSectionHeaderVisible(newState.isStoreSectionHeaderVisible());
            renderer.renderStoreSectionContentVisible(newState.isStoreSectionContentVisible());
            renderer.renderDeliveryShop(newState.getDeliveryShop());
            renderer.renderNewsError(newState.getNewsError());
            renderer.renderUnavailableProductsDialog(newState.getUnavailableProductsDialogState());
            renderer.renderMinPriceDialog(newState.isMinPriceDialogVisible(), newState.getMinPrice());
        } else {
            // Plain booleans can be compared with != directly. Fields that may be null go through
            // valuesEqual instead.
            if (newState.isValidForm() != prevState.isValidForm()) {
                renderer.renderValidForm(newState.isValidForm());
            }
            if (newState.isContentProgressVisible() != prevState.isContentProgressVisible()) {
                renderer.renderContentProgressVisible(newState.isContentProgressVisible());
            }
            // These changed-flags are computed once and kept because the dialog renders below
            // reuse them. For example, if the user picks another shipping method while the dialog
            // stays open and the list is unchanged, the flag alone still re-renders the dialog so
            // it shows the new selection.
            boolean shippingMethodChangedFlag = !valuesEqual(newState.getShippingMethod(), prevState.getShippingMethod());
            if (shippingMethodChangedFlag) {
                renderer.renderShippingMethod(newState.getShippingMethod());
            }
            boolean addressChangedFlag = !valuesEqual(newState.getAddress(), prevState.getAddress());
            if (addressChangedFlag) {
                renderer.renderAddress(newState.getAddress());
            }
            if (!valuesEqual(newState.getFlat(), prevState.getFlat())) {
                renderer.renderFlat(newState.getFlat());
            }
            if (!valuesEqual(newState.getFloor(), prevState.getFloor())) {
                renderer.renderFloor(newState.getFloor());
            }
            if (!valuesEqual(newState.getEntrance(), prevState.getEntrance())) {
                renderer.renderEntrance(newState.getEntrance());
            }
            boolean shippingDateChangedFlag = !valuesEqual(newState.getShippingDateUi(), prevState.getShippingDateUi());
            if (shippingDateChangedFlag) {
                renderer.renderDate(newState.getShippingDateUi());
            }
            boolean shippingTimeChangedFlag = !valuesEqual(newState.getShippingTimeUi(), prevState.getShippingTimeUi());
            if (shippingTimeChangedFlag) {
                renderer.renderTime(newState.getShippingTimeUi());
            }
            // equals is called directly on the method list, so getShippingMethodList must not
            // return null here or this line throws NullPointerException. The same holds for the
            // date list, time map and address list below.
            if (newState.isShippingMethodDialogVisible() != prevState.isShippingMethodDialogVisible() || shippingMethodChangedFlag ||
                    !newState.getShippingMethodList().equals(prevState.getShippingMethodList())) {
                renderer.renderShippingMethodDialog(newState.isShippingMethodDialogVisible(), newState.getShippingMethod(), newState.getShippingMethodList());
            }
            if (newState.isDateDialogVisible() != prevState.isDateDialogVisible() || shippingDateChangedFlag ||
                    !newState.getShippingDateUiList().equals(prevState.getShippingDateUiList())) {
                renderer.renderShippingDateDialog(newState.isDateDialogVisible(), newState.getShippingDateUi(), newState.getShippingDateUiList());
            }
            // The time dialog is passed the selected date as well as the selected time and the
            // time map. It therefore re-renders when the date changes, even if the time, the map
            // and visibility are all unchanged.
            if (newState.isTimeDialogVisible() != prevState.isTimeDialogVisible() || shippingTimeChangedFlag || shippingDateChangedFlag ||
                    !newState.getShippingTimeUiMap().equals(prevState.getShippingTimeUiMap())) {
                renderer.renderShippingTimeDialog(newState.isTimeDialogVisible(), newState.getShippingTimeUi(), newState.getShippingDateUi(), newState.getShippingTimeUiMap());
            }
            // The history dialog shows the current address, so a changed address re-renders it
            // alongside visibility and list changes.
            if (newState.isHistoryAddressDialogVisible() != prevState.isHistoryAddressDialogVisible() ||
                    addressChangedFlag || !newState.getAddressUiList().equals(prevState.getAddressUiList())) {
                renderer.renderHistoryAddresses(newState.isHistoryAddressDialogVisible(), newState.getAddress(), newState.getAddressUiList());
            }
            if (newState.isAddressHistoryLoading() != prevState.isAddressHistoryLoading()) {
                renderer.renderAddressHistoryLoading(newState.isAddressHistoryLoading());
            }
            if (newState.isAddressHistoryEnabled() != prevState.isAddressHistoryEnabled()) {
                renderer.renderAddressHistoryEnabled(newState.isAddressHistoryEnabled());
            }
            // Content state and the cart-loaded flag go to one render call together, so a change
            // in either resends both. getContentState is dereferenced directly and must not be
            // null.
            if (!newState.getContentState().equals(prevState.getContentState()) || newState.isShoppingCartLoaded() != prevState.isShoppingCartLoaded()) {
                renderer.renderContent(newState.getContentState(), newState.isShoppingCartLoaded());
            }
            if (newState.isDateTimeLoading() != prevState.isDateTimeLoading()) {
                renderer.renderDateTimeLoading(newState.isDateTimeLoading());
            }
            if (!valuesEqual(newState.getDateTimeDescription(), prevState.getDateTimeDescription())) {
                renderer.renderDateTimeDescription(newState.getDateTimeDescription());
            }
            if (newState.isDateEnabled() != prevState.isDateEnabled()) {
                renderer.renderDateEnabled(newState.isDateEnabled());
            }
            if (newState.isTimeEnabled() != prevState.isTimeEnabled()) {
                renderer.renderTimeEnabled(newState.isTimeEnabled());
            }
            if (newState.isDateTimeEdited() != prevState.isDateTimeEdited()) {
                renderer.renderDateTimeEdited(newState.isDateTimeEdited());
            }
            if (newState.isDateTimeVisible() != prevState.isDateTimeVisible()) {
                renderer.renderDateTimeVisible(newState.isDateTimeVisible());
            }
            if (newState.isAddressSectionVisible() != prevState.isAddressSectionVisible()) {
                renderer.renderAddressSectionVisible(newState.isAddressSectionVisible());
            }
            if (newState.isStoreSectionHeaderVisible() != prevState.isStoreSectionHeaderVisible()) {
                renderer.renderStoreSectionHeaderVisible(newState.isStoreSectionHeaderVisible());
            }
            if (newState.isStoreSectionContentVisible() != prevState.isStoreSectionContentVisible()) {
                renderer.renderStoreSectionContentVisible(newState.isStoreSectionContentVisible());
            }
            if (!valuesEqual(newState.getDeliveryShop(), prevState.getDeliveryShop())) {
                renderer.renderDeliveryShop(newState.getDeliveryShop());
            }
            if (!valuesEqual(newState.getNewsError(), prevState.getNewsError())) {
                renderer.renderNewsError(newState.getNewsError());
            }
            if (!newState.getUnavailableProductsDialogState().equals(prevState.getUnavailableProductsDialogState())) {
                renderer.renderUnavailableProductsDialog(newState.getUnavailableProductsDialogState());
            }
            // The minimum-price dialog is redrawn when its visibility flips or the price changes.
            // valuesEqual is used because the price may be null.
            if (newState.isMinPriceDialogVisible() != prevState.isMinPriceDialogVisible() || !valuesEqual(newState.getMinPrice(), prevState.getMinPrice())) {
                renderer.renderMinPriceDialog(newState.isMinPriceDialogVisible(), newState.getMinPrice());
            }
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and null against a value is unequal. Otherwise it
     * delegates to value1.equals. For example, valuesEqual(null, null) is true, while
     * valuesEqual("a", null) reaches "a".equals(null) and is false.
     */
    public final static boolean valuesEqual(Object value1, Object value2) {
        return ((value1 == null) ? value2 == null : value1.equals(value2));
    }

    /**
     * Fluent builder that holds the renderer until build creates the dispatcher. One builder can
     * produce several dispatchers that share the same renderer.
     */
    public final static class Builder {

        /**
         * Stays null until target is called. build checks it for that case.
         */
        public ShippingScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull ShippingScreen.Renderer receiver) {
            renderer = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            ShippingScreen.Renderer receiverLocal = renderer;
            if (receiverLocal == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(receiverLocal);
        }
    }
}
