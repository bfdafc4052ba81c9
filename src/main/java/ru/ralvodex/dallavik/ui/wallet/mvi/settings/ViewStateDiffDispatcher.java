/*
 * Pushes a wallet-settings view state to the renderer, either all of it or only the parts that
 * changed. The Builder takes the renderer through target, and build refuses to construct without
 * one. dispatch receives the new state and the previous one. With no previous state it renders all
 * five parts; otherwise it renders only the parts whose value is not equal to the old one.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<WalletSettingsScreen.ViewState> {
    public final WalletSettingsScreen.Renderer renderer;

    public ViewStateDiffDispatcher(WalletSettingsScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    public static final class Builder {
        public WalletSettingsScreen.Renderer renderer;

        @Nonnull
        public Builder target(@Nonnull final WalletSettingsScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public ViewStateDiffDispatcher build() {
            // Throws IllegalStateException when target was never called or was given null, so a
            // dispatcher made through the Builder never holds a null renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }

    @Override
    public final void dispatch(@Nonnull final WalletSettingsScreen.ViewState state, @Nullable final WalletSettingsScreen.ViewState oldVal) {
        // A null previous state marks the first dispatch, so every part is rendered in a fixed
        // order: settings, PIN dialog, biometric settings, toolbar, error.
        if (oldVal == null) {
                renderer.renderWalletSettingsState(state.getWalletSettingsState());
                renderer.renderPinDialog(state.getPinDialogState());
                renderer.renderOpenBiometricSettings(state.getOpenBiometricSettings());
                renderer.renderToolbar(state.getToolbar());
                renderer.renderErrorView(state.getErrorItem());
        } else {
            if (!state.getWalletSettingsState().equals(oldVal.getWalletSettingsState())) {
                renderer.renderWalletSettingsState(state.getWalletSettingsState());
            }
            if (!state.getPinDialogState().equals(oldVal.getPinDialogState())) {
                renderer.renderPinDialog(state.getPinDialogState());
            }
            // Only this part is compared null-safely. Two nulls count as unchanged, and a switch
            // between null and non-null triggers a render with the new value, which may itself be
            // null. The other four parts call equals on the new value, so they must not be null.
            if (state.getOpenBiometricSettings() != null ? !state.getOpenBiometricSettings().equals(oldVal.getOpenBiometricSettings()) : oldVal.getOpenBiometricSettings() != null) {
                renderer.renderOpenBiometricSettings(state.getOpenBiometricSettings());
            }
            if (!state.getToolbar().equals(oldVal.getToolbar())) {
                renderer.renderToolbar(state.getToolbar());
            }
            if (!state.getErrorItem().equals(oldVal.getErrorItem())) {
                renderer.renderErrorView(state.getErrorItem());
            }
        }
    }
}
