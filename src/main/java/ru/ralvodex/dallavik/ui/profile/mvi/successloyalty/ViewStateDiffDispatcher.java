/*
 * Renders a SuccessScreen view state on a Renderer, skipping the call when the shown texts have
 * not changed. The first state, with no previous one, always renders its three texts. Later states
 * render only when the title, description or button text differs, by equals, from the previous
 * state. The Builder supplies the renderer.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SuccessScreen.ViewState> {

    public final SuccessScreen.Renderer receiver;

    @Override
    public final void dispatch(@Nonnull SuccessScreen.ViewState value, @Nullable SuccessScreen.ViewState previous) {
        // With no previous state there is nothing to compare, so all texts are rendered.
        if (previous == null) {
            receiver.renderTexts(value.getTitle(),
                            value.getDescription(),
                            value.getButtonOk());
        } else {
            // All three texts go to the renderer in one call, so a change in any one of them
            // re-renders all three.
            if (!value.getTitle().equals(previous.getTitle())
                            || !value.getDescription().equals(previous.getDescription())
                            || !value.getButtonOk().equals(previous.getButtonOk())) {
                receiver.renderTexts(value.getTitle(),
                                value.getDescription(),
                                value.getButtonOk());
            }
        }
    }

    public ViewStateDiffDispatcher(SuccessScreen.Renderer receiver) {
        this.receiver = receiver;
    }

    public static final class Builder {
        public SuccessScreen.Renderer receiver;

        @Nonnull
        public final Builder target(@Nonnull SuccessScreen.Renderer receiver) {
            this.receiver = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // build fails with IllegalStateException unless target was called first.
            if (receiver == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(receiver);
        }
    }
}
