/*
 * Pushes the error screen's message from a view state to its renderer. On the first dispatch the
 * message is always rendered; after that it is rendered only when it differs from the previous
 * state's message. The nested Builder collects the renderer and refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ErrorScreen.ViewState> {
    public final ErrorScreen.Renderer renderer;

    public ViewStateDiffDispatcher(ErrorScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public final void dispatch(@Nonnull ErrorScreen.ViewState newState, @Nullable ErrorScreen.ViewState oldState) {

        // With no earlier state there is nothing to compare against, so the message is rendered as
        // is, even when it is null.
        if (oldState == null) {
            renderer.renderMessage(newState.getMessage());
        } else {
            // Null-aware comparison: a null new message counts as a change only if the old one was
            // non-null, otherwise equals decides. For example, "a" then "a" renders nothing, and
            // "a" then null renders null.
            boolean valueChanged = (newState.getMessage() == null) ?
                    oldState.getMessage() != null :
                    !newState.getMessage().equals(oldState.getMessage());

            if (valueChanged) {
                renderer.renderMessage(newState.getMessage());
            }
        }
    }

    @SuppressWarnings("NullableProblems")
    public static final class Builder {
        public ErrorScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull ErrorScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Fails fast when target was never called, so dispatch can rely on a non-null
            // renderer.
            if (this.renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
