/*
 * Sends a screen ViewState to a Renderer and skips the parts that have not changed. dispatch takes
 * the new state and the previous one. When there is no previous state, every render method is
 * called once with the new values. Otherwise each group of related fields is compared, and only
 * the render call for a changed group is made. The nested Builder is a second way to create the
 * dispatcher: target must be called before build.
 */
package com.selsalix.ui_price_checker.shop_select;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ShopSelectScreen.ViewState> {

    /**
     * The same renderer gets every call from dispatch; it is set once in the constructor.
     */
    public final ShopSelectScreen.Renderer renderer;

    public ViewStateDiffDispatcher(ShopSelectScreen.Renderer target) {
        this.renderer = target;
    }

    @Override
    public final void dispatch(@Nonnull ShopSelectScreen.ViewState newState, @Nullable ShopSelectScreen.ViewState prevState) {

        ShopSelectScreen.Renderer renderer = this.renderer;

        // A null previous state means the first render, so every section is drawn whatever its
        // value.
        if (prevState == null) {
            renderer.renderShops(newState.getShops());
            renderer.renderLoading(newState.isLoading());
            renderer.renderError(newState.getError());
            renderer.renderGeoPermissions(newState.getAskGeoPermissions());
            renderer.renderNearestShopPopup(newState.getNearestShopFoundPopup(),
                    newState.getShopTitle(),
                    newState.getShopButtonOther(),
                    newState.getShopButtonHere());
            renderer.renderCantFindGeoPopup(newState.getCantFindGeoPopup(),
                    newState.getLocationErrorTitle(),
                    newState.getLocationErrorDescription(),
                    newState.getButtonLocationFindText(),
                    newState.getButtonLocationEnterText());
            renderer.renderIsDifferentShop(newState.isDifferentShop());
            renderer.renderProductBucketAlreadyExistDialog(newState.isAlreadyExistBucketAvailable());
            renderer.renderToolbarAndButtons(newState.getChooseShop(),
                    newState.getButtonScanText(),
                    newState.getButtonFindText());
            renderer.renderPermissionDialog(newState.getPermissionDialogTitle(),
                    newState.getPermissionDialogDescription(),
                    newState.getPermissionDialogButtonText());
        } else {
            // Shops are compared with equals, so a new list with equal contents does not trigger a
            // re-render.
            if (!newState.getShops().equals(prevState.getShops())) {
                renderer.renderShops(newState.getShops());
            }
            if (newState.isLoading() != prevState.isLoading()) {
                renderer.renderLoading(newState.isLoading());
            }
            // The error may be null on either side; two nulls count as unchanged, and a change
            // from null to a value or back triggers a render.
            if (!((newState.getError() == null)
                    ? (prevState.getError() == null)
                    : newState.getError().equals(prevState.getError()))) {
                renderer.renderError(newState.getError());
            }
            if (newState.getAskGeoPermissions() != prevState.getAskGeoPermissions()) {
                renderer.renderGeoPermissions(newState.getAskGeoPermissions());
            }
            ShopUM nearestShopFoundPopup = newState.getNearestShopFoundPopup();
            ShopUM oldNearestShopFoundPopup = prevState.getNearestShopFoundPopup();
            // The popup and its title and button texts are one render call, so a change in any one
            // of them redraws the whole popup. The three texts are compared by calling equals on
            // the new value, so they must not be null.
            boolean isEqual = nearestShopFoundPopup == null
                    ? oldNearestShopFoundPopup == null
                    : nearestShopFoundPopup.equals(oldNearestShopFoundPopup);
            if (!isEqual ||
                    !newState.getShopTitle().equals(prevState.getShopTitle())||
                    !newState.getShopButtonOther().equals(prevState.getShopButtonOther())||
                    !newState.getShopButtonHere().equals(prevState.getShopButtonHere())) {
                renderer.renderNearestShopPopup(newState.getNearestShopFoundPopup(),
                        newState.getShopTitle(),
                        newState.getShopButtonOther(),
                        newState.getShopButtonHere());
            }
            // The geo-failure popup flag is compared with != and its four texts with equals; as
            // above, the new texts must not be null.
            if ((newState.getCantFindGeoPopup() != prevState.getCantFindGeoPopup())||
                    !newState.getLocationErrorTitle().equals(prevState.getLocationErrorTitle())||
                    !newState.getLocationErrorDescription().equals(prevState.getLocationErrorDescription())||
                    !newState.getButtonLocationFindText().equals(prevState.getButtonLocationFindText())||
                    !newState.getButtonLocationEnterText().equals(prevState.getButtonLocationEnterText())) {
                this.renderer.renderCantFindGeoPopup(newState.getCantFindGeoPopup(),
                        newState.getLocationErrorTitle(),
                        newState.getLocationErrorDescription(),
                        newState.getButtonLocationFindText(),
                        newState.getButtonLocationEnterText());
            }
            if (newState.isDifferentShop() != prevState.isDifferentShop()) {
                renderer.renderIsDifferentShop(newState.isDifferentShop());
            }
            if (newState.isAlreadyExistBucketAvailable() != prevState.isAlreadyExistBucketAvailable()) {
                renderer.renderProductBucketAlreadyExistDialog(newState.isAlreadyExistBucketAvailable());
            }
            // The toolbar title and both button labels share one render call, and any one of them
            // changing redraws all three.
            if (!newState.getChooseShop().equals(prevState.getChooseShop()) ||
                    !newState.getButtonScanText().equals(prevState.getButtonScanText()) ||
                    !newState.getButtonFindText().equals(prevState.getButtonFindText())) {
                renderer.renderToolbarAndButtons(newState.getChooseShop(),
                        newState.getButtonScanText(),
                        newState.getButtonFindText());
            }
            // The permission dialog texts are the last group; each must be non-null in the new
            // state for the equals calls.
            if (!newState.getPermissionDialogTitle().equals(prevState.getPermissionDialogTitle()) ||
                    !newState.getPermissionDialogDescription().equals(prevState.getPermissionDialogDescription()) ||
                    !newState.getPermissionDialogButtonText().equals(prevState.getPermissionDialogButtonText())) {
                renderer.renderPermissionDialog(newState.getPermissionDialogTitle(),
                        newState.getPermissionDialogDescription(),
                        newState.getPermissionDialogButtonText());
            }
        }
    }

    public static final class Builder {
        public ShopSelectScreen.Renderer renderer;

        public Builder() {
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // build fails if target was never called, so a renderer must be supplied first.
            if (this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(this.renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull ShopSelectScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
