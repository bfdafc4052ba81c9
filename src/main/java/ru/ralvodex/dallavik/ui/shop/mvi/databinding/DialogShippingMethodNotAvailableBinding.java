/*
 * Gives typed access to the dialog_shipping_method_not_available layout, which has a
 * ConstraintLayout root, description and title text views, and negative and positive
 * ProgressButtons. Inflation always goes through bind, which resolves all four children before
 * building the binding. Either every final field holds a view, or a NullPointerException names the
 * first id not found.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class DialogShippingMethodNotAvailableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressButton negativeButton;

  @NonNull
  public final ProgressButton positiveButton;

  @NonNull
  public final MaterialTextView title;

  public DialogShippingMethodNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView description, @NonNull ProgressButton negativeButton,
      @NonNull ProgressButton positiveButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.description = description;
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
  public static DialogShippingMethodNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingMethodNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than parent, and that root is what
    // bind casts and searches.
    View root = inflater.inflate(R.layout.dialog_shipping_method_not_available, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingMethodNotAvailableBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first gap: if both buttons are missing, the
    // failure names negativeButton, not positiveButton.
    missingId: {
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      ProgressButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      ProgressButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogShippingMethodNotAvailableBinding((ConstraintLayout) rootView, description,
          negativeButton, positiveButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
