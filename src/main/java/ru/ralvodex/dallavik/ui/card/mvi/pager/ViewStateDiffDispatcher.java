/*
 * Links CardDetailsPagerScreen view states to a Renderer for the diff-dispatch pattern. dispatch
 * has an empty body, so the renderer is stored but never called for any state change. The Builder
 * must get a renderer through target before build, or build throws IllegalStateException.
 */
package ru.ralvodex.dallavik.ui.card.mvi.pager;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<CardDetailsPagerScreen.ViewState> {
  public final CardDetailsPagerScreen.Renderer renderer;

  public ViewStateDiffDispatcher(CardDetailsPagerScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  // The view state has no rendered properties, so there is nothing to dispatch
  @Override
  public final void dispatch(@Nonnull CardDetailsPagerScreen.ViewState to,
      @Nullable CardDetailsPagerScreen.ViewState from) {
  }

  public static final class Builder {
    public CardDetailsPagerScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull CardDetailsPagerScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // The null check makes target a required step; calling build first fails instead of
      // returning a dispatcher without a renderer.
      if (renderer != null) {
        return new ViewStateDiffDispatcher(renderer);
      }
      throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
    }
  }
}
