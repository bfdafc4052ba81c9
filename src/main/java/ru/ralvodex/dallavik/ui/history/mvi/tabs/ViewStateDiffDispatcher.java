/*
 * Compares a new HistoryTabsScreen.ViewState with the previous one and calls the renderer only for
 * the parts that changed. It treats the selected tab index on its own, and the toolbar title
 * together with both tab titles as one group. The Builder collects the renderer, and build refuses
 * to run until target has supplied one.
 */
package ru.ralvodex.dallavik.ui.history.mvi.tabs;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher
        implements DiffDispatcher<HistoryTabsScreen.ViewState> {
    
    public final HistoryTabsScreen.Renderer renderer;
    
    public ViewStateDiffDispatcher(
            final HistoryTabsScreen.Renderer renderer) {
        this.renderer = renderer;
    }
    
    @Override
    public final void dispatch(
            @Nonnull final HistoryTabsScreen.ViewState current,
            @Nullable final HistoryTabsScreen.ViewState previous) {
        final HistoryTabsScreen.Renderer r = renderer;
        // A null previous state means the first render, so the toolbar (which installs the pages)
        // and then the tab are both drawn.
        if (previous == null) {
            r.renderToolbar(current.getToolbarTitle(), current.getTab1Title(), current.getTab2Title());
            r.renderCurrentTab(current.getCurrentTabIndex());
        } else {
            // Example: a previous index of 0 and a current index of 1, with unchanged titles,
            // calls only renderCurrentTab(1) and leaves the toolbar alone.
            if (current.getCurrentTabIndex() != previous.getCurrentTabIndex()) {
                r.renderCurrentTab(current.getCurrentTabIndex());
            }
            // A change in any one of the three titles redraws all three together, because
            // renderToolbar takes them in a single call.
            if (!current.getToolbarTitle().equals(previous.getToolbarTitle())
                    || !current.getTab1Title().equals(previous.getTab1Title())
                    || !current.getTab2Title().equals(previous.getTab2Title()))
                r.renderToolbar(current.getToolbarTitle(), current.getTab1Title(), current.getTab2Title());
        }
    }
    
    public static final class Builder {
        public HistoryTabsScreen.Renderer renderer;
    
        @Nonnull
        public final ViewStateDiffDispatcher build() {
            final HistoryTabsScreen.Renderer renderer = this.renderer;
            // Fails fast when target was never called, rather than producing a dispatcher whose
            // first dispatch would fail on a null renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            } else {
                return new ViewStateDiffDispatcher(renderer);
            }
        }
    
    
        @Nonnull
        public final ViewStateDiffDispatcher.Builder target(
                @Nonnull final HistoryTabsScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
