/*
 * Compares two InviteSmsScreen view states and calls only the renderer methods whose inputs
 * changed. Mode and invitee share one call, and the snack resource id and text share another. When
 * the second state is null, every group is rendered from the first state, which gives a full
 * initial draw. Values passed to the renderer always come from the first argument.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Unit;

import ru.ralvodex.base.domain.entities.LceStateGeneric;

public final class ViewStateDiffDispatcher implements DiffDispatcher<InviteSmsScreen.ViewState> {
  public final InviteSmsScreen.Renderer renderer;

  public ViewStateDiffDispatcher(InviteSmsScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull InviteSmsScreen.ViewState currentState, @Nullable InviteSmsScreen.ViewState newState) {
    // There is no other state to diff against, so all four render calls fire in this order:
    // initial, code, request state, snack.
    if(newState == null) {
      renderer.renderInitial(currentState.getMode(), currentState.getInvitee());
      renderer.renderCode(currentState.getCode());
      renderer.renderRequestState(currentState.getRequestState());
      renderer.renderShowSnack(currentState.getShackResId(), currentState.getShack());
    } else {
      // Mode, invitee and code are compared by calling equals on the first state's values, so
      // those values must be non-null here.
      if(!currentState.getMode().equals(newState.getMode())
        || !currentState.getInvitee().equals(newState.getInvitee())) {
        renderer.renderInitial(currentState.getMode(), currentState.getInvitee());
      }

      if(!currentState.getCode().equals(newState.getCode())) {
        renderer.renderCode(currentState.getCode());
      }

      LceStateGeneric<Unit, String> current = currentState.getRequestState();
      LceStateGeneric<Unit, String> newRes = newState.getRequestState();
      // Null-aware check for the request state: two nulls skip rendering, null against a value
      // renders, and otherwise equals decides.
      if((current == null) ? (newRes != null) : !current.equals(newRes)) {
        renderer.renderRequestState(currentState.getRequestState());
      }

      Integer current1 = currentState.getShackResId();
      Integer newRes1 = newState.getShackResId();
      CharSequence currentShack = currentState.getShack();
      CharSequence newShack = newState.getShack();
      // A change in either snack field re-renders both. For example, with both ids null, text
      // "Sent" against null makes shackChanged true, and renderShowSnack receives (null, "Sent").
      boolean shackResIdChanged = (current1 == null) ? (newRes1 != null) : !current1.equals(newRes1);
      boolean shackChanged = (currentShack == null) ? (newShack != null) : !currentShack.equals(newShack);
      if(shackResIdChanged || shackChanged) {
        renderer.renderShowSnack(currentState.getShackResId(), currentState.getShack());
      }
    }
  }

  public static final class Builder {
    public InviteSmsScreen.Renderer renderer;

    public Builder() {
    }

    @Nonnull
    public final Builder target(@Nonnull InviteSmsScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build throws IllegalStateException when target was never called, so the builder never
      // produces a dispatcher without a renderer.
      if(renderer != null) {
        return new ViewStateDiffDispatcher(renderer);
      } else {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
    }
  }
}
