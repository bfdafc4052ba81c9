/*
 * Pushes a confirm-auth screen ViewState into a Renderer, calling only the callbacks whose part of
 * the state differs from the previous state. A Builder collects the renderer, and build() refuses
 * to create a dispatcher without one. dispatch has two modes. With no previous state it calls all
 * six renderer callbacks. Otherwise it compares the states field by field and calls each callback
 * at most once.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Unit;

import ru.ralvodex.base.domain.entities.LceStateGeneric;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ConfirmAuthScreen.ViewState> {
  public final ConfirmAuthScreen.Renderer renderer;

  public ViewStateDiffDispatcher(ConfirmAuthScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  public static final class Builder {
    public ConfirmAuthScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // Reads the field into a local so the null check and the constructor see the same value;
      // calling build() before target() throws.
      ConfirmAuthScreen.Renderer renderer = this.renderer;
      if (renderer == null) {
        throw new IllegalStateException(
            "no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final Builder target(@Nonnull ConfirmAuthScreen.Renderer renderer) {
      this.renderer = renderer;
      return this;
    }
  }

  @Override
  public final void dispatch(@Nonnull ConfirmAuthScreen.ViewState viewState, @Nullable
      ConfirmAuthScreen.ViewState previousViewState) {
    ConfirmAuthScreen.ViewState stateOld = previousViewState;
    ConfirmAuthScreen.ViewState stateNew = viewState;
    ConfirmAuthScreen.Renderer renderer = this.renderer;

    // A null previous state means nothing has been rendered yet, so every callback must fire to
    // fill the screen.
    boolean isCommon = stateOld == null;

    if (isCommon) {
      renderer.onPinChange(stateNew.getPin());
      renderer.onTimeRemaining(stateNew.getTimeRemaining());
      renderer.onStateChanged(stateNew.getState(), stateNew.getClientMessageError(),
         stateNew.getTextsOnError());
      renderer.onCanResend(stateNew.getCanResend());
      renderer.onLoading(stateNew.isLoading());
      renderer.renderTextsOnScreen(stateNew.getTextsOnScreen());
      return;
    } else {
      if (!stateNew.getPin().equals(stateOld.getPin())) {
        renderer.onPinChange(stateNew.getPin());
      }

      Long newTimeRemaining = stateNew.getTimeRemaining();
      Long oldTimeRemaining = stateOld.getTimeRemaining();
      // This comparison is null-aware: null to null stays silent, while null to 30 or 30 to
      // 30L-different values such as 30 to null both notify.
      if (newTimeRemaining == null ? oldTimeRemaining != null
              : !newTimeRemaining.equals(oldTimeRemaining)) {
        renderer.onTimeRemaining(stateNew.getTimeRemaining());
      }

      LceStateGeneric<Unit, Throwable> newLceState = stateNew.getState();
      LceStateGeneric<Unit, Throwable> oldLceState = stateOld.getState();
      // onStateChanged carries three values. It fires when the LCE state differs. When the state
      // is the same, it fires only if the client error message or the error texts differ, e.g. the
      // same state with the message going from null to some text still notifies.
      if (newLceState == null ? oldLceState == null : newLceState.equals(oldLceState)) {
        CharSequence newOptional = stateNew.getClientMessageError();
        CharSequence oldOptional = stateOld.getClientMessageError();
        if ((newOptional == null ? oldOptional != null : !newOptional.equals(oldOptional))
                || !stateNew.getTextsOnError().equals(stateOld.getTextsOnError())) {
          renderer.onStateChanged(stateNew.getState(), stateNew.getClientMessageError(),
                  stateNew.getTextsOnError());
        }
      } else {
        renderer.onStateChanged(stateNew.getState(), stateNew.getClientMessageError(),
                stateNew.getTextsOnError());
      }

      // The remaining booleans and texts are compared one by one, so a change to one of them
      // redraws only that part of the screen.
      if (!(stateNew.getCanResend() == stateOld.getCanResend())) {
        renderer.onCanResend(stateNew.getCanResend());
      }

      if (!(stateNew.isLoading() == stateOld.isLoading())) {
        renderer.onLoading(stateNew.isLoading());
      }

      // Compared with equals, so a new but equal texts object causes no redraw.
      if (!stateNew.getTextsOnScreen().equals(stateOld.getTextsOnScreen())) {
        renderer.renderTextsOnScreen(stateNew.getTextsOnScreen());
      }
    }
  }
}
