/*
 * Binds the dialog_coupon_info_item layout, which holds three text views: a title, a description
 * and an end date. inflate creates the view tree and optionally attaches it, then defers to bind.
 * bind finds each text view by id and builds the binding only when all three exist. A missing id
 * ends in a NullPointerException naming that id.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

public final class DialogCouponInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCouponInfoDescription;

  @NonNull
  public final TextView dialogCouponInfoEndDate;

  @NonNull
  public final TextView dialogCouponInfoItemTitle;

  public DialogCouponInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCouponInfoDescription, @NonNull TextView dialogCouponInfoEndDate,
      @NonNull TextView dialogCouponInfoItemTitle) {
    this.rootView = rootView;
    this.dialogCouponInfoDescription = dialogCouponInfoDescription;
    this.dialogCouponInfoEndDate = dialogCouponInfoEndDate;
    this.dialogCouponInfoItemTitle = dialogCouponInfoItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind cast from the inflated root. A layout whose root is
    // another type fails in bind with ClassCastException.
    return rootView;
  }

  @NonNull
  public static DialogCouponInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so layout params still
    // come from parent, and addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.dialog_coupon_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The lookups run description, end date, then title. The first null breaks out with id left at
    // that lookup, which the code below uses to name the missing view.
    missingId: {
      id = R.id.dialog_coupon_info_description;
      TextView dialogCouponInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponInfoDescription == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_info_end_date;
      TextView dialogCouponInfoEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponInfoEndDate == null) {
        break missingId;
      }

      id = R.id.dialog_coupon_info_item_title;
      TextView dialogCouponInfoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCouponInfoItemTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so every field of the new binding
      // is a real view.
      return new DialogCouponInfoItemBinding((ConstraintLayout) rootView,
          dialogCouponInfoDescription, dialogCouponInfoEndDate, dialogCouponInfoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
