/*
 * Binds the dialog_ticket_info_module layout, a ConstraintLayout holding discount and validity
 * labels, their value text views and a barrier view. inflate builds the tree, attaches it to a
 * parent only when attachToParent is true, and passes it to bind. bind requires all five ids and
 * then casts the root to ConstraintLayout.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class DialogTicketInfoModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the lookup for barrier needs no specific type.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final MaterialTextView discount;

  @NonNull
  public final MaterialTextView discountValue;

  @NonNull
  public final MaterialTextView validity;

  @NonNull
  public final MaterialTextView validityValue;

  public DialogTicketInfoModuleBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull MaterialTextView discount, @NonNull MaterialTextView discountValue,
      @NonNull MaterialTextView validity, @NonNull MaterialTextView validityValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.discount = discount;
    this.discountValue = discountValue;
    this.validity = validity;
    this.validityValue = validityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketInfoModuleBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Five lookups run in a row, barrier first and validity_value last. The first null ends the
    // block with id set to that view; for example, a missing discount_value after barrier and
    // discount were found gives a message naming discount_value.
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.discount;
      MaterialTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_value;
      MaterialTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.validity;
      MaterialTextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.validity_value;
      MaterialTextView validityValue = ViewBindings.findChildViewById(rootView, id);
      if (validityValue == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root cast happens here, after the
      // lookups.
      return new DialogTicketInfoModuleBinding((ConstraintLayout) rootView, barrier, discount,
          discountValue, validity, validityValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTicketInfoModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned root has no parent and no
    // layout params built by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketInfoModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ticket_info_module, parent, false);
    // attachToParent with a null parent fails at addView, so true must come with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
