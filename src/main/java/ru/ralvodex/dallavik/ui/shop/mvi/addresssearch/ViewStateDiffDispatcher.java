/*
 * Pushes address-search view state to an AddressSearchScreen.ViewRenderer, calling only the render
 * methods whose fields differ between the previous and the new state. With no previous state every
 * render method runs once, so the first dispatch draws the whole screen. Builder sets the renderer
 * fluently and refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.addresssearch;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AddressSearchScreen.ViewState> {
    /**
     * Receives every render call. The constructor accepts it as given; only Builder.build rejects
     * null.
     */
    public final AddressSearchScreen.ViewRenderer renderer;

    public ViewStateDiffDispatcher(AddressSearchScreen.ViewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull AddressSearchScreen.ViewState newState,
            @Nullable AddressSearchScreen.ViewState oldState) {
        AddressSearchScreen.ViewRenderer renderer = this.renderer;
        // A null old state means a first render, so all eight calls run in a fixed order:
        // suggestions, address, news error, error flag with error, loading, empty, content, save
        // button.
        if (oldState == null) {
            renderer.renderAddressSuggests(newState.getAddressSuggest());
            renderer.renderAddress(newState.getAddress());
            renderer.renderError(newState.getNewsError());
            // This renderError overload differs from the one above: it takes the error flag
            // together with the error value.
            renderer.renderError(newState.isError(), newState.getError());
            renderer.renderLoading(newState.isLoading());
            renderer.renderEmptyVisible(newState.isEmptyVisible());
            renderer.renderContentVisible(newState.isContentVisible());
            renderer.renderSaveAddressEnable(newState.isSaveAddressEnable());
        } else {
            // The new state's suggestions must be non-null, since equals is called on them; the
            // address and error fields below get null-safe checks instead.
            if (!newState.getAddressSuggest().equals(oldState.getAddressSuggest())) {
                renderer.renderAddressSuggests(newState.getAddressSuggest());
            }
            // Null-safe inequality: null to null is no change, null to a value or a value to null
            // is a change, and two values are compared with equals.
            if (newState.getAddress() == null
                ? oldState.getAddress() != null
                : !newState.getAddress().equals(oldState.getAddress())) {
                renderer.renderAddress(newState.getAddress());
            }
            if (newState.getNewsError() == null
                ? oldState.getNewsError() != null
                : !newState.getNewsError().equals(oldState.getNewsError())) {
                renderer.renderError(newState.getNewsError());
            }
            // Flag and error are rendered together, so a change in either one re-renders both, for
            // example when the flag stays true but the error value changes.
            if (newState.isError() != oldState.isError()
                || (newState.getError() == null
                    ? oldState.getError() != null
                    : !newState.getError().equals(oldState.getError()))) {
                renderer.renderError(newState.isError(), newState.getError());
            }
            // Boolean fields are compared directly, and each one drives its own render call.
            if (newState.isLoading() != oldState.isLoading()) {
                renderer.renderLoading(newState.isLoading());
            }
            if (newState.isEmptyVisible() != oldState.isEmptyVisible()) {
                renderer.renderEmptyVisible(newState.isEmptyVisible());
            }
            if (newState.isContentVisible() != oldState.isContentVisible()) {
                renderer.renderContentVisible(newState.isContentVisible());
            }
            if (newState.isSaveAddressEnable() != oldState.isSaveAddressEnable()) {
                renderer.renderSaveAddressEnable(newState.isSaveAddressEnable());
            }
        }
    }

    public static final class Builder {
        public AddressSearchScreen.ViewRenderer renderer;

        @Nonnull
        public final Builder target(@Nonnull AddressSearchScreen.ViewRenderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            AddressSearchScreen.ViewRenderer renderer = this.renderer;
            // Fails fast with IllegalStateException when target was never called, instead of
            // building a dispatcher around a null renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
