/*
 * Forwards onboarding view-state changes to a renderer. dispatch draws the screen texts on the
 * first state, and after that only when they differ by equals from the previous state. The nested
 * Builder collects the renderer and refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.onboarding;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("ALL")
public final class ViewStateDiffDispatcher implements DiffDispatcher<WalletOnboardingScreen.ViewState> {

  public final WalletOnboardingScreen.Renderer renderer;

  public ViewStateDiffDispatcher(final WalletOnboardingScreen.Renderer target) {
    this.renderer = target;
  }

  @Override public final void dispatch(@Nonnull final WalletOnboardingScreen.ViewState newState, @Nullable final WalletOnboardingScreen.ViewState oldState) {
    final WalletOnboardingScreen.Renderer R = this.renderer;
    // A null previous state marks the first render, so the texts are drawn unconditionally.
    if (oldState == null) {
      R.renderTextsOnScreen(newState.getTextsOnScreen());
      return;
    }
    // Equal texts skip the redraw. getTextsOnScreen must not return null here, or the equals call
    // throws NullPointerException.
    if (!(newState.getTextsOnScreen().equals(oldState.getTextsOnScreen()))) {
      R.renderTextsOnScreen(newState.getTextsOnScreen());
    }
  }

  public static final class Builder {
    public WalletOnboardingScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull final WalletOnboardingScreen.Renderer value) {
      this.renderer = value;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      final WalletOnboardingScreen.Renderer R = this.renderer;
      // build fails fast with IllegalStateException when target was never called.
      if (R == null) {
        throw new java.lang.IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(R);
    }
  }
}
