/*
 * Passes information-message view states to a Renderer, calling only the render methods whose
 * inputs changed since the last rendered state. dispatch gets the new state and the previous one.
 * With no previous state it renders all four parts; otherwise it compares each group and
 * re-renders only the ones that differ. An instance comes from Builder.target then build, or from
 * the constructor.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<InformationMesssageView.ViewState> {

  @Override
  public final void dispatch(@Nonnull final InformationMesssageView.ViewState viewState, @Nullable final InformationMesssageView.ViewState lastRenderViewState) {
    // A null previous state means a first render, so all four calls run in this fixed order.
    if (lastRenderViewState == null) {
      renderer.renderNotification(viewState.getNotification(), viewState.getButtonText());
      renderer.renderUrl(viewState.getUrl(), viewState.getInChrome());
      renderer.renderCopyToClipboard(viewState.getCopyToClipBoard());
      renderer.renderCopyToClipboardNotification(viewState.getCopyToClipBoardNotification());
      return;
    }
    // The notification and its button text render together. The button text is compared with
    // equals on the new value, so it must be non-null, and changing only it still re-renders the
    // notification.
    if (!objectsEqual(viewState.getNotification(), lastRenderViewState.getNotification())
        || !viewState.getButtonText().equals(lastRenderViewState.getButtonText())) {
      renderer.renderNotification(viewState.getNotification(), viewState.getButtonText());
    }
    // The url and the inChrome flag form one group, so flipping the flag alone re-renders the url.
    if (!objectsEqual(viewState.getUrl(), lastRenderViewState.getUrl())
        || viewState.getInChrome() != lastRenderViewState.getInChrome()) {
      renderer.renderUrl(viewState.getUrl(), viewState.getInChrome());
    }
    // Compared null-safely; two nulls count as equal and trigger no render.
    if (!objectsEqual(viewState.getCopyToClipBoard(), lastRenderViewState.getCopyToClipBoard())) {
      renderer.renderCopyToClipboard(viewState.getCopyToClipBoard());
    }
    if (!objectsEqual(viewState.getCopyToClipBoardNotification(), lastRenderViewState.getCopyToClipBoardNotification())) {
      renderer.renderCopyToClipboardNotification(viewState.getCopyToClipBoardNotification());
    }
  }

  public static final boolean objectsEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public static final class Builder {

    public InformationMesssageView.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull final InformationMesssageView.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Calling build before target throws, so a dispatcher never holds a null renderer through
      // this path.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

  }

  public final InformationMesssageView.Renderer renderer;

  public ViewStateDiffDispatcher(final InformationMesssageView.Renderer renderer) {
    this.renderer = renderer;
  }
}
