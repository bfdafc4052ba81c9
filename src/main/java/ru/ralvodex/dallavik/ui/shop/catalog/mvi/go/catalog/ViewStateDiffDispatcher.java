/*
 * Pushes a Go catalog ViewState to its Renderer, calling only the render methods whose part of the
 * state changed since the previous state. The first dispatch has no previous state, so all
 * eighteen parts are rendered in a fixed order. Later dispatches compare each part with equals,
 * with a reference check followed by equals, or with the null-safe areEqual helper. Some render
 * calls take several parts at once: content with the loading flag, banners with their own loading
 * flag, and the welcome loader with loading and content. The welcome loader call reuses the
 * loading and content change flags worked out earlier. Builder supplies the renderer through
 * target and refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<GoCatalogScreen.ViewState> {
    public final GoCatalogScreen.Renderer renderer;

    public ViewStateDiffDispatcher(GoCatalogScreen.Renderer renderer) {
        super();
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull GoCatalogScreen.ViewState what, @Nullable GoCatalogScreen.ViewState prev) {
        // Nothing is on screen yet, so every part is rendered whatever its value; loading and
        // content go to both renderContent and renderWelcomeLoader.
        if(prev == null) {
            this.renderer.renderAddress(what.getAddress());
            this.renderer.renderShopName(what.getShopName());
            this.renderer.renderError(what.getError());
            this.renderer.renderContent(what.isLoading(), what.getContent());
            this.renderer.renderShopInfoButtonTitle(what.getShopInfoButtonTitle());
            this.renderer.renderSnackBarMessage(what.getSnackbarMessage());
            this.renderer.renderShoppingCartState(what.getShoppingCartState());
            this.renderer.renderIsPermissionDialogVisible(what.isPermissionDialogVisible());
            this.renderer.renderIsCameraPermissionSettingsDialogVisible(what.isCameraPermissionSettingsDialogVisible());
            this.renderer.renderExternalUrl(what.getExternalUrl());
            this.renderer.renderAdsState(what.getAdsState());
            this.renderer.renderBanners(what.isBannerLoading(), what.getBanners());
            this.renderer.renderPickAddressDialogState(what.getAddresses());
            this.renderer.renderSpecifyAddressDialogState(what.getSpecifyAddressDialogText());
            this.renderer.renderAddressSearchDialogState(what.getAddressSearchState());
            this.renderer.renderSkuOverspending(what.getSkuOverspending());
            this.renderer.renderIncorrectAddressDialog(what.getIncorrectAddress());
            this.renderer.renderWelcomeLoader(what.isLoading(), what.getWelcomeLoader(), what.getContent());
        } else {
            // equals is called on the new value here and for shop name, error, shop info title,
            // shopping cart, ads and welcome loader, so those getters must not return null on this
            // path.
            if(!what.getAddress().equals(prev.getAddress())) {
                this.renderer.renderAddress(what.getAddress());
            }

            if(!what.getShopName().equals(prev.getShopName())) {
                this.renderer.renderShopName(what.getShopName());
            }

            if(!what.getError().equals(prev.getError())) {
                this.renderer.renderError(what.getError());
            }

            // Computes loadingChanged and contentChanged; contentChanged ends true unless the
            // contents are equal or both null. Traced: equal non-null contents set it true and the
            // flip makes it false. Unequal contents set it false and the flip makes it true. A
            // null new content with a non-null old one also flips to true. Two nulls skip the flip
            // and leave it false.
            boolean loadingChanged;
            boolean contentChanged;
            compareContent: {
                bothContentNull: {
                    contentChanged = false;
                    loadingChanged = false;
                    if(what.isLoading() != prev.isLoading()) {
                        loadingChanged = true;
                    }

                    contentCompared: {
                        Object content = what.getContent();
                        Object prevContent = prev.getContent();
                        if(content != null) {
                            if(content.equals(prevContent)) {
                                contentChanged = true;
                                break contentCompared;
                            }
                        } else if(prevContent == null) {
                            break bothContentNull;
                        }

                        contentChanged = false;
                        break contentCompared;
                    }

                    contentChanged ^= true;
                    break compareContent;
                }

                contentChanged = false;
            }

            // Both flags stay in use after this call because the welcome loader check below
            // depends on them too.
            if(loadingChanged || contentChanged) {
                this.renderer.renderContent(what.isLoading(), what.getContent());
            }

            if(!what.getShopInfoButtonTitle().equals(prev.getShopInfoButtonTitle())) {
                this.renderer.renderShopInfoButtonTitle(what.getShopInfoButtonTitle());
            }

            // The reference check skips equals when both states hold the same object, and distinct
            // but equal messages also render nothing.
            if(what.getSnackbarMessage() != prev.getSnackbarMessage()) {
                snackbarCompared: {
                    Object snackbarMessage = what.getSnackbarMessage();
                    Object prevSnackbarMessage = prev.getSnackbarMessage();
                    if(snackbarMessage != null) {
                        if(snackbarMessage.equals(prevSnackbarMessage)) {
                            break snackbarCompared;
                        }
                    } else if(prevSnackbarMessage == null) {
                        break snackbarCompared;
                    }

                    this.renderer.renderSnackBarMessage(what.getSnackbarMessage());
                }
            }

            if(!what.getShoppingCartState().equals(prev.getShoppingCartState())) {
                this.renderer.renderShoppingCartState(what.getShoppingCartState());
            }

            // areEqual is used where either side may be null; two nulls count as equal.
            if(!areEqual(what.isPermissionDialogVisible(), prev.isPermissionDialogVisible())) {
                this.renderer.renderIsPermissionDialogVisible(what.isPermissionDialogVisible());
            }

            if(what.isCameraPermissionSettingsDialogVisible() != prev.isCameraPermissionSettingsDialogVisible()) {
                this.renderer.renderIsCameraPermissionSettingsDialogVisible(what.isCameraPermissionSettingsDialogVisible());
            }

            // Uses the same reference-then-equality test as the snackbar message, so an identical
            // or equal URL is not delivered again.
            if(what.getExternalUrl() != prev.getExternalUrl()) {
                externalUrlCompared: {
                    Object externalUrl = what.getExternalUrl();
                    Object prevExternalUrl = prev.getExternalUrl();
                    if(externalUrl != null) {
                        if(externalUrl.equals(prevExternalUrl)) {
                            break externalUrlCompared;
                        }
                    } else if(prevExternalUrl == null) {
                        break externalUrlCompared;
                    }

                    this.renderer.renderExternalUrl(what.getExternalUrl());
                }
            }

            if(!what.getAdsState().equals(prev.getAdsState())) {
                this.renderer.renderAdsState(what.getAdsState());
            }

            // Banners re-render when either their loading flag flips or the banner value changes,
            // and both are always passed together.
            if(what.isBannerLoading() != prev.isBannerLoading() || !areEqual(what.getBanners(), prev.getBanners())) {
                this.renderer.renderBanners(what.isBannerLoading(), what.getBanners());
            }

            if(!areEqual(what.getAddresses(), prev.getAddresses())) {
                this.renderer.renderPickAddressDialogState(what.getAddresses());
            }

            if(!areEqual(what.getSpecifyAddressDialogText(), prev.getSpecifyAddressDialogText())) {
                this.renderer.renderSpecifyAddressDialogState(what.getSpecifyAddressDialogText());
            }

            if(!areEqual(what.getAddressSearchState(), prev.getAddressSearchState())) {
                this.renderer.renderAddressSearchDialogState(what.getAddressSearchState());
            }

            if(!areEqual(what.getSkuOverspending(), prev.getSkuOverspending())) {
                this.renderer.renderSkuOverspending(what.getSkuOverspending());
            }

            if(!areEqual(what.getIncorrectAddress(), prev.getIncorrectAddress())) {
                this.renderer.renderIncorrectAddressDialog(what.getIncorrectAddress());
            }

            // Re-renders when loading, the welcome loader state or content changes, since the call
            // takes all three; e.g. content arriving while loading stays true still re-renders the
            // welcome loader.
            if(loadingChanged || !what.getWelcomeLoader().equals(prev.getWelcomeLoader()) || contentChanged) {
                this.renderer.renderWelcomeLoader(what.isLoading(), what.getWelcomeLoader(), what.getContent());
            }
        }

    }

    /**
     * areEqual(null, null) is true, areEqual(null, x) is false for non-null x, and otherwise
     * a.equals(b) decides.
     */
    public static final boolean areEqual(Object a, Object b) {
        return a == null?b == null:a.equals(b);
    }

    /**
     * Holds the renderer until build; each build call returns a new dispatcher that shares that
     * renderer.
     */
    public static final class Builder {
        public GoCatalogScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            if(this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder\'s method to set it");
            } else {
                return new ViewStateDiffDispatcher(this.renderer);
            }
        }

        @Nonnull
        public final Builder target(@Nonnull GoCatalogScreen.Renderer r) {
            this.renderer = r;
            return this;
        }
    }
}
