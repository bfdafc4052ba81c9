/*
 * Feeds InvitationScreen view states to a Renderer, redrawing only the parts that changed since
 * the last state. Four groups are tracked separately: the mask, the submit state, the mask-filled
 * flag, and the five screen texts. Each group maps to exactly one render method. A Builder
 * supplies the renderer, and target must be set before build.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Unit;

import ru.ralvodex.base.domain.entities.LceStateGeneric;

public final class ViewStateDiffDispatcher implements DiffDispatcher<InvitationScreen.ViewState> {
  public final InvitationScreen.Renderer renderer;

  public  ViewStateDiffDispatcher(InvitationScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final  void dispatch(@Nonnull InvitationScreen.ViewState currentState, @Nullable InvitationScreen.ViewState previousState) {
    InvitationScreen.Renderer renderer = this.renderer;
    // On the first state there is nothing to compare against, so all four groups render in this
    // order: mask, submit state, mask-filled flag, then texts.
    if (previousState == null) {
      renderer.renderMask(currentState.getMask());
      renderer.renderSubmitState(currentState.getSubmitState());
      renderer.renderIsMaskFilled(currentState.getMaskFilled());
      renderer.renderTexts(currentState.getTitle(), currentState.getDescription(), currentState.getPhoneText(), currentState.getCardText(), currentState.getButtonNext());
    } else {
      // The mask is compared with equals called on it, so it must not be null in either state.
      if (!(currentState.getMask().equals(previousState.getMask()))) {
        renderer.renderMask(currentState.getMask());
      }
      LceStateGeneric<Unit, String> currentValue = currentState.getSubmitState();
      LceStateGeneric<Unit, String> prevValue = previousState.getSubmitState();
      // The submit state is compared null-safely, so a state that stays null causes no render,
      // while a switch between null and a value does.
      if (!(currentValue == null ? prevValue == null : currentValue.equals(prevValue))) {
        renderer.renderSubmitState(currentState.getSubmitState());
      }
      // The mask-filled flag is compared with != rather than equals.
      if(currentState.getMaskFilled() != previousState.getMaskFilled()) {
        renderer.renderIsMaskFilled(currentState.getMaskFilled());
      }
      // The five texts form one group: if only cardText changes, renderTexts still receives all
      // five, including the unchanged title, description, phoneText and buttonNext. Each text must
      // be non-null, because equals is called on it.
      if (!(currentState.getTitle().equals(previousState.getTitle())) || !(currentState.getDescription().equals(previousState.getDescription())) || !(currentState.getPhoneText().equals(previousState.getPhoneText())) || !(currentState.getCardText().equals(previousState.getCardText())) || !(currentState.getButtonNext().equals(previousState.getButtonNext()))) {
        renderer.renderTexts(currentState.getTitle(), currentState.getDescription(), currentState.getPhoneText(), currentState.getCardText(), currentState.getButtonNext());
      }
    }
  }

  public static final class Builder {
    public InvitationScreen.Renderer renderer;

    @Nonnull
    public final  ViewStateDiffDispatcher build() {
      InvitationScreen.Renderer renderer = this.renderer;
      // Calling build before target throws IllegalStateException instead of returning a dispatcher
      // with no renderer.
      if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final  Builder target(@Nonnull InvitationScreen.Renderer receiver) {
      this.renderer = receiver;
      return this;
    }
  }
}
