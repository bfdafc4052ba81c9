/*
 * Turns a transactional-notification view state into a render call, invoking the renderer only
 * when there is something to draw. With no second state it renders the first state's notification.
 * Otherwise it renders that notification only when it differs by equals from the second state's.
 * The nested Builder supplies the renderer.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<TransactionalNotificationView.ViewState> {
  public final TransactionalNotificationView.Renderer renderer;

  public ViewStateDiffDispatcher(TransactionalNotificationView.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull TransactionalNotificationView.ViewState currentState, @Nullable TransactionalNotificationView.ViewState newState) {
    // A null second state leaves nothing to compare with, so the notification is drawn
    // unconditionally.
    if(newState == null) {
      renderer.renderNotification(currentState.getNotification());
    } else if(!currentState.getNotification().equals(newState.getNotification())) {
      renderer.renderNotification(currentState.getNotification());
    }
  }

  public static final class Builder {
    public TransactionalNotificationView.Renderer renderer;

    public Builder() {
    }

    @Nonnull
    public final Builder target(@Nonnull TransactionalNotificationView.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build throws IllegalStateException when target was never called, so the builder never
      // yields a dispatcher without a renderer.
      if(renderer != null) {
        return new ViewStateDiffDispatcher(renderer);
      } else {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
    }
  }
}
