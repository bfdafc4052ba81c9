/*
 * Turns a new SaleListScreen.ViewState into calls on a SaleListScreen.Renderer. It calls only the
 * render methods whose inputs differ from the previous state. With no previous state, every render
 * method runs once. The Builder is the way to get an instance with a renderer set.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Calls methods of the renderer for the fields of {@link SaleListScreen.ViewState} that changed.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<SaleListScreen.ViewState> {
    public final SaleListScreen.Renderer renderer;

    public ViewStateDiffDispatcher(SaleListScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull SaleListScreen.ViewState viewState,
        @Nullable SaleListScreen.ViewState previousViewState) {
        SaleListScreen.Renderer renderer = this.renderer;
        // A null previous state marks the first dispatch. It triggers all eight render calls in
        // the order below and then returns, so the comparisons never run against null.
        boolean doFullUpdate = previousViewState == null;

        if (doFullUpdate) {
            renderer.renderList(viewState.getSaleListEpoxy());
            renderer.renderError(viewState.getError());
            renderer.renderSnackBarError(viewState.getSnackBarError());
            renderer.renderListIsEmpty(viewState.getListIsEmpty(), viewState.getCategoryDialog());
            renderer.renderCategoryDialog(viewState.getCategoryDialog());
            renderer.renderErrorView(viewState.getErrorItem());
            renderer.renderIsLoading(viewState.isLoading());
            renderer.renderToolbar(viewState.getToolbarHeader(), viewState.getToolbarFavorite());
            return;
        }

        if (!viewState.getSaleListEpoxy().equals(previousViewState.getSaleListEpoxy())) {
            renderer.renderList(viewState.getSaleListEpoxy());

        }
        // This is a null-safe inequality check. A new null against an old non-null counts as
        // changed, and both null counts as unchanged. The snack bar check below works the same
        // way.
        boolean el = ((viewState.getError() == null) ? (previousViewState.getError() != null) : !viewState.getError().equals(previousViewState.getError()));
        if (el) {
            renderer.renderError(viewState.getError());
        }

        boolean sel = ((viewState.getSnackBarError() == null) ? (previousViewState.getSnackBarError() != null) : !viewState.getSnackBarError().equals(previousViewState.getSnackBarError()));
        if (sel) {
            renderer.renderSnackBarError(viewState.getSnackBarError());
        }

        // Category dialog, sale list, error item and both toolbar fields are compared with equals
        // on the new value without a null check. These values are expected to be non-null.
        boolean cd = !viewState.getCategoryDialog().equals(previousViewState.getCategoryDialog());

        // Here the flag is true when the two values are equal or both null.
        boolean ile = ((viewState.getListIsEmpty() == null) ? (previousViewState.getListIsEmpty() == null) : viewState.getListIsEmpty().equals(previousViewState.getListIsEmpty()));

        // renderListIsEmpty also takes the category dialog, so it runs again when only the dialog
        // changes. For example, if listIsEmpty stays true and the dialog differs, both this call
        // and renderCategoryDialog run, in that order.
        if (!ile || cd) {
            renderer.renderListIsEmpty(viewState.getListIsEmpty(), viewState.getCategoryDialog());
        }

        if (cd) {
            renderer.renderCategoryDialog(viewState.getCategoryDialog());
        }

        if (!viewState.getErrorItem().equals(previousViewState.getErrorItem())) {
            renderer.renderErrorView(viewState.getErrorItem());

        }
        if (viewState.isLoading() != previousViewState.isLoading()) {
            renderer.renderIsLoading(viewState.isLoading());

        }
        // The header and the favorite state are rendered together. If either one changes, both are
        // passed again.
        if (!viewState.getToolbarHeader().equals(previousViewState.getToolbarHeader())
            || !viewState.getToolbarFavorite().equals(previousViewState.getToolbarFavorite())) {
            renderer.renderToolbar(viewState.getToolbarHeader(), viewState.getToolbarFavorite());

        }
    }

    public static final class Builder {
        public SaleListScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull SaleListScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // build fails fast if target was never called, so a dispatcher never has a null
            // renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use "
                    + "\"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
