/*
 * Binds the delete-account error layout to typed references for its retry and write buttons, error
 * image, title, description and exit card. Callers either inflate the layout through one of the
 * two inflate overloads or pass an existing view to bind. Both paths end in bind, which resolves
 * all six child ids and builds the holder. The constructor only stores references, so the non-null
 * guarantee on the fields comes from bind's lookups.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.profile.mvi.R;

public final class DeleteAccountErrorControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final Button buttonWrite;

  @NonNull
  public final ImageView deleteAccountError;

  @NonNull
  public final AppCompatTextView deleteAccountErrorDescription;

  @NonNull
  public final AppCompatTextView deleteAccountErrorTitle;

  @NonNull
  public final CardView exitButton;

  public DeleteAccountErrorControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetry, @NonNull Button buttonWrite, @NonNull ImageView deleteAccountError,
      @NonNull AppCompatTextView deleteAccountErrorDescription,
      @NonNull AppCompatTextView deleteAccountErrorTitle, @NonNull CardView exitButton) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.buttonWrite = buttonWrite;
    this.deleteAccountError = deleteAccountError;
    this.deleteAccountErrorDescription = deleteAccountErrorDescription;
    this.deleteAccountErrorTitle = deleteAccountErrorTitle;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountErrorControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountErrorControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so the root's layout params are resolved
    // against parent while the call still returns the layout root rather than parent; attaching,
    // if requested, is done separately below.
    View root = inflater.inflate(R.layout.delete_account_error_controller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountErrorControllerBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.button_retry;
      // Lookups search rootView's descendants in this fixed order, and the first null ends the
      // block with id still naming that view.
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.button_write;
      Button buttonWrite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrite == null) {
        break missingId;
      }

      id = R.id.delete_account_error;
      ImageView deleteAccountError = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountError == null) {
        break missingId;
      }

      id = R.id.delete_account_error_description;
      AppCompatTextView deleteAccountErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountErrorDescription == null) {
        break missingId;
      }

      id = R.id.delete_account_error_title;
      AppCompatTextView deleteAccountErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountErrorTitle == null) {
        break missingId;
      }

      id = R.id.exit_button;
      CardView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-id message.
      return new DeleteAccountErrorControllerBinding((ConstraintLayout) rootView, buttonRetry,
          buttonWrite, deleteAccountError, deleteAccountErrorDescription, deleteAccountErrorTitle,
          exitButton);
    }
    // getResourceName gives the package:id/entry form, so a missing button_write yields a message
    // ending in id/button_write.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
