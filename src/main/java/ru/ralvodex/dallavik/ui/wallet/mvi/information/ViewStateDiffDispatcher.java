/*
 * Turns a new InformationScreen.ViewState into Renderer calls, sending only the parts that differ
 * from the previous state. On the first dispatch, when there is no previous state, all six parts
 * are rendered. renderFaq takes faq, loading and error state together, so it runs again whenever
 * any of those three changes. The Builder requires target before build.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

public final class ViewStateDiffDispatcher implements DiffDispatcher<InformationScreen.ViewState> {
  /**
   * Every dispatch call renders into this single receiver.
   */
  public final InformationScreen.Renderer receiver;

  public ViewStateDiffDispatcher(InformationScreen.Renderer receiver) {
    this.receiver = receiver;
  }

  @Override
  public final void dispatch(
      @Nonnull final InformationScreen.ViewState input,
      @Nullable final InformationScreen.ViewState prevInput) {
    InformationScreen.Renderer t = this.receiver;
    // A null previous state means nothing has been drawn yet, so every render method runs once in
    // fixed order.
    if (prevInput == null) {
      t.renderFaq(input.getFaq(), input.isLoading(), input.getErrorState());
      t.renderLinkUrl(input.getLinkUrl());
      t.renderShareData(input.getShareData());
      t.renderIsLoading(input.isLoading());
      t.renderErrorState(input.getErrorState());
      t.renderToolbar(input.getToolbar());
    } else {
      {
        // These two flags are computed once and reused, both for the combined renderFaq check and
        // for the standalone loading and error renders below.
        boolean replaceIsLoading = input.isLoading() != prevInput.isLoading();
        // The error state and toolbar are compared by calling equals directly on the new value, so
        // both must be non-null. faq, linkUrl and shareData may be null.
        boolean replaceErrorState = !input.getErrorState().equals(prevInput.getErrorState());
        InformationScreen.Faq faq = input.getFaq();
        InformationScreen.Faq prevFaq = prevInput.getFaq();
        // Null-safe comparison. If prevFaq is null and faq is set, the first branch is not taken
        // and !faq.equals(null) is true, so the FAQ renders. If both are null, nothing renders
        // unless loading or error changed.
        if ((faq == null ? prevFaq != null : !faq.equals(prevFaq)) || replaceIsLoading || replaceErrorState) {
          t.renderFaq(input.getFaq(), input.isLoading(), input.getErrorState());
        }
        SingleEvent<String> linkUrl = input.getLinkUrl();
        SingleEvent<String> prevLinkUrl = prevInput.getLinkUrl();
        // Same null-safe check: the link is rendered only when the event object differs by equals
        // from the previous one.
        if (linkUrl == null ? prevLinkUrl != null : !linkUrl.equals(prevLinkUrl)) {
          t.renderLinkUrl(input.getLinkUrl());
        }
        SingleEvent<CharSequence> shareData = input.getShareData();
        SingleEvent<CharSequence> prevShareData = prevInput.getShareData();
        if ((shareData == null ? prevShareData != null : !shareData.equals(prevShareData))) {
          t.renderShareData(input.getShareData());
        }
        if (replaceIsLoading) {
          t.renderIsLoading(input.isLoading());
        }
        if (replaceErrorState) {
          t.renderErrorState(input.getErrorState());
        }
        // The toolbar has no null guard, unlike the optional fields above.
        if (!input.getToolbar().equals(prevInput.getToolbar())) {
          t.renderToolbar(input.getToolbar());
        }
      }
    }
  }

  public static final class Builder {
    public InformationScreen.Renderer receiver;

    @Nonnull
    public final Builder target(@Nonnull final InformationScreen.Renderer receiver) {
      this.receiver = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      InformationScreen.Renderer receiver = this.receiver;
      // build fails fast when target was never called, rather than creating a dispatcher with a
      // null receiver.
      if (receiver == null) {
        throw new IllegalStateException(
            "no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(receiver);
    }
  }
}
