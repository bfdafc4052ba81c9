/*
 * Forwards SendMessageScreen view states to a Renderer, grouping fields by the render method that
 * uses them. Each method is called only when some field in its group differs from the previous
 * state. The first state has no previous state, so it renders every group once in a fixed order.
 * Some fields are compared with !=, some with equals, and others through valuesEqual, which also
 * accepts null. A Builder lets the renderer be set before construction.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage;

import android.content.pm.PackageManager;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<SendMessageScreen.ViewState> {
  public final SendMessageScreen.Renderer target;

  public ViewStateDiffDispatcher(SendMessageScreen.Renderer target) {
    this.target = target;
  }

  @Override
  public final void dispatch(@Nonnull SendMessageScreen.ViewState currentViewState,
      @Nullable SendMessageScreen.ViewState previousViewState) throws PackageManager.NameNotFoundException {
    // With no previous state nothing has been drawn, so each of the thirteen render methods is
    // called once with the current values.
    if (previousViewState == null) {
      this.target.renderCloseScreenDialog(currentViewState.isCloseScreenDialogVisible(), currentViewState.getDialogTitle(), currentViewState.getDialogMessage(), currentViewState.getDialogPositiveButton(), currentViewState.getDialogNegativeButton());
      this.target.renderActionPictureDialog(currentViewState.isActionPictureDialogVisible(), currentViewState.getImageSelectedId(), currentViewState.getPhotoCameraText(), currentViewState.getPhotoGalleryText(), currentViewState.getPhotoCancelText());
      this.target.renderTakePictureDialog(currentViewState.isTakePictureDialogVisible(), currentViewState.getPhotoCameraText(), currentViewState.getPhotoGalleryText(), currentViewState.getPhotoCancelText());
      this.target.renderIsLoading(currentViewState.isLoading());
      this.target.renderError(currentViewState.getError());
      this.target.renderIsContent(currentViewState.isContent());
      this.target.renderSendButton(currentViewState.getEnableSendButton());
      this.target.renderCorrectEmail(currentViewState.isCorrectEmail());
      this.target.renderErrorPictureMessage(currentViewState.getErrorPictureMessage());
      this.target.renderSelectedImagesList(currentViewState.getSelectedImageList());
      this.target.renderHintedList(currentViewState.getHintedList(), currentViewState.getMessageThemeIndex(), currentViewState.getThemeText());
      this.target.renderSignatureType(currentViewState.getSignatureType());
      this.target.renderTexts(currentViewState.getTitle(), currentViewState.getPhoneText(), currentViewState.getNameText(), currentViewState.getMessageText());
    } else {
      // The close-screen dialog is redrawn when its visibility or any of its four texts changes.
      // All five values are passed together, so the renderer gets the whole dialog on each call.
      if (currentViewState.isCloseScreenDialogVisible() != previousViewState.isCloseScreenDialogVisible() ||
          !currentViewState.getDialogTitle().equals(previousViewState.getDialogTitle()) ||
          !currentViewState.getDialogMessage().equals(previousViewState.getDialogMessage()) ||
          !currentViewState.getDialogPositiveButton().equals(previousViewState.getDialogPositiveButton()) ||
          !currentViewState.getDialogNegativeButton().equals(previousViewState.getDialogNegativeButton())) {
        this.target.renderCloseScreenDialog(currentViewState.isCloseScreenDialogVisible(), currentViewState.getDialogTitle(), currentViewState.getDialogMessage(), currentViewState.getDialogPositiveButton(), currentViewState.getDialogNegativeButton());
      }
      // The three photo texts feed both picture dialogs, so their change flags are computed once
      // and reused below. Example: if only the gallery text changes, b2 is true and both picture
      // dialogs are redrawn even though their visibility stayed the same.
      boolean b1 = !currentViewState.getPhotoCameraText().equals(previousViewState.getPhotoCameraText());
      boolean b2 = !currentViewState.getPhotoGalleryText().equals(previousViewState.getPhotoGalleryText());
      boolean b3 = !currentViewState.getPhotoCancelText().equals(previousViewState.getPhotoCancelText());
      // The action-picture dialog also depends on the selected image id, which is compared through
      // valuesEqual so that a null id on either side is handled.
      if (currentViewState.isActionPictureDialogVisible() != previousViewState.isActionPictureDialogVisible() ||
          !valuesEqual(currentViewState.getImageSelectedId(), previousViewState.getImageSelectedId()) ||
          b1 || b2 ||
          b3) {
        this.target.renderActionPictureDialog(currentViewState.isActionPictureDialogVisible(), currentViewState.getImageSelectedId(), currentViewState.getPhotoCameraText(), currentViewState.getPhotoGalleryText(), currentViewState.getPhotoCancelText());
      }
      // The take-picture dialog has no image id, so only its visibility and the shared photo texts
      // trigger a redraw.
      if (currentViewState.isTakePictureDialogVisible() != previousViewState.isTakePictureDialogVisible() ||
          b1 || b2 ||
          b3) {
        this.target.renderTakePictureDialog(currentViewState.isTakePictureDialogVisible(), currentViewState.getPhotoCameraText(), currentViewState.getPhotoGalleryText(), currentViewState.getPhotoCancelText());
      }
      if (currentViewState.isLoading() != previousViewState.isLoading()) {
        this.target.renderIsLoading(currentViewState.isLoading());
      }
      // Because valuesEqual accepts null, a change from an error to null is detected and
      // renderError receives null.
      if (!valuesEqual(currentViewState.getError(), previousViewState.getError())) {
        this.target.renderError(currentViewState.getError());
      }
      if (currentViewState.isContent() != previousViewState.isContent()) {
        this.target.renderIsContent(currentViewState.isContent());
      }
      if (currentViewState.getEnableSendButton() != previousViewState.getEnableSendButton()) {
        this.target.renderSendButton(currentViewState.getEnableSendButton());
      }
      if (currentViewState.isCorrectEmail() != previousViewState.isCorrectEmail()) {
        this.target.renderCorrectEmail(currentViewState.isCorrectEmail());
      }
      if (!valuesEqual(currentViewState.getErrorPictureMessage(), previousViewState.getErrorPictureMessage())) {
        this.target.renderErrorPictureMessage(currentViewState.getErrorPictureMessage());
      }
      // The selected image list is compared with equals, so a new list that is equal to the
      // previous one does not trigger a redraw.
      if (!currentViewState.getSelectedImageList().equals(previousViewState.getSelectedImageList())) {
        this.target.renderSelectedImagesList(currentViewState.getSelectedImageList());
      }
      // The hinted list, the theme index and the theme text are rendered together. Example: if the
      // index changes from 0 to 2 while the list stays the same, all three values are still passed
      // again.
      if (!valuesEqual(currentViewState.getHintedList(), previousViewState.getHintedList()) ||
          currentViewState.getMessageThemeIndex() != previousViewState.getMessageThemeIndex() ||
          !currentViewState.getThemeText().equals(previousViewState.getThemeText())) {
        this.target.renderHintedList(currentViewState.getHintedList(), currentViewState.getMessageThemeIndex(), currentViewState.getThemeText());
      }
      if (!valuesEqual(currentViewState.getSignatureType(), previousViewState.getSignatureType())) {
        this.target.renderSignatureType(currentViewState.getSignatureType());
      }
      // The four texts share one render call, so a change to any one of them sends all four again.
      if (!currentViewState.getTitle().equals(previousViewState.getTitle()) ||
          !currentViewState.getPhoneText().equals(previousViewState.getPhoneText()) ||
          !currentViewState.getNameText().equals(previousViewState.getNameText()) ||
          !currentViewState.getMessageText().equals(previousViewState.getMessageText())) {
        this.target.renderTexts(currentViewState.getTitle(), currentViewState.getPhoneText(), currentViewState.getNameText(), currentViewState.getMessageText());
      }
    }
  }

  /**
   * Null-tolerant equality: two nulls are equal, null and a value are not, and otherwise the first
   * argument's equals decides. Example: valuesEqual(null, "x") is false.
   */
  public static final boolean valuesEqual(Object a, Object b) {
    return (a == null ? b == null : a.equals(b));
  }

  public static final class Builder {
    public SendMessageScreen.Renderer target;

      @Nonnull
    public final ViewStateDiffDispatcher build() {
      // build throws if target was never set, so no dispatcher is built without a renderer.
      if (this.target == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(this.target);
    }

      @Nonnull
    public final Builder target(@Nonnull SendMessageScreen.Renderer target) {
      this.target = target;
      return this;
    }
  }
}
