/*
 * Sends MoreScreen view-state changes to a Renderer, calling only the render methods whose data
 * differs. With no previous state, dispatch renders every field once. Otherwise it compares url,
 * the error flag and message, content, loading and the error item one by one. The Builder needs
 * target before build.
 */
package ru.ralvodex.dallavik.ui.card.mvi.more;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<MoreScreen.ViewState> {
  public final MoreScreen.Renderer renderer;

  public ViewStateDiffDispatcher(MoreScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull MoreScreen.ViewState to, @Nullable MoreScreen.ViewState from) {
    MoreScreen.Renderer renderer = this.renderer;
    // On the first dispatch there is no earlier state to diff against, so all five render calls
    // run to set up the whole screen.
    if (from == null) {
      renderer.renderUrl(to.getUrl());
      renderer.renderError(to.isError(), to.getError());
      renderer.renderContent(to.isContent());
      renderer.renderLoading(to.isLoading());
      renderer.renderErrorView(to.getErrorItem());
      return;
    }

    String toUrl = to.getUrl();
    String fromUrl = from.getUrl();
    // This is a null-safe url comparison: going from "a" to null re-renders, but null to null does
    // not.
    if (toUrl != null ? !toUrl.equals(fromUrl) : fromUrl != null) {
      renderer.renderUrl(to.getUrl());
    }
    // The error flag and message render as a pair, so a change in either one gives a single call
    // with both. getError() is compared without a null check, so it must be non-null in both
    // states.
    if (to.isError() != from.isError() || !to.getError().equals(from.getError())) {
      renderer.renderError(to.isError(), to.getError());
    }
    if (to.isContent() != from.isContent()) {
      renderer.renderContent(to.isContent());
    }
    if (to.isLoading() != from.isLoading()) {
      renderer.renderLoading(to.isLoading());
    }
    // getErrorItem() is dereferenced here, so the error item must be non-null in both states.
    if (!to.getErrorItem().equals(from.getErrorItem())) {
      renderer.renderErrorView(to.getErrorItem());
    }
  }

  public static final class Builder {
    public MoreScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull MoreScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build throws IllegalStateException if target was never called, so a dispatcher always has
      // a renderer.
      if (renderer != null) {
        return new ViewStateDiffDispatcher(renderer);
      }
      throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
    }
  }
}
