/*
 * Pushes a funding ViewState to a FundingScreen.Renderer, calling a render method only for the
 * parts that changed since the previous state. The first dispatch renders all four parts, and
 * later ones compare each part with equals. The nested Builder must be given a renderer through
 * target before build is called.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

public final class ViewStateDiffDispatcher implements DiffDispatcher<FundingScreen.ViewState> {
  public final FundingScreen.Renderer renderer;

  public ViewStateDiffDispatcher(final FundingScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull FundingScreen.ViewState model, @Nullable FundingScreen.ViewState old) {
    // With no previous state, every part is rendered once, including null ones, so the view starts
    // in step with the model.
    if (old == null) {
      renderer.renderFundingListState(model.getFundingListState());
      renderer.renderButtonState(model.getButtonState());
      renderer.renderError(model.getError());
      renderer.renderExternalLink(model.getExternalLink());
      return;
    }
    FundingScreen.FundingListState fundingListState = model.getFundingListState();
    FundingScreen.FundingListState fundingListStateOld = old.getFundingListState();
    // The comparison is null-safe: two nulls skip the render, while a change from a list state to
    // null still calls renderFundingListState(null).
    if (fundingListState == null ? fundingListStateOld != null : !fundingListState.equals(fundingListStateOld)) {
      renderer.renderFundingListState(model.getFundingListState());
    }
    // Button state and error are compared by calling equals on the new value, so both must be
    // non-null here.
    if (!model.getButtonState().equals(old.getButtonState())) {
      renderer.renderButtonState(model.getButtonState());
    }
    if (!model.getError().equals(old.getError())) {
      renderer.renderError(model.getError());
    }
    SingleEvent<String> externalLink = model.getExternalLink();
    SingleEvent<String> externalLinkOld = old.getExternalLink();
    if (externalLink == null ? externalLinkOld != null : !externalLink.equals(externalLinkOld)) {
      renderer.renderExternalLink(model.getExternalLink());
    }
  }

  public static final class Builder {
    public FundingScreen.Renderer target;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      if (target == null) {
        // Building without a renderer fails here with IllegalStateException, not later inside
        // dispatch.
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(target);
    }

    @Nonnull
    public final Builder target(@Nonnull FundingScreen.Renderer target) {
      this.target = target;
      return this;
    }
  }
}
