/*
 * Pushes welcome-screen view states to a WelcomeScreen.Renderer. It calls the renderer's single
 * onboarding method only when the onboarding count or onboarding text differs from the state
 * before. The renderer is fixed once, either through the constructor or through the Builder. After
 * that, dispatch is called with each new state and its predecessor, and the predecessor is null on
 * the first pass.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.welcome;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<WelcomeScreen.ViewState> {
    /**
     * Every dispatch call reads this renderer, and it is never reassigned after construction.
     */
    public final WelcomeScreen.Renderer renderer;

    public static final class Builder {

        public WelcomeScreen.Renderer renderer;

        public @Nonnull Builder target(@Nonnull WelcomeScreen.Renderer viewStateRenderer) {
            this.renderer = viewStateRenderer;
            return this;
        }

        public @Nonnull ViewStateDiffDispatcher build() {
            // Fails fast with IllegalStateException when target was never called, so a dispatcher
            // built through the Builder never starts with a null renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }

    public ViewStateDiffDispatcher(@Nonnull WelcomeScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull WelcomeScreen.ViewState viewState, @Nullable WelcomeScreen.ViewState previousViewState) {
        WelcomeScreen.Renderer renderer = this.renderer;
        // A null previous state means nothing has been drawn yet, so the onboarding is rendered
        // without any comparison.
        if (previousViewState == null) {
            renderer.rendedOnboardins(viewState.getOnboardinsToShow(), viewState.getOnboardingText());
        } else {
            Integer currentOnboardinsToShow = viewState.getOnboardinsToShow();
            Integer previousOnboardinsToShow = previousViewState.getOnboardinsToShow();
            // The count is a nullable Integer and is compared null-safely. For example, previous 3
            // and current 3 with equal text skips the call, but previous 2 and current null counts
            // as a change and re-renders both values.
            if ((currentOnboardinsToShow == null ? previousOnboardinsToShow != null : !currentOnboardinsToShow.equals(previousOnboardinsToShow)) || !viewState.getOnboardingText().equals(previousViewState.getOnboardingText())) {
                renderer.rendedOnboardins(viewState.getOnboardinsToShow(), viewState.getOnboardingText());
            }
        }
    }
}
