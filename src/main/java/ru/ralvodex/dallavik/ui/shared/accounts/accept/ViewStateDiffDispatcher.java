/*
 * Pushes AcceptInvitationScreen view states into a Renderer, calling a render method only when the
 * fields it draws differ from the previous state. The state is split into two groups. The name,
 * title, description and button texts always go to renderName together, and the accept state goes
 * to renderAcceptState. The Builder supplies the renderer, and target must be called before build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Unit;

import ru.ralvodex.base.domain.entities.LceStateGeneric;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AcceptInvitationScreen.ViewState> {
  public final AcceptInvitationScreen.Renderer renderer;

  public  ViewStateDiffDispatcher(AcceptInvitationScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final  void dispatch(@Nonnull AcceptInvitationScreen.ViewState currentState, @Nullable AcceptInvitationScreen.ViewState previousState) {
    AcceptInvitationScreen.Renderer renderer = this.renderer;
    // With no previous state, as on the first emission, both groups render unconditionally so the
    // view starts out complete.
    if (previousState == null) {
      renderer.renderName(currentState.getName(), currentState.getTitle(), currentState.getDescription(), currentState.getButton());
      renderer.renderAcceptState(currentState.getAcceptState());
    } else {
      // A change in any one text redraws all four: if only the title changes, renderName still
      // receives the unchanged name, description and button. These texts must be non-null, because
      // equals is called on them directly.
      if (!(currentState.getName().equals(previousState.getName())) || !(currentState.getTitle().equals(previousState.getTitle())) || !(currentState.getDescription().equals(previousState.getDescription())) || !(currentState.getButton().equals(previousState.getButton()))) {
        renderer.renderName(currentState.getName(), currentState.getTitle(), currentState.getDescription(), currentState.getButton());
      }
      LceStateGeneric<Unit, String> currentValue = currentState.getAcceptState();
      LceStateGeneric<Unit, String> prevValue = previousState.getAcceptState();
      // The accept state may be null, so it is compared null-safely: null against null counts as
      // unchanged, and null against a value counts as changed.
      if (!(currentValue == null ? prevValue == null : currentValue.equals(prevValue))) {
        renderer.renderAcceptState(currentState.getAcceptState());
      }
    }
  }

  public static final class Builder {
    public AcceptInvitationScreen.Renderer renderer;

    @Nonnull
    public final  ViewStateDiffDispatcher build() {
      AcceptInvitationScreen.Renderer renderer = this.renderer;
      // build throws IllegalStateException if target was never called, so a dispatcher can never
      // exist without a renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final  Builder target(@Nonnull AcceptInvitationScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
