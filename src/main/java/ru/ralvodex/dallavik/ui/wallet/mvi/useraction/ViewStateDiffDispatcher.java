/*
 * Pushes changes in the wallet-actions screen state to its renderer, one render call per property.
 * On the first state, all five properties are rendered. On later states, each property is compared
 * with the previous one, and only changed properties are re-rendered. The nested Builder requires
 * a renderer before it creates the dispatcher.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<WalletActionsScreen.ViewState> {

    public final WalletActionsScreen.Renderer renderer;

    @Override
    public final void dispatch(@Nonnull WalletActionsScreen.ViewState newState,
            @Nullable WalletActionsScreen.ViewState oldState) {
        WalletActionsScreen.Renderer r = renderer;
        // A null old state means nothing has been shown yet, so every part of the view must be
        // drawn once.
        if (oldState == null) { // first time
            r.renderToolbarTitle(newState.getToolbarTitle());
            r.renderOperationsListState(newState.getOperationsListState());
            r.renderRefillDialogState(newState.getRefillDialogState());
            r.renderLoading(newState.isLoading());
            r.renderError(newState.getError());
        } else { // may use diffs
            // equals is called on the new state's values, so the toolbar title, list state, dialog
            // state and error must be non-null whenever an old state exists.
            if (!newState.getToolbarTitle().equals(oldState.getToolbarTitle())) {
                r.renderToolbarTitle(newState.getToolbarTitle());
            }
            if (!newState.getOperationsListState().equals(oldState.getOperationsListState())) {
                r.renderOperationsListState(newState.getOperationsListState());
            }
            if (!newState.getRefillDialogState().equals(oldState.getRefillDialogState())) {
                r.renderRefillDialogState(newState.getRefillDialogState());
            }
            // Primitive flag compared by value: old true and new true skips renderLoading, while
            // old true and new false calls renderLoading(false).
            if (newState.isLoading() != oldState.isLoading()) {
                r.renderLoading(newState.isLoading());
            }
            if (!newState.getError().equals(oldState.getError())) {
                r.renderError(newState.getError());
            }
        }
    }

    public ViewStateDiffDispatcher(WalletActionsScreen.Renderer renderer) {
       this.renderer = renderer;
    }

    public static final class Builder {

        public WalletActionsScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull WalletActionsScreen.Renderer receiver) {
            this.renderer = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Fails fast when target was never called, instead of producing a dispatcher with no
            // renderer.
            if (renderer == null) {
                throw new IllegalStateException(
                    "no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
