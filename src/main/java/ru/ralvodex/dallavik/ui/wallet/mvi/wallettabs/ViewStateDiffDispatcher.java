/*
 * Forwards the wallet-tabs screen state to its renderer, whose one rendered property is the
 * selected tab. The first state always renders the tab. Later states render it only when it
 * differs by equals from the previous tab. A Builder enforces that a renderer is supplied.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<WalletTabsScreen.ViewState> {

    public final WalletTabsScreen.Renderer renderer;

    @Override
    public final void dispatch(@Nonnull WalletTabsScreen.ViewState newState,
            @Nullable WalletTabsScreen.ViewState oldState) {
        WalletTabsScreen.Renderer r = renderer;
        // No previous state, so the tab is drawn unconditionally.
        if (oldState == null) { // first time
            r.renderSelectedTab(newState.getSelectedTab());
        } else { // may use diffs
            // Re-selecting the same tab gives equal values and makes no renderer call. The new tab
            // must be non-null, because equals is called on it.
            if (!newState.getSelectedTab().equals(oldState.getSelectedTab())) {
                r.renderSelectedTab(newState.getSelectedTab());
            }
        }
    }

    public ViewStateDiffDispatcher(WalletTabsScreen.Renderer renderer) {
       this.renderer = renderer;
    }

    public static final class Builder {

        public WalletTabsScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull WalletTabsScreen.Renderer receiver) {
            this.renderer = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Throws when target was not called before build.
            if (renderer == null) {
                throw new IllegalStateException(
                    "no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
