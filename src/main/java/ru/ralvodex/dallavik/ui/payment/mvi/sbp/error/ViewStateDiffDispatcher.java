/*
 * Links SbpErrorScreen view states to a renderer via the DiffDispatcher contract; dispatch leaves
 * the renderer untouched for any pair of states. The Builder takes the renderer through target and
 * only constructs the dispatcher once one has been given.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.sbp.error;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatches changes in {@link SbpErrorScreen.ViewState} to {@link SbpErrorScreen.Renderer}
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<SbpErrorScreen.ViewState> {
  public final SbpErrorScreen.Renderer renderer;

  public ViewStateDiffDispatcher(SbpErrorScreen.Renderer renderer) {
        this.renderer = renderer;
    }

  @Override
  public final void dispatch(@Nonnull SbpErrorScreen.ViewState newState, @Nullable SbpErrorScreen.ViewState oldState) {
  }

  public static final class Builder {
    public SbpErrorScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull SbpErrorScreen.Renderer receiver) {
      renderer = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build refuses to run until target has set a renderer, reporting this with
      // IllegalStateException.
      if (this.renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
