/*
 * Wraps the ConstraintLayout inflated from R.layout.item_subtotal_price together with two
 * Guideline views and two text views inside it. bind exposes the root twice, as rootView and as
 * constraintLayout, and looks up the other four ids in order. A miss throws a NullPointerException
 * naming the id.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

public final class ItemSubtotalPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline leftInnerDivider;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final TextView resultPrice;

  @NonNull
  public final Guideline rightInnerDivider;

  public ItemSubtotalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline leftInnerDivider,
      @NonNull TextView resultLabel, @NonNull TextView resultPrice,
      @NonNull Guideline rightInnerDivider) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.leftInnerDivider = leftInnerDivider;
    this.resultLabel = resultLabel;
    this.resultPrice = resultPrice;
    this.rightInnerDivider = rightInnerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubtotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubtotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.item_subtotal_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubtotalPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the view that is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // before id is ever assigned; no break can occur until the first lookup below.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Guidelines are looked up like any other view, so removing either from the layout makes
      // bind throw even though they are invisible.
      id = R.ViewIds.left_inner_divider;
      Guideline leftInnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftInnerDivider == null) {
        break missingId;
      }

      id = R.ViewIds.result_label;
      TextView resultLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultLabel == null) {
        break missingId;
      }

      id = R.ViewIds.result_price;
      TextView resultPrice = ViewBindings.findChildViewById(rootView, id);
      if (resultPrice == null) {
        break missingId;
      }

      id = R.ViewIds.right_inner_divider;
      Guideline rightInnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightInnerDivider == null) {
        break missingId;
      }

      return new ItemSubtotalPriceBinding((ConstraintLayout) rootView, constraintLayout,
          leftInnerDivider, resultLabel, resultPrice, rightInnerDivider);
    }
    // Example: with result_price absent, id equals R.ViewIds.result_price at the break, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
