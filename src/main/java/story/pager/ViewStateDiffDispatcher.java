/*
 * Turns each new slide-pager view state into renderer calls by comparing it field by field with
 * the state before it. dispatch expects the previously rendered state as oldState; passing null
 * redraws the whole screen. The Builder collects the one renderer, and build refuses to create a
 * dispatcher without it.
 */
package story.pager;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Calls only the renderer methods whose view-state fields differ from the previous state. Grouped
 * fields (story with its button; duration, remaining time and index) are rendered together when
 * any one of them changes.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<SlidePagerScreen.ViewState> {
    /**
     * The single target of every dispatch call; it is set once and never replaced.
     */
    public final SlidePagerScreen.Renderer renderer;

    public ViewStateDiffDispatcher(SlidePagerScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull SlidePagerScreen.ViewState newState, @Nullable SlidePagerScreen.ViewState oldState) {
        // The first state has nothing to compare against, so every renderer is called once.
        boolean all = oldState == null;
        // Story and slide button are rendered as a pair, so a button change alone also re-renders
        // the story; the button is rendered once more on its own further down.
        if (all || !Objects.equals(newState.getStory(), oldState.getStory())
                || !Objects.equals(newState.getSlideButton(), oldState.getSlideButton())) {
            renderer.renderStory(newState.getStory(), newState.getSlideButton());
        }
        // Index feeds two renderers, this one and renderProgress below, so an index change from 2
        // to 3 calls both.
        if (all || !Objects.equals(newState.getIndex(), oldState.getIndex())) {
            renderer.renderIndex(newState.getIndex());
        }
        if (all || newState.isLoading() != oldState.isLoading()) {
            renderer.renderIsLoading(newState.isLoading());
        }
        if (all || newState.getError() != oldState.getError()) {
            renderer.renderIsError(newState.getError());
        }
        // Progress needs all three values together; for example, only remainingTime dropping from
        // 5000 to 4000 still redraws progress with the unchanged duration and index.
        if (all || !Objects.equals(newState.getBackPressedDuration(), oldState.getBackPressedDuration())
                || !Objects.equals(newState.getRemainingTime(), oldState.getRemainingTime())
                || !Objects.equals(newState.getIndex(), oldState.getIndex())) {
            renderer.renderProgress(newState.getBackPressedDuration(), newState.getRemainingTime(), newState.getIndex());
        }
        if (all || !Objects.equals(newState.getCloseColor(), oldState.getCloseColor())) {
            renderer.renderCloseButtonColor(newState.getCloseColor());
        }
        if (all || !Objects.equals(newState.getSlideButton(), oldState.getSlideButton())) {
            renderer.renderActionButton(newState.getSlideButton());
        }
        // SingleEvents compare by identity of their holder, so a new event is always delivered.
        if (all || newState.getOpenBrowser() != oldState.getOpenBrowser()) {
            renderer.renderActionExternalLink(newState.getOpenBrowser());
        }
        if (all || newState.getOpenWebview() != oldState.getOpenWebview()) {
            renderer.renderActionWebView(newState.getOpenWebview());
        }
    }

    /**
     * Allows chained target(...).build(); calling target again before build replaces the renderer.
     */
    public static final class Builder {
        public SlidePagerScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull SlidePagerScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // A null renderer is rejected at build time rather than on the first dispatch.
            if (this.renderer != null) {
                return new ViewStateDiffDispatcher(this.renderer);
            }
            throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
        }
    }
}
