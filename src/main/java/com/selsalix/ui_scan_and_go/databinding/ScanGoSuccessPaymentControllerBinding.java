/*
 * Gives typed access to the views of the calsalio_success_payment_controller layout, either by
 * inflating it or by wrapping an existing root. Both inflate overloads finish in bind, which
 * resolves the ids one after another. It creates the object only when all six are present;
 * otherwise it throws with the name of the first absent one.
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
 * Binds the six views of calsalio_success_payment_controller. Each one is required, and the root
 * must be a ConstraintLayout.
 */
public final class ScanGoSuccessPaymentControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final CardView history;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView more;

  public ScanGoSuccessPaymentControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView description, @NonNull TextView header,
      @NonNull CardView history, @NonNull ImageView icon, @NonNull CardView more) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.header = header;
    this.history = history;
    this.icon = icon;
    this.more = more;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanGoSuccessPaymentControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanGoSuccessPaymentControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind needs. A given parent
    // only lends its layout params at this point.
    View root = inflater.inflate(R.layout.calsalio_success_payment_controller, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it. The
    // view is attached before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanGoSuccessPaymentControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks past the constructor call with id naming that view. For example,
    // if close, description and header are found but history is absent, the message names history,
    // and icon and more are never looked up.
    missingId: {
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

      id = R.ViewIds.history;
      CardView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.more;
      CardView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      return new ScanGoSuccessPaymentControllerBinding((ConstraintLayout) rootView, close,
          description, header, history, icon, more);
    }
    // getResourceName converts the recorded id into package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
