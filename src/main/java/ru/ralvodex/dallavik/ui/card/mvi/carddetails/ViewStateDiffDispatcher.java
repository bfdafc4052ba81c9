/*
 * Pushes a card-details ViewState to its Renderer, calling only the render methods whose part of
 * the state changed since the previous state. A null previous state means a first render, so all
 * four parts are drawn. Otherwise the list and dialog states are compared with null-safe equals,
 * and the loading and error flags with ==. The Builder collects the renderer and refuses to build
 * without it.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<CardDetailsScreen.ViewState> {
  @Nonnull
  public final CardDetailsScreen.Renderer renderer;

  @Override
  public final void dispatch(@Nonnull CardDetailsScreen.ViewState newState,
      @Nullable CardDetailsScreen.ViewState oldState) {
    // With no previous state, for example on the first dispatch, every part is rendered regardless
    // of its value.
    if (oldState == null) {
      renderer.renderList(newState.getListState());
      renderer.renderDialog(newState.getDialogState());
      renderer.renderLoading(newState.isLoading());
      renderer.renderError(newState.isErrorVisible());
    } else {
      // Null-safe equality treats null against null as unchanged and null against non-null as
      // changed; a non-null list state is skipped only when its equals reports a match.
      if (!(newState.getListState() == null ? oldState.getListState() == null : newState.getListState().equals(oldState.getListState()))) {
        renderer.renderList(newState.getListState());
      }
      if (!(newState.getDialogState() == null ? oldState.getDialogState() == null : newState.getDialogState().equals(oldState.getDialogState()))) {
        renderer.renderDialog(newState.getDialogState());
      }
      if (!(newState.isLoading() == oldState.isLoading())) {
        renderer.renderLoading(newState.isLoading());
      }
      if (!(newState.isErrorVisible() == oldState.isErrorVisible())) {
        renderer.renderError(newState.isErrorVisible());
      }
    }
  }

  public ViewStateDiffDispatcher(@Nonnull CardDetailsScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  public static final class Builder {
    @Nullable
    public CardDetailsScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull CardDetailsScreen.Renderer rcvr) {
      renderer = rcvr;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      final CardDetailsScreen.Renderer rcvr = renderer;
      // Fails at build time rather than producing a dispatcher whose renderer field is null.
      if (rcvr == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's " +
        "method to set it");
      }
      return new ViewStateDiffDispatcher(rcvr);
    }
  }
}
