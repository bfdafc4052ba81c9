/*
 * Forwards InvitationsScreen view states to a Renderer and calls each render method only when its
 * group of fields changed. There are four groups: the list state, the dialog model with its three
 * texts, the invitee with its snack resource id and snack, and the toolbar title. Most fields are
 * compared through the static valuesEqual helper, so they may be null. The Builder supplies the
 * renderer, and target must be called before build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<InvitationsScreen.ViewState> {
  public final InvitationsScreen.Renderer renderer;

  public  ViewStateDiffDispatcher(InvitationsScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final  void dispatch(@Nonnull InvitationsScreen.ViewState currentState, @Nullable InvitationsScreen.ViewState previousState) {
    InvitationsScreen.Renderer renderer = this.renderer;
    // On the first emission all four groups render in a fixed order: state, dialog, invitee, then
    // toolbar.
    if (previousState == null) {
      renderer.renderState(currentState.getState());
      renderer.renderDialogModel(currentState.getDialogModel(), currentState.getDialogTitle(), currentState.getDialogDescription(), currentState.getDialogButton());
      renderer.renderInvitee(currentState.getInvitee(), currentState.getSnackResId(), currentState.getSnack());
      renderer.renderToolbar(currentState.getToolbarTitle());
    } else {
      // The state is compared null-safely, so it may be null in either state.
      if (!(ViewStateDiffDispatcher.valuesEqual(currentState.getState(), previousState.getState()))) {
        renderer.renderState(currentState.getState());
      }
      // Within the dialog group, only the dialog model is null-safe, while the title, description
      // and button must be non-null because equals is called on them. A change in any one of the
      // four redraws the whole dialog.
      if (!(ViewStateDiffDispatcher.valuesEqual(currentState.getDialogModel(), previousState.getDialogModel())) || !(currentState.getDialogTitle().equals(previousState.getDialogTitle())) || !(currentState.getDialogDescription().equals(previousState.getDialogDescription())) || !(currentState.getDialogButton().equals(previousState.getDialogButton()))) {
        renderer.renderDialogModel(currentState.getDialogModel(), currentState.getDialogTitle(), currentState.getDialogDescription(), currentState.getDialogButton());
      }
      // This group is fully null-safe. If the invitee is unchanged but the snack goes from null to
      // a value, valuesEqual returns false for the snack, so renderInvitee runs with the current
      // invitee, snack resource id and snack.
      if (!(ViewStateDiffDispatcher.valuesEqual(currentState.getInvitee(), previousState.getInvitee())) || !(ViewStateDiffDispatcher.valuesEqual(currentState.getSnackResId(), previousState.getSnackResId())) || !(ViewStateDiffDispatcher.valuesEqual(currentState.getSnack(), previousState.getSnack()))) {
        renderer.renderInvitee(currentState.getInvitee(), currentState.getSnackResId(), currentState.getSnack());
      }
      // The toolbar title must be non-null, because equals is called on it directly.
      if (!(currentState.getToolbarTitle().equals(previousState.getToolbarTitle()))) {
        renderer.renderToolbar(currentState.getToolbarTitle());
      }
    }
  }

  /**
   * Null-safe equality: two nulls are equal, null and a non-null value are not, and otherwise the
   * current value's equals decides. Boxed numbers such as a resource id compare by value here, not
   * by reference.
   */
  public static final boolean valuesEqual(Object currentValue, Object prevValue) {
      return currentValue == null ? prevValue == null : currentValue.equals(prevValue);
  }

  public static final class Builder {
    public InvitationsScreen.Renderer renderer;

    @Nonnull
    public final  ViewStateDiffDispatcher build() {
      InvitationsScreen.Renderer renderer = this.renderer;
      // build throws IllegalStateException when target was not called first.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final  Builder target(@Nonnull InvitationsScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
