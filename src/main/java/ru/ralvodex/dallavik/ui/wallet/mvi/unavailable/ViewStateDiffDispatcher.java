/*
 * Adapts view-state updates for the wallet-unavailable screen to its renderer. Its dispatch method
 * ignores both states and makes no renderer call, so every state change passes without any view
 * update. Instances are made directly or through the nested Builder, which requires a renderer
 * before it builds.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.unavailable;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<WalletUnavailableScreen.ViewState> {

    /**
     * Set once at construction and never read by dispatch.
     */
    public final WalletUnavailableScreen.Renderer renderer;

    // The view state has no rendered properties, so nothing is dispatched
    @Override
    public final void dispatch(@Nonnull WalletUnavailableScreen.ViewState newState,
            @Nullable WalletUnavailableScreen.ViewState oldState) {
    }

    public ViewStateDiffDispatcher(WalletUnavailableScreen.Renderer renderer) {
       this.renderer = renderer;
    }

    public static final class Builder {

        public WalletUnavailableScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull WalletUnavailableScreen.Renderer receiver) {
            this.renderer = receiver;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Building before target has been called fails here, so no dispatcher is ever built
            // without a renderer.
            if (renderer == null) {
                throw new IllegalStateException(
                    "no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
