/*
 * Sends the new-flow agreement screen's texts from a view state to its renderer. On the first
 * dispatch the texts are always rendered. Afterwards they are rendered only when the new texts are
 * not equal to the previous ones. The nested Builder requires a renderer before a dispatcher is
 * built.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AgreementScreenNewFlow.ViewState> {
    public final AgreementScreenNewFlow.Renderer renderer;

    public ViewStateDiffDispatcher(AgreementScreenNewFlow.Renderer renderer) {
        this.renderer = renderer;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public final void dispatch(@Nonnull AgreementScreenNewFlow.ViewState newState, @Nullable AgreementScreenNewFlow.ViewState oldState) {

        // First dispatch: there is no old state to compare against, so the texts are rendered
        // directly.
        if (oldState == null) {
            renderer.renderTextsOnScreen(newState.getTextsOnScreen());
        } else {
            // Equality is the texts object's own equals, called on the new value, so the new
            // state's texts must be non-null. If the old and new texts are equal, the renderer is
            // not called.
            boolean valueChanged = !newState.getTextsOnScreen().equals(oldState.getTextsOnScreen());

            if (valueChanged) {
                renderer.renderTextsOnScreen(newState.getTextsOnScreen());
            }
        }
    }

    @SuppressWarnings("NullableProblems")
    public static final class Builder {
        public AgreementScreenNewFlow.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull AgreementScreenNewFlow.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // A Builder with no target cannot build; it throws IllegalStateException, so a
            // dispatcher always holds a renderer.
            if (this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
