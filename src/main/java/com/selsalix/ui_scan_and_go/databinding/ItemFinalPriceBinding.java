/*
 * Wraps a ConstraintLayout inflated from R.layout.item_final_price together with fourteen of its
 * descendant views, so callers can set their text without searching the tree again. Either inflate
 * method builds the tree and passes it to bind. bind looks up each required id in a fixed order
 * and calls the constructor only when every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException that names its id instead of returning a partial binding. An instance holds
 * nothing beyond these final view references.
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

import com.google.android.material.textview.MaterialTextView;
import com.selsalix.ui_scan_and_go.R;

public final class ItemFinalPriceBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it typed as ConstraintLayout, so callers need no
   * cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bonusCount;

  @NonNull
  public final MaterialTextView bonusFinalLabel;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView couponsValue;

  @NonNull
  public final MaterialTextView discount;

  @NonNull
  public final MaterialTextView discountValue;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final MaterialTextView productCount;

  @NonNull
  public final MaterialTextView subTotal;

  @NonNull
  public final MaterialTextView subTotalValue;

  @NonNull
  public final MaterialTextView sum;

  @NonNull
  public final MaterialTextView sumValue;

  @NonNull
  public final MaterialTextView total;

  @NonNull
  public final MaterialTextView totalValue;

  /**
   * Stores the references exactly as given and checks none of them, so bind is the route that
   * ensures every view was found.
   */
  public ItemFinalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bonusCount, @NonNull MaterialTextView bonusFinalLabel,
      @NonNull TextView couponLabel, @NonNull TextView couponsValue, @NonNull MaterialTextView discount,
      @NonNull MaterialTextView discountValue, @NonNull View priceDivider,
      @NonNull MaterialTextView productCount, @NonNull MaterialTextView subTotal,
      @NonNull MaterialTextView subTotalValue, @NonNull MaterialTextView sum,
      @NonNull MaterialTextView sumValue, @NonNull MaterialTextView total,
      @NonNull MaterialTextView totalValue) {
    this.rootView = rootView;
    this.bonusCount = bonusCount;
    this.bonusFinalLabel = bonusFinalLabel;
    this.couponLabel = couponLabel;
    this.couponsValue = couponsValue;
    this.discount = discount;
    this.discountValue = discountValue;
    this.priceDivider = priceDivider;
    this.productCount = productCount;
    this.subTotal = subTotal;
    this.subTotalValue = subTotalValue;
    this.sum = sum;
    this.sumValue = sumValue;
    this.total = total;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available to create layout params for the root; the
    // three-argument form with a real parent is needed for those.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_final_price, parent, false);
    if (attachToParent) {
      // The root keeps the layout params created from parent during inflation; parent has to be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinalPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the view that is missing.
    int id;
    // Every successful path returns from inside this labeled block, so control reaches the code
    // after it only through a break, with id set to the lookup that failed.
    missingId: {
      // Lookups stop at the first miss, so when several views are absent only the earliest in this
      // sequence is reported; bonus_count is checked before total_value, for example.
      id = R.ViewIds.bonus_count;
      MaterialTextView bonusCount = ViewBindings.findChildViewById(rootView, id);
      if (bonusCount == null) {
        break missingId;
      }

      id = R.ViewIds.bonus_final_label;
      MaterialTextView bonusFinalLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusFinalLabel == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_label;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.ViewIds.coupons_value;
      TextView couponsValue = ViewBindings.findChildViewById(rootView, id);
      if (couponsValue == null) {
        break missingId;
      }

      id = R.ViewIds.discount;
      MaterialTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.ViewIds.discount_value;
      MaterialTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.ViewIds.price_divider;
      View priceDivider = ViewBindings.findChildViewById(rootView, id);
      if (priceDivider == null) {
        break missingId;
      }

      id = R.ViewIds.product_count;
      MaterialTextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.ViewIds.sub_total;
      MaterialTextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.ViewIds.sub_total_value;
      MaterialTextView subTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subTotalValue == null) {
        break missingId;
      }

      id = R.ViewIds.sum;
      MaterialTextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.ViewIds.sum_value;
      MaterialTextView sumValue = ViewBindings.findChildViewById(rootView, id);
      if (sumValue == null) {
        break missingId;
      }

      id = R.ViewIds.total;
      MaterialTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.ViewIds.total_value;
      MaterialTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemFinalPriceBinding((ConstraintLayout) rootView, bonusCount, bonusFinalLabel,
          couponLabel, couponsValue, discount, discountValue, priceDivider, productCount, subTotal,
          subTotalValue, sum, sumValue, total, totalValue);
    }
    // Example: if discount_value is absent, id still holds R.ViewIds.discount_value, and its full
    // resource name ends the message. Java treats id as assigned here because every break follows
    // an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
