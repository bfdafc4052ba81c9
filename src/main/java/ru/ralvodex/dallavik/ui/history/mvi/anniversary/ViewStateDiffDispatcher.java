/*
 * Passes the anniversary screen's LCE state to AnniversaryScreen.Renderer.renderState on the first
 * dispatch and again whenever that state changes. Builder.target stores the renderer, and build
 * creates the dispatcher, throwing IllegalStateException when no renderer was set.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AnniversaryScreen.ViewState> {
    public final AnniversaryScreen.Renderer renderer;

    @Override
    public final void dispatch(@Nonnull AnniversaryScreen.ViewState currViewState, @Nullable AnniversaryScreen.ViewState prevViewState) {
        if (prevViewState == null) {
            // With no previous state, the current LCE state is rendered even if it is null.
            renderer.renderState(currViewState.getLceState());
        } else if (currViewState.getLceState() == null ? !(prevViewState.getLceState() == null) : !(currViewState.getLceState().equals(prevViewState.getLceState()))) {
            // The comparison before this is null-safe. Two null states count as equal and render
            // nothing, while a change from null to a value, or from a value to null, renders the
            // new state.
            renderer.renderState(currViewState.getLceState());
        }
    }

    public ViewStateDiffDispatcher(AnniversaryScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    public static final class Builder {
        public AnniversaryScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            if (renderer != null) {
                return new ViewStateDiffDispatcher(renderer);
            } else {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

        }

        @Nonnull
        public final Builder target(@Nonnull AnniversaryScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
