/*
 * Binds the dialog_e_receipt layout, a ConstraintLayout root, to seven child views: a confirm
 * ProgressButton, title and description texts, a do-not-show-again CheckBox, and three FrameLayout
 * wrappers. Either inflate method builds the tree and passes it to bind. bind resolves the
 * children by id and constructs the binding only when all of them exist. The final fields are then
 * fixed to that one view tree.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class DialogEReceiptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressButton confirm;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final FrameLayout descriptionWrapper;

  @NonNull
  public final CheckBox doNotShowAgainCheckbox;

  @NonNull
  public final FrameLayout doNotShowAgainWrapper;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialTextView title;

  /**
   * Takes the views as given; only bind ensures each was actually found in the layout.
   */
  public DialogEReceiptBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProgressButton confirm, @NonNull MaterialTextView description,
      @NonNull FrameLayout descriptionWrapper, @NonNull CheckBox doNotShowAgainCheckbox,
      @NonNull FrameLayout doNotShowAgainWrapper, @NonNull FrameLayout frameLayout,
      @NonNull MaterialTextView title) {
    this.rootLayout = rootLayout;
    this.confirm = confirm;
    this.description = description;
    this.descriptionWrapper = descriptionWrapper;
    this.doNotShowAgainCheckbox = doNotShowAgainCheckbox;
    this.doNotShowAgainWrapper = doNotShowAgainWrapper;
    this.frameLayout = frameLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogEReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the dialog's own root, because
    // attachToRoot is false. Any requested attach is then done by addView so that bind gets the
    // right view.
    View root = inflater.inflate(R.layout.dialog_e_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEReceiptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it naming the first absent child. If both
    // doNotShowAgainCheckbox and title are missing, the checkbox id is the one reported.
    missingId: {
      id = R.id.confirm;
      // Returns null when no view below rootView has this id. A view that has the id but is not a
      // ProgressButton throws ClassCastException from the cast instead.
      ProgressButton confirm = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionWrapper;
      FrameLayout descriptionWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionWrapper == null) {
        break missingId;
      }

      id = R.id.doNotShowAgainCheckbox;
      CheckBox doNotShowAgainCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainCheckbox == null) {
        break missingId;
      }

      id = R.id.doNotShowAgainWrapper;
      FrameLayout doNotShowAgainWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainWrapper == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Executed only after all seven children were found. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new DialogEReceiptBinding((ConstraintLayout) rootView, confirm, description,
          descriptionWrapper, doNotShowAgainCheckbox, doNotShowAgainWrapper, frameLayout, title);
    }
    // The numeric id is resolved to its resource name so the exception message identifies which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
