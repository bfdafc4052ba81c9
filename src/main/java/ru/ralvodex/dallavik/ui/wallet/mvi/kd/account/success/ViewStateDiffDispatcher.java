/*
 * Forwards the success screen's bottom-sheet visibility from a view state to its renderer. The
 * first dispatch always renders the flag; later dispatches render it only when it differs from the
 * previous state's flag. The nested Builder makes sure a renderer is set before a dispatcher is
 * built.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SuccessScreen.ViewState> {
    public final SuccessScreen.Renderer renderer;

    public ViewStateDiffDispatcher(SuccessScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public final void dispatch(@Nonnull SuccessScreen.ViewState newState, @Nullable SuccessScreen.ViewState oldState) {

        // A null old state marks the first dispatch, so the current visibility is rendered
        // unconditionally.
        if (oldState == null) {
            renderer.renderBottomSheetShown(newState.isBottomSheetShown());
        } else {
            // The flag is compared with equals on the new value, so the new state's flag must be
            // non-null here. For example, true then false gives valueChanged true and renders
            // false.
            boolean valueChanged = !newState.isBottomSheetShown().equals(oldState.isBottomSheetShown());

            if (valueChanged) {
                renderer.renderBottomSheetShown(newState.isBottomSheetShown());
            }
        }
    }

    @SuppressWarnings("NullableProblems")
    public static final class Builder {
        public SuccessScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull SuccessScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Throws IllegalStateException when target was never called, instead of returning a
            // dispatcher with no renderer.
            if (this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
