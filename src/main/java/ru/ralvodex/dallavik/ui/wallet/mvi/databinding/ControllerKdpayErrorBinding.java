/*
 * Binds the controller_kdpay_error layout: a ConstraintLayout root holding a CardView btnClose,
 * two Buttons, a Guideline and a message TextView. inflate creates the view tree and hands it to
 * bind, which resolves the five children by id in order and either builds the binding or throws
 * NullPointerException naming the first id not found.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ControllerKdpayErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView btnClose;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnWriteToUs;

  /**
   * The Guideline is looked up like any other child, so bind fails if it is removed from the
   * layout even when no caller reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvErrorMessage;

  public ControllerKdpayErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnClose, @NonNull Button btnRetry, @NonNull Button btnWriteToUs,
      @NonNull Guideline guideline, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.btnWriteToUs = btnWriteToUs;
    this.guideline = guideline;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerKdpayErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKdpayErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the attach is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.controller_kdpay_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerKdpayErrorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // id is updated before each lookup, so after a break it names the absent child; for example, a
    // layout with btnClose and btnRetry but no btnWriteToUs reports btnWriteToUs.
    missingId: {
      id = R.ViewId.btnClose;
      CardView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewId.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.ViewId.btnWriteToUs;
      Button btnWriteToUs = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteToUs == null) {
        break missingId;
      }

      id = R.ViewId.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewId.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root cast requires bind's argument to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ControllerKdpayErrorBinding((ConstraintLayout) rootView, btnClose, btnRetry,
          btnWriteToUs, guideline, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
