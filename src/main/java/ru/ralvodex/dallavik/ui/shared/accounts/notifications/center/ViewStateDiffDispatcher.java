/*
 * Passes notification-center view states to a Renderer, calling only the render methods whose
 * inputs changed since the last rendered state. dispatch gets the new state and the previous one.
 * With no previous state it renders every part; otherwise it compares each group of fields and
 * re-renders only the groups that differ. An instance comes from Builder.target followed by build,
 * or from the constructor, and keeps one renderer for its whole life.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<NotificationCenterView.ViewState> {

  @Override
  public final void dispatch(@Nonnull final NotificationCenterView.ViewState viewState,
                       @Nullable final NotificationCenterView.ViewState lastRenderViewState) {
    // A null previous state means nothing is on screen yet, so all seven render calls run, in this
    // order.
    if (lastRenderViewState == null) {
      renderer.renderState(viewState.getState());
      renderer.renderInvitationState(viewState.getInvitationCheckState());
      renderer.renderDialogModel(viewState.getDialogModel(), viewState.getDialogTitle(), viewState.getDialogDescription(), viewState.getDialogButton());
      renderer.renderUrl(viewState.getUrl(), viewState.getInChrome());
      renderer.renderDeletedNotification(viewState.getDeletedNotification());
      renderer.renderToolbar(viewState.getToolbarTitle());
      renderer.renderNothingPlaceholder(viewState.getNothingPlaceholder());
      return;
    }
    // Fields compared through objectsEqual may be null on either side; a null compared with a null
    // counts as unchanged and renders nothing.
    if (!objectsEqual(viewState.getState(), lastRenderViewState.getState())) {
      renderer.renderState(viewState.getState());
    }
    if (!objectsEqual(viewState.getInvitationCheckState(), lastRenderViewState.getInvitationCheckState())) {
      renderer.renderInvitationState(viewState.getInvitationCheckState());
    }
    // The dialog model and its three texts render as one call, so a change to any one of them,
    // such as only the title, re-renders all four. The texts are compared with equals on the new
    // value, so the new state must hold them non-null.
    if (!objectsEqual(viewState.getDialogModel(), lastRenderViewState.getDialogModel())
        || !viewState.getDialogTitle().equals(lastRenderViewState.getDialogTitle())
        || !viewState.getDialogDescription().equals(lastRenderViewState.getDialogDescription())
        || !viewState.getDialogButton().equals(lastRenderViewState.getDialogButton())) {
      renderer.renderDialogModel(viewState.getDialogModel(), viewState.getDialogTitle(), viewState.getDialogDescription(), viewState.getDialogButton());
    }
    // The url and the inChrome flag render together, so the same url with a flipped flag still
    // re-renders.
    if (!objectsEqual(viewState.getUrl(), lastRenderViewState.getUrl())
        || viewState.getInChrome() != lastRenderViewState.getInChrome()) {
      renderer.renderUrl(viewState.getUrl(), viewState.getInChrome());
    }
    if (!objectsEqual(viewState.getDeletedNotification(), lastRenderViewState.getDeletedNotification())) {
      renderer.renderDeletedNotification(viewState.getDeletedNotification());
    }
    // As with the dialog texts, the new toolbar title and placeholder are compared with equals
    // directly and must be non-null.
    if (!viewState.getToolbarTitle().equals(lastRenderViewState.getToolbarTitle())) {
      renderer.renderToolbar(viewState.getToolbarTitle());
    }
    if (!viewState.getNothingPlaceholder().equals(lastRenderViewState.getNothingPlaceholder())) {
      renderer.renderNothingPlaceholder(viewState.getNothingPlaceholder());
    }
  }

  /**
   * Null-safe equality: true when both are null, false when only a is null, otherwise a.equals(b).
   */
  public static final boolean objectsEqual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public static final class Builder {

    public NotificationCenterView.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull final NotificationCenterView.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build refuses to return a dispatcher until target has supplied a renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

  }

  public final NotificationCenterView.Renderer renderer;

  public ViewStateDiffDispatcher(final NotificationCenterView.Renderer renderer) {
    this.renderer = renderer;
  }
}
