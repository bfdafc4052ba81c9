/*
 * Renders a WalletProfileScreen view state by comparing it with the previous state and calling the
 * Renderer for each part that changed. On the first dispatch every part is rendered. After that, a
 * part is rendered only when equals reports a difference. The Builder requires a target renderer
 * before build.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Unit;

import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

public final class ViewStateDiffDispatcher implements DiffDispatcher<WalletProfileScreen.ViewState> {
    public final WalletProfileScreen.Renderer renderer;
    
    @Override
    public final void dispatch(@Nonnull WalletProfileScreen.ViewState viewState,
                               @Nullable WalletProfileScreen.ViewState previousViewState) {
        WalletProfileScreen.Renderer renderer = this.renderer;
        // No previous state means a first render, so all four parts are pushed, even ones equal to
        // their defaults.
        if (previousViewState == null) {
            renderer.renderWalletProfileState(viewState.getWalletProfileState());
            renderer.renderLogoutConfirmDialog(viewState.getLogoutConfirmDialog());
            renderer.renderToolbar(viewState.getToolbar());
            renderer.renderScrollToTop(viewState.getScrollToTop());
        } else {
            if (!viewState.getWalletProfileState().equals(previousViewState.getWalletProfileState())) {
                renderer.renderWalletProfileState(viewState.getWalletProfileState());
            }
            if (!viewState.getLogoutConfirmDialog().equals(previousViewState.getLogoutConfirmDialog())) {
                renderer.renderLogoutConfirmDialog(viewState.getLogoutConfirmDialog());
            }
            if (!viewState.getToolbar().equals(previousViewState.getToolbar())) {
                renderer.renderToolbar(viewState.getToolbar());
            }
            SingleEvent<Unit> scrollToTop = viewState.getScrollToTop();
            SingleEvent<Unit> prevScrollToTop = previousViewState.getScrollToTop();
            // Only scrollToTop is compared null-aware; the other three getters are dereferenced
            // directly. Two nulls skip rendering, a new non-null event after null renders, and
            // null after an event also renders null.
            if (scrollToTop != null ? !scrollToTop.equals(prevScrollToTop) : prevScrollToTop != null) {
                renderer.renderScrollToTop(viewState.getScrollToTop());
            }
        }
    }

    public ViewStateDiffDispatcher(WalletProfileScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    public static final class Builder {
        public WalletProfileScreen.Renderer renderer;

        @Nonnull
        public final Builder target(@Nonnull WalletProfileScreen.Renderer rendererP) {
            this.renderer = rendererP;
            return this;
        }
        
        @Nonnull
        public final ViewStateDiffDispatcher build() {
            WalletProfileScreen.Renderer rendererP = this.renderer;
            // Calling build without target fails here rather than creating a dispatcher that would
            // fail on its first dispatch.
            if (rendererP == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(rendererP);
        }
    }
}
