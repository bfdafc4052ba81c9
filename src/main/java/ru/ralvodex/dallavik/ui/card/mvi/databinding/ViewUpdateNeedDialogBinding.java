/*
 * Gives typed access to the update-prompt dialog layout: three text views, a description
 * LinearLayout, an image and two ProgressButton controls, all under a ConstraintLayout root.
 * inflate creates a fresh root view and attaches it to a parent only when asked. bind requires
 * that root to be a ConstraintLayout. All seven children must exist, or bind throws naming the
 * first absent id.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ViewUpdateNeedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView actualDescription;

  @NonNull
  public final MaterialTextView currentDescription;

  /**
   * Despite the name, this field holds a LinearLayout, separate from the two text views
   * actualDescription and currentDescription.
   */
  @NonNull
  public final LinearLayout description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ProgressButton negativeButton;

  @NonNull
  public final ProgressButton positiveButton;

  @NonNull
  public final MaterialTextView title;

  public ViewUpdateNeedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView actualDescription, @NonNull MaterialTextView currentDescription,
      @NonNull LinearLayout description, @NonNull AppCompatImageView image,
      @NonNull ProgressButton negativeButton, @NonNull ProgressButton positiveButton,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.actualDescription = actualDescription;
    this.currentDescription = currentDescription;
    this.description = description;
    this.image = image;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateNeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater has none to derive the root's layout params from, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateNeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the layout's own root rather than parent. A
    // non-null parent still supplies layout params for that root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_update_need_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateNeedDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Seven lookups run in declaration order and the first null stops the search, so a missing
      // image is reported even if the buttons are missing too.
      id = R.IdResources.actualDescription;
      MaterialTextView actualDescription = ViewBindings.findChildViewById(rootView, id);
      if (actualDescription == null) {
        break missingId;
      }

      id = R.IdResources.currentDescription;
      MaterialTextView currentDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentDescription == null) {
        break missingId;
      }

      id = R.IdResources.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.IdResources.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.IdResources.negative_button;
      ProgressButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.IdResources.positive_button;
      ProgressButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.IdResources.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type throws
      // ClassCastException, and only after all seven children have been found.
      return new ViewUpdateNeedDialogBinding((ConstraintLayout) rootView, actualDescription,
          currentDescription, description, image, negativeButton, positiveButton, title);
    }
    // Reached via break missingId, with id set to the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
