package ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.DeleteAccountErrorScreen.Renderer;
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.DeleteAccountErrorScreen.ViewState;

/**
 * Avoids rendering state by {@link Renderer} if it wasn't changed since last {@link ViewState}.
 *
 * It compares the current {@link ViewState} with the previous one and issues calls to
 * {@link Renderer} only for the parts that differ.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {

    public final Renderer receiver;

    public ViewStateDiffDispatcher(Renderer receiver) {
        this.receiver = receiver;
    }

    /**
     * Invokes proper methods on {@link Renderer}, to update the UI, based on current {@link ViewState}'s
     * differences from previous.
     */
    @Override
    public final void dispatch(@Nonnull ViewState current, @Nullable ViewState previous) {
        // The first dispatch always renders, because there is no earlier state to compare against.
        if (previous == null) {
            receiver.renderTexts(current.getTitle(), current.getDescription(), current.getButtonRetry(), current.getButtonFeedback());
            return;
        }
        // All four texts go into a single render call, so a change in any one of them re-renders
        // all four. The current state's getters must not return null, because equals is called on
        // them.
        if (!current.getTitle().equals(previous.getTitle())
                || !current.getDescription().equals(previous.getDescription())
                || !current.getButtonRetry().equals(previous.getButtonRetry())
                || !current.getButtonFeedback().equals(previous.getButtonFeedback())) {
            receiver.renderTexts(current.getTitle(), current.getDescription(), current.getButtonRetry(), current.getButtonFeedback());
        }
    }

    /**
     * Used to construct {@link ViewStateDiffDispatcher}.
     */
    public static final class Builder {
        public Renderer receiver;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Fails when target was never called, so a dispatcher never exists without a renderer.
            if (receiver == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(receiver);
        }

        @Nonnull
        public final Builder target(@Nonnull Renderer receiver) {
            this.receiver = receiver;
            return this;
        }
    }
}
