/*
 * Renders a slide view state only when its slide or offline flag differs from the previous state,
 * so repeated identical states cause no redraw. The Builder must be given a renderer through
 * target before build, otherwise build throws.
 */
package story;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.domain.entities.stories.Story;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SlideScreen.ViewState> {
    public final SlideScreen.Renderer renderer;

    public ViewStateDiffDispatcher(SlideScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull SlideScreen.ViewState viewState, @Nullable SlideScreen.ViewState previousViewState) {
        // With no previous state there is nothing to compare, so the first state always renders.
        if (previousViewState == null) {
            this.renderer.renderSlide(viewState.getSlide(), viewState.isOffline());
            return;
        }
        Story.Slide slide = viewState.getSlide();
        Story.Slide previousSlide = previousViewState.getSlide();
        // True when the slides match: equals for a non-null slide, or both null. For example a
        // null slide after a non-null one makes this false and falls through to render.
        if ((slide == null || slide.equals(previousSlide)) && (slide != null || previousSlide == null)) {
            boolean isOffline = viewState.isOffline();
            boolean previousIsOffline = previousViewState.isOffline();
            // Same slide and same offline flag means nothing visible changed, so rendering is
            // skipped.
            if (isOffline == previousIsOffline) {
                return;
            }
        }
        this.renderer.renderSlide(viewState.getSlide(), viewState.isOffline());
    }

    public static final class Builder {
        public SlideScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull SlideScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            if (this.renderer != null) {
                return new ViewStateDiffDispatcher(this.renderer);
            }
            throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
        }
    }
}
