/*
 * Binds the dialog_success_mark layout: a ConstraintLayout root with a button, a body text and a
 * title. inflate creates the tree and hands it to bind, which resolves the three children in order
 * and throws naming the first absent id, so a returned binding never has an empty field.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R;

/**
 * getRoot hands back the ConstraintLayout root for use as a dialog's content.
 */
public final class DialogSuccessMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button dialogSuccessButton;

  @NonNull
  public final TextView dialogSuccessText;

  @NonNull
  public final TextView dialogSuccessTitle;

  /**
   * Stores the views unchecked; correctness rests on bind having resolved each one first.
   */
  public DialogSuccessMarkBinding(@NonNull ConstraintLayout root,
      @NonNull Button dialogSuccessButton, @NonNull TextView dialogSuccessText,
      @NonNull TextView dialogSuccessTitle) {
    this.root = root;
    this.dialogSuccessButton = dialogSuccessButton;
    this.dialogSuccessText = dialogSuccessText;
    this.dialogSuccessTitle = dialogSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSuccessMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the root ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_success_mark, parent, false);
    // With a null parent, passing true fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessMarkBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the id of the missing view.
    int id;
    // Completing this block means every view was found; a break means one was not and id names it.
    missingId: {
      // Lookup order is button, text, title, so the button is reported first when several are
      // missing.
      id = R.IdResources.dialog_success_button;
      Button dialogSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessButton == null) {
        break missingId;
      }

      id = R.IdResources.dialog_success_text;
      TextView dialogSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessText == null) {
        break missingId;
      }

      id = R.IdResources.dialog_success_title;
      TextView dialogSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuccessTitle == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new DialogSuccessMarkBinding((ConstraintLayout) rootView, dialogSuccessButton,
          dialogSuccessText, dialogSuccessTitle);
    }
    // Uses the resource name in the message instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
