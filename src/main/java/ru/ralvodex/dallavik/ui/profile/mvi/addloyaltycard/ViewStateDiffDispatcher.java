/*
 * Sends AddLoyaltyCardScreen view states to a Renderer, calling a render method only for the
 * fields that changed since the previous state. dispatch receives the new state and the prior one.
 * With no prior state it renders all seven fields; otherwise it compares each field and forwards
 * only the ones that differ. Builder needs a renderer passed through target before build will
 * succeed.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.core.utils.SingleEvent;

public final class ViewStateDiffDispatcher implements DiffDispatcher<AddLoyaltyCardScreen.ViewState> {
  public final AddLoyaltyCardScreen.Renderer receiver;

  public ViewStateDiffDispatcher(@Nonnull AddLoyaltyCardScreen.Renderer receiver) {
    this.receiver = receiver;
  }

  @Override public final void dispatch(@Nonnull AddLoyaltyCardScreen.ViewState newState,
      @Nullable AddLoyaltyCardScreen.ViewState oldState) {
    AddLoyaltyCardScreen.Renderer receiver = this.receiver;
    if (oldState == null) {
      // no previous state: render everything
      receiver.renderButtonState(newState.isButtonEnabled());
      receiver.renderCardNumber(newState.getCardNumber());
      receiver.renderError(newState.getError());
      receiver.renderIsLoading(newState.isLoading());
      receiver.renderIsPermissionDialogVisible(newState.isPermissionDialogVisible());
      receiver.renderIsCameraPermissionSettingsDialogVisible(newState.isCameraPermissionSettingsDialogVisible());
      receiver.renderTextOnScreen(newState.getTextOnScreen());
    } else {
      if (newState.isButtonEnabled() != oldState.isButtonEnabled()) {
        receiver.renderButtonState(newState.isButtonEnabled());
      }

      final java.lang.String cardNumber = newState.getCardNumber();
      final java.lang.String oldCardNumber = oldState.getCardNumber();
      // This is a null-safe comparison: null against null counts as unchanged, while null against
      // a value, or two unequal strings, count as changed. For example, old null and new "1234"
      // renders "1234", and old "1234" and new null renders null.
      if (cardNumber == null ? oldCardNumber != null : !cardNumber.equals(oldCardNumber)) {
        receiver.renderCardNumber(cardNumber);
      }

      final java.lang.String error = newState.getError();
      final java.lang.String oldError = oldState.getError();
      if (error == null ? oldError != null : !error.equals(oldError)) {
        receiver.renderError(error);
      }

      if (newState.isLoading() != oldState.isLoading()) {
        receiver.renderIsLoading(newState.isLoading());
      }

      final SingleEvent<Boolean> isPermissionDialogVisible = newState.isPermissionDialogVisible();
      final SingleEvent<Boolean> oldIsPermissionDialogVisible = oldState.isPermissionDialogVisible();
      // SingleEvent is compared with its own equals. So whether a new event holding the same
      // Boolean is rendered again depends on how SingleEvent defines equality.
      if (isPermissionDialogVisible == null
          ? oldIsPermissionDialogVisible != null
          : !isPermissionDialogVisible.equals(oldIsPermissionDialogVisible)) {
        receiver.renderIsPermissionDialogVisible(isPermissionDialogVisible);
      }

      if (newState.isCameraPermissionSettingsDialogVisible() != oldState.isCameraPermissionSettingsDialogVisible()) {
        receiver.renderIsCameraPermissionSettingsDialogVisible(newState.isCameraPermissionSettingsDialogVisible());
      }

      // Unlike the other reference fields, textOnScreen is compared without a null check, so a
      // null new value throws NullPointerException here.
      if (!newState.getTextOnScreen().equals(oldState.getTextOnScreen())) {
        receiver.renderTextOnScreen(newState.getTextOnScreen());
      }
    }
  }

  public static final class Builder {
    public AddLoyaltyCardScreen.Renderer receiver;

    @Nonnull
    public final Builder target(@Nonnull AddLoyaltyCardScreen.Renderer receiver) {
      this.receiver = receiver;
      return this;
    }

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      // The empty branch means build goes on only after target has set a renderer; otherwise it
      // throws IllegalStateException before any dispatcher is created.
      if (receiver != null) {
      } else {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method"
            + " to set it");
      }
      return new ViewStateDiffDispatcher(receiver);
    }
  }
}
