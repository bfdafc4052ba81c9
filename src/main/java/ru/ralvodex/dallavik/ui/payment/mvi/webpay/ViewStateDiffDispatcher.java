/*
 * Sends WebPayScreen view-state changes to the renderer. On the first state every property is
 * rendered. After that, only properties that differ from the previous state are rendered again.
 * The Builder must receive a renderer through target before build.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Compares {@link WebPayScreen.ViewState}'s properties and, if any of them changed,
 * issues the corresponding renderer actions.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<WebPayScreen.ViewState> {

    public final WebPayScreen.Renderer renderer;

    public ViewStateDiffDispatcher(WebPayScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(
            @Nonnull WebPayScreen.ViewState newState,
            @Nullable WebPayScreen.ViewState oldState
    ) {
        // A null oldState means there is no earlier frame, so all three properties are pushed to
        // the renderer to match newState.
        if (oldState == null) {
            renderer.renderStartUrl(newState.getStartUrl());
            renderer.renderError(newState.isError());
            renderer.isLoading(newState.isLoading());
        } else {
            // Null-aware comparison: a change from "a" to null, from null to "a", or from "a" to
            // "b" renders the new URL. Two nulls count as unchanged.
            if (newState.getStartUrl() == null ? oldState.getStartUrl() != null : !newState.getStartUrl().equals(oldState.getStartUrl())) {
                renderer.renderStartUrl(newState.getStartUrl());
            }
            if (newState.isError() != oldState.isError()) {
                renderer.renderError(newState.isError());
            }
            if (newState.isLoading() != oldState.isLoading()) {
                renderer.isLoading(newState.isLoading());
            }
        }
    }

    /**
     * A builder that explicitly distinguishes {@link WebPayScreen.Renderer} renderer
     * variables and implements the builder pattern for convenient assembling of a {@link ViewStateDiffDispatcher}
     */
    public static final class Builder {
        public WebPayScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull WebPayScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
