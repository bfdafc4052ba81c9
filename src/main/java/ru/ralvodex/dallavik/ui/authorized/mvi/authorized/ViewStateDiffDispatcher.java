/*
 * Forwards authorized-tabs view states to an AuthorizedTabsScreen.Renderer, one render method per
 * state field. On the first dispatch, when the previous state is null, all seven fields are
 * rendered. After that, each field is compared with its value in the previous state and only the
 * changed ones are rendered. The comparisons mostly go through the null-safe areEqual helper, and
 * the renderer is fixed once through the constructor or the Builder.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.authorized;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AuthorizedTabsScreen.ViewState> {
    public final AuthorizedTabsScreen.Renderer renderer;

    public static final class Builder {
        public AuthorizedTabsScreen.Renderer renderer;

        public @Nonnull Builder target(@Nonnull AuthorizedTabsScreen.Renderer viewStateRenderer) {
            this.renderer = viewStateRenderer;
            return this;
        }

        public @Nonnull ViewStateDiffDispatcher build() {
            // Throws IllegalStateException when target was never called, so a Builder-made
            // dispatcher always has a renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }

    public ViewStateDiffDispatcher(@Nonnull AuthorizedTabsScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull AuthorizedTabsScreen.ViewState viewState, @Nullable AuthorizedTabsScreen.ViewState previousViewState) {
        AuthorizedTabsScreen.Renderer renderer = this.renderer;
        // The first render has nothing to compare against, so every field is pushed in this fixed
        // order, from the selected tab to the toolbar titles.
        if (previousViewState == null) {
            renderer.renderSelectedTab(viewState.getTab());
            renderer.renderAreTabsVisible(viewState.getAreTabsVisible());
            renderer.renderPopup(viewState.getPopup());
            renderer.renderUrl(viewState.getUrl());
            renderer.renderCheckUpdate(viewState.getCheckState());
            renderer.renderShopTabContent(viewState.getShopTabContent());
            renderer.renderToolbar(viewState.getTitlesList());
            // Returning here keeps the diff checks below from reading the null previous state.
            return;
        }
        // Each field is checked on its own, so one dispatch can trigger anywhere from zero to
        // seven renderer calls. For example, if only the URL changed, renderUrl alone runs.
        if (!areEqual(viewState.getTab(), previousViewState.getTab())) {
            renderer.renderSelectedTab(viewState.getTab());
        }
        // Tab visibility is compared with != instead of areEqual.
        if (viewState.getAreTabsVisible() != previousViewState.getAreTabsVisible()) {
            renderer.renderAreTabsVisible(viewState.getAreTabsVisible());
        }
        if (!areEqual(viewState.getPopup(), previousViewState.getPopup())) {
            renderer.renderPopup(viewState.getPopup());
        }
        if (!areEqual(viewState.getUrl(), previousViewState.getUrl())) {
            renderer.renderUrl(viewState.getUrl());
        }
        if (!areEqual(viewState.getCheckState(), previousViewState.getCheckState())) {
            renderer.renderCheckUpdate(viewState.getCheckState());
        }
        if (!areEqual(viewState.getShopTabContent(), previousViewState.getShopTabContent())) {
            renderer.renderShopTabContent(viewState.getShopTabContent());
        }
        // The titles list is compared with equals called on the new list, without going through
        // areEqual.
        if (!viewState.getTitlesList().equals(previousViewState.getTitlesList())) {
            renderer.renderToolbar(viewState.getTitlesList());
        }
    }

    /**
     * Null-safe equality used by the diff checks. areEqual(null, null) is true, areEqual(null, x)
     * is false for a non-null x, and otherwise the result of first.equals(second) is returned.
     */
    public static final boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
