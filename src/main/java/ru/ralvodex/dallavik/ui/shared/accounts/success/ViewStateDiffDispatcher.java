/*
 * Diffs two success-screen view states and forwards only changed groups to the renderer. The
 * groups are the sender block (title, description, access operations, button), the register state,
 * and the dialog block (title, description, button). A null second state triggers all three calls,
 * so the screen is drawn whole. Otherwise each group renders from the first state when any of its
 * fields differs from the second's.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Unit;

import ru.ralvodex.base.domain.entities.LceStateGeneric;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SuccessView.ViewState> {
  public final SuccessView.Renderer renderer;

  public ViewStateDiffDispatcher(SuccessView.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull SuccessView.ViewState currentState, @Nullable SuccessView.ViewState newState) {
    if(newState == null) {
      // The initial draw runs sender, then register state, then dialog.
      renderer.renderSender(currentState.getTitle(), currentState.getDescription(), currentState.getAccessOperations(), currentState.getButton());
      renderer.renderState(currentState.getRegisterState());
      renderer.renderDialog(currentState.getDialogTitle(), currentState.getDialogDescription(), currentState.getDialogButton());
    } else {
      // One differing field re-renders the whole sender block; if only the button differs, all
      // four values are still sent. equals is called on the first state's fields, so these and the
      // dialog fields must be non-null.
      if(!currentState.getTitle().equals(newState.getTitle())
        || !currentState.getDescription().equals(newState.getDescription())
        || !currentState.getAccessOperations().equals(newState.getAccessOperations())
        || !currentState.getButton().equals(newState.getButton())) {
        renderer.renderSender(currentState.getTitle(), currentState.getDescription(), currentState.getAccessOperations(), currentState.getButton());
      }

      LceStateGeneric<Unit, String> current = currentState.getRegisterState();
      LceStateGeneric<Unit, String> newRes = newState.getRegisterState();
      // The register state may be null: both null skips rendering, exactly one null renders, and
      // otherwise equals decides.
      if((current == null) ? (newRes != null) : !current.equals(newRes)) {
        renderer.renderState(currentState.getRegisterState());
      }

      if(!currentState.getDialogTitle().equals(newState.getDialogTitle())
        || !currentState.getDialogDescription().equals(newState.getDialogDescription())
        || !currentState.getDialogButton().equals(newState.getDialogButton())) {
        renderer.renderDialog(currentState.getDialogTitle(), currentState.getDialogDescription(), currentState.getDialogButton());
      }

    }
  }

  public static final class Builder {
    public SuccessView.Renderer renderer;

    public Builder() {
    }

    @Nonnull
    public final Builder target(@Nonnull SuccessView.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // target must be called before build, or IllegalStateException is thrown.
      if(renderer != null) {
        return new ViewStateDiffDispatcher(renderer);
      } else {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
    }
  }
}
