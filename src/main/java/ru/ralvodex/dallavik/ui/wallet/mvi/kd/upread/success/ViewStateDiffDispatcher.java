/*
 * Pushes view-state changes of the up-read success screen to its renderer by diffing. dispatch
 * compares the new state with the previous one and calls renderTextsOnScreen only on the first
 * dispatch or when the texts differ by equals. The Builder collects the renderer through target,
 * and build refuses to proceed without one.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<UpReadSuccessScreen.ViewState> {
    public final UpReadSuccessScreen.Renderer renderer;

    public ViewStateDiffDispatcher(UpReadSuccessScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull UpReadSuccessScreen.ViewState current, @Nullable UpReadSuccessScreen.ViewState old) {
        UpReadSuccessScreen.Renderer renderer = this.renderer;

            // A null old state marks the first render, so the texts are drawn unconditionally;
            // afterwards equal texts produce no render call.
            if (old == null) {
                renderer.renderTextsOnScreen(current.getTextsOnScreen());
            } else if (!current.getTextsOnScreen().equals(old.getTextsOnScreen())) {
                renderer.renderTextsOnScreen(current.getTextsOnScreen());
            }
    }

    public static final class Builder {
        public UpReadSuccessScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher.Builder target(@Nonnull UpReadSuccessScreen.Renderer receiver) {
            this.renderer = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            UpReadSuccessScreen.Renderer renderer = this.renderer;
            // target was never called, or was called with null; failing here with
            // IllegalStateException stops a dispatcher without a renderer from being created.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
