/*
 * Forwards HelpScreen view states to a Renderer, calling each render method only when the
 * guest-mode flag it uses has changed. The first state has no previous state, so it renders both
 * the list and the toolbar. Later states are compared with the previous one. A Builder lets the
 * renderer be set before construction.
 */
package ru.ralvodex.dallavik.ui.help.mvi.main;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<HelpScreen.ViewState> {
  public final HelpScreen.Renderer target;

  public ViewStateDiffDispatcher(HelpScreen.Renderer target) {
    this.target = target;
  }

  @Override
  public final void dispatch(@Nonnull HelpScreen.ViewState currentViewState,
      @Nullable HelpScreen.ViewState previousViewState) {
    // A null previous state means nothing has been drawn yet, so both parts are rendered whatever
    // the flag's value.
    if (previousViewState == null) {
      this.target.renderList(currentViewState.isGuestMode());
      this.target.renderToolbar(currentViewState.isGuestMode());
    } else {
      if (currentViewState.isGuestMode() != previousViewState.isGuestMode()) {
        this.target.renderList(currentViewState.isGuestMode());
      }
      if (currentViewState.isGuestMode() != previousViewState.isGuestMode()) {
        this.target.renderToolbar(currentViewState.isGuestMode());
      }
    }
  }

  public static final class Builder {
    public HelpScreen.Renderer target;

      @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Calling build before target throws instead of creating a dispatcher with a null renderer.
      if (this.target == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(this.target);
    }

      @Nonnull
    public final Builder target(@Nonnull HelpScreen.Renderer target) {
      this.target = target;
      return this;
    }
  }
}
