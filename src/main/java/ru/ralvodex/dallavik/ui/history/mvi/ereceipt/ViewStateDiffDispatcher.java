/*
 * Forwards EReceiptScreen view states to a Renderer, calling only the render methods whose inputs
 * changed since the previous state. With no previous state, dispatch pushes all six parts in a
 * fixed order; otherwise it compares field by field and skips unchanged ones. The nested Builder
 * collects the renderer and refuses to build without one.
 */
package ru.ralvodex.dallavik.ui.history.mvi.ereceipt;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher
    implements DiffDispatcher<EReceiptScreen.ViewState> {
  public final EReceiptScreen.Renderer renderer;

  public ViewStateDiffDispatcher(EReceiptScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull EReceiptScreen.ViewState next,
      @Nullable EReceiptScreen.ViewState prev) {
    // A null prev marks the first dispatch, so every part is rendered even when it holds default
    // values.
    if (prev == null) {
      renderer.renderStartUrl(next.getUrl());
      renderer.renderError(next.isError(), next.getError());
      renderer.renderContent(next.isContent());
      renderer.renderLoading(next.isLoading());
      renderer.renderShareText(next.getShareText());
      renderer.renderErrorView(next.getErrorItem());
      return;
    }

    // Null-aware comparison: a null URL counts as changed only when the previous URL was non-null.
    if (next.getUrl() == null ? prev.getUrl() != null : !next.getUrl().equals(prev.getUrl())) {
      renderer.renderStartUrl(next.getUrl());
    }
    // The error flag and the error value are compared together and passed together, so a change in
    // either re-renders both.
    if ((next.isError() != prev.isError()) || !next.getError().equals(prev.getError())) {
      renderer.renderError(next.isError(), next.getError());
    }

    if (next.isContent() != prev.isContent()) {
      renderer.renderContent(next.isContent());
    }

    if (next.isLoading() != prev.isLoading()) {
      renderer.renderLoading(next.isLoading());
    }

    if (next.getShareText() == null ? prev.getShareText() != null : !next.getShareText().equals(prev.getShareText())) {
      renderer.renderShareText(next.getShareText());
    }

    if (!next.getErrorItem().equals(prev.getErrorItem())) {
      renderer.renderErrorView(next.getErrorItem());
    }
  }

  public static final class Builder {
    public EReceiptScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull EReceiptScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build fails with IllegalStateException until target has been called with a renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }
  }
}
