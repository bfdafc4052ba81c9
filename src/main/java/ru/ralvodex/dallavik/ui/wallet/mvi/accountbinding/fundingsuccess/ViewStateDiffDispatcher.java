/*
 * Pushes FundingSuccessScreen view states to a Renderer, calling only the render methods whose
 * text has changed since the previous state. The first dispatch has no previous state, so it
 * renders all four texts. Later dispatches compare each value with equals and skip the ones that
 * are unchanged. The nested Builder holds the renderer and refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<FundingSuccessScreen.ViewState> {
  public final FundingSuccessScreen.Renderer renderer;

  public ViewStateDiffDispatcher(FundingSuccessScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public void dispatch(@Nonnull FundingSuccessScreen.ViewState next,
      @Nullable FundingSuccessScreen.ViewState prev) {
    FundingSuccessScreen.Renderer renderer = this.renderer;
    // A null prev marks the first render, so every value is drawn once whatever it holds.
    if (prev == null) {
      renderer.renderTitle(next.getTitle());
      renderer.renderDescription(next.getDescription());
      renderer.renderBankLinkButtonTitle(next.getBankLinkButtonTitle());
      renderer.renderConfirmButtonTitle(next.getConfirmButtonTitle());
    } else {
      // equals is called on the next state's values, so these getters must not return null here.
      if (!next.getTitle().equals(prev.getTitle())) renderer.renderTitle(next.getTitle());
      if (!next.getDescription().equals(prev.getDescription())) renderer.renderDescription(next.getDescription());
      if (!next.getBankLinkButtonTitle().equals(prev.getBankLinkButtonTitle())) renderer.renderBankLinkButtonTitle(next.getBankLinkButtonTitle());
      if (!next.getConfirmButtonTitle().equals(prev.getConfirmButtonTitle())) renderer.renderConfirmButtonTitle(next.getConfirmButtonTitle());
    }
  }

  public static final class Builder {
    public FundingSuccessScreen.Renderer renderer;

    @Nonnull
    public Builder target(@Nonnull FundingSuccessScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    @Nonnull
    public ViewStateDiffDispatcher build() {
      // Fails fast when target was never called, rather than building a dispatcher that would hit
      // a null renderer on its first dispatch.
      if (renderer == null) throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
