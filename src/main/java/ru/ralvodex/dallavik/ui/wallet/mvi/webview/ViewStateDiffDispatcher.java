/*
 * Maps KdPay web-view state changes onto renderer calls. On the first state, all six render
 * methods run. Later states render only the parts that differ from the previous state. The error
 * flag and error value are rendered together through one call. Construction through the Builder
 * requires a renderer.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.webview;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<KdPayWebViewScreen.ViewState> {

    public final KdPayWebViewScreen.Renderer renderer;

    @Override
    public final void dispatch(@Nonnull KdPayWebViewScreen.ViewState newState,
            @Nullable KdPayWebViewScreen.ViewState oldState) {
        KdPayWebViewScreen.Renderer r = renderer;
        // First emission: the start URL, including a null one, and every other part are drawn
        // once.
        if (oldState == null) { // first time
            r.renderStartUrl(newState.getUrl());
            r.renderError(newState.isError(), newState.getError());
            r.renderContent(newState.isContent());
            r.renderLoading(newState.isLoading());
            r.renderIntent(newState.getIntent());
            r.renderErrorView(newState.getErrorItem());
        } else { // may use diffs
            // The URL may be null. A null new URL re-renders only if the old URL was non-null. A
            // non-null new URL is compared with equals, so a change from "a" to null calls
            // renderStartUrl(null).
            if (newState.getUrl() != null ? !newState.getUrl().equals(oldState.getUrl()) : oldState.getUrl() != null) {
                r.renderStartUrl(newState.getUrl());
            }
            // Either the flag or the value changing triggers one call with both, so the renderer
            // always sees a consistent pair. The new error must be non-null for equals.
            if (newState.isError() != oldState.isError() || !newState.getError().equals(oldState.getError())) {
                r.renderError(newState.isError(), newState.getError());
            }
            if (newState.isContent() != oldState.isContent()) {
                r.renderContent(newState.isContent());
            }
            if (newState.isLoading() != oldState.isLoading()) {
                r.renderLoading(newState.isLoading());
            }
            // Unlike the URL, the intent and error item are compared with a plain equals on the
            // new value and must be non-null whenever an old state exists.
            if (!newState.getIntent().equals(oldState.getIntent())) {
                r.renderIntent(newState.getIntent());
            }
            if (!newState.getErrorItem().equals(oldState.getErrorItem())) {
                r.renderErrorView(newState.getErrorItem());
            }
        }
    }

    public ViewStateDiffDispatcher(KdPayWebViewScreen.Renderer renderer) {
       this.renderer = renderer;
    }

    public static final class Builder {

        public KdPayWebViewScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull KdPayWebViewScreen.Renderer receiver) {
            this.renderer = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // build without a prior target call throws, so dispatch never runs without a renderer.
            if (renderer == null) {
                throw new IllegalStateException(
                    "no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
