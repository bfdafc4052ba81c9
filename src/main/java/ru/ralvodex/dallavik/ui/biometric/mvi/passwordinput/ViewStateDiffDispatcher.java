/*
 * Pushes BiometricInputScreen view states to a Renderer, calling only the render methods whose
 * field changed since the previous state. The nested Builder collects the renderer and refuses to
 * build without one. On the first dispatch, with no previous state, all ten render methods run in
 * a fixed order. Afterwards each field is compared on its own, primitives with != and objects with
 * equals or the null-safe valuesEqual, so a change to one field triggers exactly one render call.
 */
package ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<BiometricInputScreen.ViewState> {
  public static final class Builder {
    public BiometricInputScreen.Renderer renderer;

    @Nonnull
    public final Builder target(@Nonnull BiometricInputScreen.Renderer renderer) {
    	this.renderer = renderer;
    	return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
    	BiometricInputScreen.Renderer renderer = this.renderer;
    	if (renderer == null) {
      		// The constructor accepts any renderer, so this is the only place a missing target
      		// call is caught.
      		throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
    	}
    	return new ViewStateDiffDispatcher(renderer);
    }
  }

  public ViewStateDiffDispatcher(BiometricInputScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  public final BiometricInputScreen.Renderer renderer;

  @Override
  public final void dispatch(@Nonnull BiometricInputScreen.ViewState newState, @Nullable BiometricInputScreen.ViewState oldState) {
    // A null oldState means nothing has been drawn yet, so every field is rendered, null error or
    // pin-error values included.
    if (oldState == null) {
      renderer.renderInputPasswordCharCount((newState).getInputPasswordCharCount());
      renderer.renderMessage((newState).getMessageState());
      renderer.renderBackspaceState((newState).getBackspaceState());
      renderer.renderStartBioAuth((newState).getStartBioAuth());
      renderer.renderAllowBiometryDialog((newState).isAllowBiometryDialogVisible());
      renderer.renderError((newState).getError());
      renderer.renderAddBiometryDialog((newState).isAddBiometryDialogVisible());
      renderer.renderOpenBiometrySetting((newState).getOpenBiometrySetting());
      renderer.renderForgotPasswordVisible((newState).getForgotPasswordText());
      renderer.renderPinError((newState).getPinError());
    } else {
      // From here each call fires only on a difference; going from 3 to 4 entered characters, for
      // example, calls renderInputPasswordCharCount(4) and leaves the message, dialogs and errors
      // alone.
      if ((newState).getInputPasswordCharCount() != (oldState).getInputPasswordCharCount()) {
        renderer.renderInputPasswordCharCount((newState).getInputPasswordCharCount());
      }
      if (!(newState).getMessageState().equals((oldState).getMessageState())) {
        renderer.renderMessage((newState).getMessageState());
      }
      if (!(newState).getBackspaceState().equals((oldState).getBackspaceState())) {
        renderer.renderBackspaceState((newState).getBackspaceState());
      }
      if (!(newState).getStartBioAuth().equals((oldState).getStartBioAuth())) {
        renderer.renderStartBioAuth((newState).getStartBioAuth());
      }
      if ((newState).isAllowBiometryDialogVisible() != (oldState).isAllowBiometryDialogVisible()) {
        renderer.renderAllowBiometryDialog((newState).isAllowBiometryDialogVisible());
      }
      // The last four fields go through valuesEqual, which tolerates null on either side; the
      // message, backspace and bio-auth fields above call equals on the new value directly, so
      // those must be non-null.
      if (!valuesEqual((newState).getError(), (oldState).getError())) {
        renderer.renderError((newState).getError());
      }
      if ((newState).isAddBiometryDialogVisible() != (oldState).isAddBiometryDialogVisible()) {
        renderer.renderAddBiometryDialog((newState).isAddBiometryDialogVisible());
      }
      if (!valuesEqual((newState).getOpenBiometrySetting(), (oldState).getOpenBiometrySetting())) {
        renderer.renderOpenBiometrySetting((newState).getOpenBiometrySetting());
      }
      if (!valuesEqual((newState).getForgotPasswordText(), (oldState).getForgotPasswordText())) {
        renderer.renderForgotPasswordVisible((newState).getForgotPasswordText());
      }
      if (!valuesEqual((newState).getPinError(), (oldState).getPinError())) {
        renderer.renderPinError((newState).getPinError());
      }
    }
  }

  /**
   * Two nulls are equal and a null never equals a non-null; otherwise the new value's equals
   * decides, e.g. (null, null) gives true and (null, x) gives false.
   */
  public static final boolean valuesEqual(Object value, Object previousValue) {
    return value == null ? previousValue == null : value.equals(previousValue);
  }
}
