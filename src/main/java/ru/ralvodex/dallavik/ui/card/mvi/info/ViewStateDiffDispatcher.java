/*
 * Pushes a CardInfoScreen.ViewState to a renderer, calling only the render methods whose part of
 * the state changed since the previous state. The state has three parts: list, error flag and
 * loading flag. A Builder takes the renderer through target and refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<CardInfoScreen.ViewState> {

  public final CardInfoScreen.Renderer renderer;

  public ViewStateDiffDispatcher(CardInfoScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull CardInfoScreen.ViewState viewState,
                             @Nullable CardInfoScreen.ViewState prev) {
    final CardInfoScreen.Renderer renderer = this.renderer;
    // With no previous state the view has shown nothing yet, so all three parts are rendered
    // unconditionally.
    if (prev == null) {
      renderer.renderList(viewState.getListState());
      renderer.renderError(viewState.getErrorVisible());
      renderer.renderLoading(viewState.isLoading());
    } else {
      CardInfoScreen.ListState listState = viewState.getListState();
      CardInfoScreen.ListState prevListState = prev.getListState();
      // This is a null-safe comparison. The list is re-rendered when exactly one side is null or
      // equals reports a difference; two null lists cause no call.
      if (listState == null ? prevListState != null : !listState.equals(prevListState)) {
        renderer.renderList(viewState.getListState());
      }
      // Each flag is rendered only when it differs from the previous state's value.
      if (viewState.getErrorVisible() != prev.getErrorVisible()) renderer.renderError(viewState.getErrorVisible());
      if (viewState.isLoading() != prev.isLoading()) renderer.renderLoading(viewState.isLoading());
    }
  }

  public static final class Builder {
    public CardInfoScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull CardInfoScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // The Builder throws IllegalStateException when build is called before target.
      if (renderer == null) throw new IllegalStateException(
          "no \"receiver\" specified, use \"target\" Builder's method to set it");
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
