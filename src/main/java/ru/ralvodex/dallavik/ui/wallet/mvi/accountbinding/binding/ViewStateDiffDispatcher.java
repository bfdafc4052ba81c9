/*
 * Pushes AccountBindingScreen view states to a Renderer one field at a time. For the first state,
 * with no previous one, it renders all seven fields. After that it compares each field with the
 * previous state and renders only the fields that changed. In both cases the order is fixed: banks
 * list, information dialog, binding error dialog, search, no-banks dialog, screen text, funding
 * loading. The nested Builder is a second way to create the dispatcher and refuses to build
 * without a renderer.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Calls {@link AccountBindingScreen.Renderer} methods corresponding to {@link AccountBindingScreen.ViewState}
 * properties when they change
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<AccountBindingScreen.ViewState> {
  public ViewStateDiffDispatcher(@Nonnull AccountBindingScreen.Renderer receiver) {
    super();
    this.renderer = receiver;
  }

  @Override
  public final void dispatch(@Nonnull AccountBindingScreen.ViewState current, @Nullable AccountBindingScreen.ViewState previous) {
    // A null previous state means nothing has been drawn yet, so each renderer method is called
    // once, whatever its value.
    if (previous == null) {
      this.renderer.renderBanksListState(current.getBanksListState());
      this.renderer.renderDialog(current.getInformationDialogState());
      this.renderer.renderBindingErrorDialog(current.getBindingErrorDialogState());
      this.renderer.renderSearchState(current.getSearchState());
      this.renderer.renderNoBanksDialogState(current.getNoBanksDialogState());
      this.renderer.renderTextOnScreen(current.getTextOnScreen());
      this.renderer.renderFundingLoading(current.isFundingLoading());
    } else {
      // Each object field is compared by calling equals on the current value, so every getter on
      // current must return non-null. A null on the previous side just counts as a change. For
      // example, if only the funding flag flips from false to true, the six object comparisons
      // match and renderFundingLoading(true) is the only call made.
      if (!current.getBanksListState().equals(previous.getBanksListState())) {
        this.renderer.renderBanksListState(current.getBanksListState());
      }
      if (!current.getInformationDialogState().equals(previous.getInformationDialogState())) {
        this.renderer.renderDialog(current.getInformationDialogState());
      }
      if (!current.getBindingErrorDialogState().equals(previous.getBindingErrorDialogState())) {
        this.renderer.renderBindingErrorDialog(current.getBindingErrorDialogState());
      }
      if (!current.getSearchState().equals(previous.getSearchState())) {
        this.renderer.renderSearchState(current.getSearchState());
      }
      if (!current.getNoBanksDialogState().equals(previous.getNoBanksDialogState())) {
        this.renderer.renderNoBanksDialogState(current.getNoBanksDialogState());
      }
      if (!current.getTextOnScreen().equals(previous.getTextOnScreen())) {
        this.renderer.renderTextOnScreen(current.getTextOnScreen());
      }
      // The flag is a primitive boolean, so it is compared with != rather than equals.
      if ((current.isFundingLoading() != previous.isFundingLoading())) {
        this.renderer.renderFundingLoading(current.isFundingLoading());
      }
    }
  }

  @Nonnull
  public final AccountBindingScreen.Renderer renderer;

  public static final class Builder {
    @Nonnull
    public final Builder target(@Nonnull AccountBindingScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }

    @Nonnull
    public ViewStateDiffDispatcher build() {
      // Building before target() has been called fails at once, so no dispatcher is ever created
      // with a null renderer.
      if (this.renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(this.renderer);
    }

    public AccountBindingScreen.Renderer renderer;
  }
}
