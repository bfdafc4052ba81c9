/*
 * Forwards success-screen view states to a SuccessScreen.Renderer and calls renderTexts only when
 * something it shows may have changed. A Builder collects the renderer through target, and build
 * passes it to the constructor. dispatch draws all five texts on the first call, when there is no
 * previous state. After that it redraws all of them whenever any single text differs.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SuccessScreen.ViewState> {
    public final SuccessScreen.Renderer renderer;

    @Override
    public final void dispatch(@Nonnull SuccessScreen.ViewState currViewState, @Nullable SuccessScreen.ViewState prevViewState) {
        // The first dispatch has no earlier state to compare with, so every text is drawn
        // unconditionally.
        if (prevViewState == null) {
            renderer.renderTexts(currViewState.getTitle(), currViewState.getDescription(), currViewState.getButtonOk(), currViewState.getFaqText(), currViewState.getButtonFaq());
        } else if (!(currViewState.getTitle().equals(prevViewState.getTitle())) || !(currViewState.getDescription().equals(prevViewState.getDescription())) || !(currViewState.getButtonOk().equals(prevViewState.getButtonOk())) || !(currViewState.getFaqText().equals(prevViewState.getFaqText())) || !(currViewState.getButtonFaq().equals(prevViewState.getButtonFaq()))) {
            // Any one text that differs by equals redraws all five. For example, a new title with
            // an unchanged description and buttons still passes every text again. The current
            // state's texts are dereferenced in the check above, so they must be non-null.
            renderer.renderTexts(currViewState.getTitle(), currViewState.getDescription(), currViewState.getButtonOk(), currViewState.getFaqText(), currViewState.getButtonFaq());
        }
    }

    public ViewStateDiffDispatcher(SuccessScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    public static final class Builder {
        public SuccessScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            if (renderer != null) {
                return new ViewStateDiffDispatcher(renderer);
            } else {
                // build fails fast when target was never called, so a dispatcher never exists
                // without a renderer.
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }

        }

        @Nonnull
        public final Builder target(@Nonnull SuccessScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
