/*
 * Binds the dialog_invitation_mark layout, whose root is a ConstraintLayout holding a button, a
 * body text and a title. inflate builds the tree and passes it to bind, which looks up the three
 * children in order and throws naming the first missing id, so any binding it returns has all
 * three fields set.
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
 * Exposes the ConstraintLayout root through getRoot, as required by ViewBinding.
 */
public final class DialogInvitationMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button dialogInvitationButton;

  @NonNull
  public final TextView dialogInvitationText;

  @NonNull
  public final TextView dialogInvitationTitle;

  /**
   * Assigns the views as given and performs no checks; bind is what ensures each is non-null.
   */
  public DialogInvitationMarkBinding(@NonNull ConstraintLayout root,
      @NonNull Button dialogInvitationButton, @NonNull TextView dialogInvitationText,
      @NonNull TextView dialogInvitationTitle) {
    this.root = root;
    this.dialogInvitationButton = dialogInvitationButton;
    this.dialogInvitationText = dialogInvitationText;
    this.dialogInvitationTitle = dialogInvitationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInvitationMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, which suits a dialog that sets its own content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, if asked for, is the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.dialog_invitation_mark, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationMarkBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the id of the missing view.
    int id;
    // Any break out of this block skips the return and lands on the exception below with id set to
    // the missing view.
    missingId: {
      // The button is checked first, then the text, then the title; that order fixes which id an
      // error reports.
      id = R.IdResources.dialog_invitation_button;
      Button dialogInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogInvitationButton == null) {
        break missingId;
      }

      id = R.IdResources.dialog_invitation_text;
      TextView dialogInvitationText = ViewBindings.findChildViewById(rootView, id);
      if (dialogInvitationText == null) {
        break missingId;
      }

      id = R.IdResources.dialog_invitation_title;
      TextView dialogInvitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogInvitationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw.
      return new DialogInvitationMarkBinding((ConstraintLayout) rootView, dialogInvitationButton,
          dialogInvitationText, dialogInvitationTitle);
    }
    // getResourceName yields the full resource name of the missing id, such as one ending in
    // dialog_invitation_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
