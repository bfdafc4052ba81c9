/*
 * Gives typed access to the views of the calsalio_error_payment_controller layout, either
 * inflating it first or wrapping a root that already exists. Both inflate overloads end in bind,
 * which looks up each id in turn. It builds the object only after all five are found; otherwise it
 * throws with the name of the first absent id.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

/**
 * Binds the five views of calsalio_error_payment_controller. Each one is required, and the root
 * must be a ConstraintLayout.
 */
public final class ScanGoErrorPaymentControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView backToBucket;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  public ScanGoErrorPaymentControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backToBucket, @NonNull ImageView close, @NonNull TextView description,
      @NonNull TextView header, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.backToBucket = backToBucket;
    this.close = close;
    this.description = description;
    this.header = header;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanGoErrorPaymentControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanGoErrorPaymentControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind searches. A given
    // parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.calsalio_error_payment_controller, parent, false);
    // A non-null parent is required on this path because addView is called on it. That call runs
    // before bind, so a bind failure still leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanGoErrorPaymentControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block with id set to that view. For example,
    // with back_to_bucket and close present but description absent, the message names description,
    // and header and icon are never looked up.
    missingId: {
      id = R.ViewIds.back_to_bucket;
      CardView backToBucket = ViewBindings.findChildViewById(rootView, id);
      if (backToBucket == null) {
        break missingId;
      }

      id = R.ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.ViewIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ScanGoErrorPaymentControllerBinding((ConstraintLayout) rootView, backToBucket,
          close, description, header, icon);
    }
    // getResourceName converts the id into its package:type/name text so the message can name the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
