/*
 * Holds a BadDeeplinkScreen.Renderer, set once through the constructor or the Builder. It
 * implements the diff-dispatch contract for the bad-deeplink screen's State. Its dispatch method
 * accepts the new and previous State and issues no renderer calls.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class StateDiffDispatcher implements DiffDispatcher<BadDeeplinkScreen.State> {
    public final BadDeeplinkScreen.Renderer renderer;

    public static final class Builder {
        public BadDeeplinkScreen.Renderer renderer;

        public @Nonnull Builder target(@Nonnull BadDeeplinkScreen.Renderer viewStateRenderer) {
            this.renderer = viewStateRenderer;
            return this;
        }

        public @Nonnull StateDiffDispatcher build() {
            // Throws IllegalStateException when target was never called, so build never produces a
            // dispatcher without a renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new StateDiffDispatcher(renderer);
        }
    }

    public StateDiffDispatcher(@Nonnull BadDeeplinkScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull BadDeeplinkScreen.State viewState, @Nullable BadDeeplinkScreen.State previousViewState) {
    }
}
