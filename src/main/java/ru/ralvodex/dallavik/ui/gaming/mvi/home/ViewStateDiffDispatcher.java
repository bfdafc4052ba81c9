/*
 * Pushes GamingScreen view states to a renderer, calling a render method only for the parts of the
 * state that changed since the previous state. The first state has no predecessor, so all five
 * parts are rendered. Later states compare each part with the matching part of the previous state
 * and render it only on a difference. The Builder collects the renderer and will not build without
 * one.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<GamingScreen.ViewState> {

  public final GamingScreen.Renderer renderer;

  public ViewStateDiffDispatcher(GamingScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull GamingScreen.ViewState state, @Nullable GamingScreen.ViewState prevState) {

    // A null previous state marks the first dispatch, so every part is rendered and the view
    // starts fully in sync.
    if (prevState == null) { //initial state
      renderer.renderState(state.getGameStateUi());
      renderer.renderLoading(state.isLoading());
      renderer.renderError(state.isError());
      renderer.renderGamesList(state.getGamesList());
      renderer.renderExternalLink(state.getExternalLink());
    } else {
      // This is a null-aware comparison. If both values are null nothing is rendered. If the new
      // value is null and the old one was not, renderState receives null.
      if (state.getGameStateUi() == null ? prevState.getGameStateUi() != null : !state.getGameStateUi().equals(prevState.getGameStateUi()))
        renderer.renderState(state.getGameStateUi());

      if (state.isLoading() != prevState.isLoading())
        renderer.renderLoading(state.isLoading());

      if (state.isError() != prevState.isError())
        renderer.renderError(state.isError());

      // Lists are compared with equals, so a new list holding equal items does not trigger
      // renderGamesList.
      if (!(state.getGamesList() == null ? prevState.getGamesList() == null : state.getGamesList().equals(prevState.getGamesList())))
        renderer.renderGamesList(state.getGamesList());

      // The link is compared without a null check, so every state passed here must carry a
      // non-null external link.
      if (!state.getExternalLink().equals(prevState.getExternalLink()))
        renderer.renderExternalLink(state.getExternalLink());
    }
  }

  public static final class Builder {

    public GamingScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull GamingScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build fails with IllegalStateException when target was never called, so a dispatcher
      // always has a renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
