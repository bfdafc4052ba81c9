/*
 * Collects the views of the controller_payment_success layout into final fields beside the
 * ConstraintLayout root. These include a Lottie animation, a LinearLayout message container and a
 * nested ConstraintLayout voucher. inflate creates the view tree and routes it through bind. bind
 * checks every required id in a fixed order, returning a complete binding or throwing for the
 * first missing view. getRoot returns the same root the binding was built from.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.payment.mvi.R;

public final class ControllerPaymentSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView controllerPaymentSuccessCheckImg;

  @NonNull
  public final AppCompatImageView controllerPaymentSuccessClose;

  @NonNull
  public final MaterialTextView controllerPaymentSuccessMessage;

  @NonNull
  public final LinearLayout controllerPaymentSuccessMessageContainer;

  @NonNull
  public final ProgressButton controllerPaymentSuccessNextBtn;

  @NonNull
  public final MaterialTextView controllerPaymentSuccessStatus;

  @NonNull
  public final MaterialTextView controllerPaymentSuccessTitle;

  @NonNull
  public final MaterialTextView controllerPaymentSuccessTotalPrice;

  @NonNull
  public final ConstraintLayout controllerPaymentSuccessVoucher;

  public ControllerPaymentSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView controllerPaymentSuccessCheckImg,
      @NonNull AppCompatImageView controllerPaymentSuccessClose,
      @NonNull MaterialTextView controllerPaymentSuccessMessage,
      @NonNull LinearLayout controllerPaymentSuccessMessageContainer,
      @NonNull ProgressButton controllerPaymentSuccessNextBtn,
      @NonNull MaterialTextView controllerPaymentSuccessStatus,
      @NonNull MaterialTextView controllerPaymentSuccessTitle,
      @NonNull MaterialTextView controllerPaymentSuccessTotalPrice,
      @NonNull ConstraintLayout controllerPaymentSuccessVoucher) {
    this.root = root;
    this.controllerPaymentSuccessCheckImg = controllerPaymentSuccessCheckImg;
    this.controllerPaymentSuccessClose = controllerPaymentSuccessClose;
    this.controllerPaymentSuccessMessage = controllerPaymentSuccessMessage;
    this.controllerPaymentSuccessMessageContainer = controllerPaymentSuccessMessageContainer;
    this.controllerPaymentSuccessNextBtn = controllerPaymentSuccessNextBtn;
    this.controllerPaymentSuccessStatus = controllerPaymentSuccessStatus;
    this.controllerPaymentSuccessTitle = controllerPaymentSuccessTitle;
    this.controllerPaymentSuccessTotalPrice = controllerPaymentSuccessTotalPrice;
    this.controllerPaymentSuccessVoucher = controllerPaymentSuccessVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached and has no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. parent only lets LayoutInflater create matching
    // layout params, and attaching is left to the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.controller_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means that inflating a layout which lacks any of the nine required ids
    // throws here instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ControllerPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return. id still holds that lookup's
    // id, because it is assigned just before each search.
    missingId: {
      id = R.id.controller_payment_success_check_img;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // variable's type. An id placed on a view of another class would therefore fail with
      // ClassCastException.
      LottieAnimationView controllerPaymentSuccessCheckImg = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessCheckImg == null) {
        break missingId;
      }

      id = R.id.controller_payment_success_close;
      AppCompatImageView controllerPaymentSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessClose == null) {
        break missingId;
      }

      id = R.id.controller_payment_success_message;
      MaterialTextView controllerPaymentSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessMessage == null) {
        break missingId;
      }

      id = R.id.controller_payment_success_message_container;
      LinearLayout controllerPaymentSuccessMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessMessageContainer == null) {
        break missingId;
      }

      id = R.id.controller_payment_success_next_btn;
      ProgressButton controllerPaymentSuccessNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessNextBtn == null) {
        break missingId;
      }

      id = R.id.controller_payment_success_status;
      MaterialTextView controllerPaymentSuccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessStatus == null) {
        break missingId;
      }

      id = R.id.controller_payment_success_title;
      MaterialTextView controllerPaymentSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessTitle == null) {
        break missingId;
      }

      id = R.id.controller_payment_success_total_price;
      MaterialTextView controllerPaymentSuccessTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessTotalPrice == null) {
        break missingId;
      }

      // Last in the chain: if the voucher and an earlier view are both missing, only the earlier
      // one is reported.
      id = R.id.controller_payment_success_voucher;
      ConstraintLayout controllerPaymentSuccessVoucher = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentSuccessVoucher == null) {
        break missingId;
      }

      // All nine children were found; the cast of rootView to ConstraintLayout requires the
      // layout's top element to be one.
      return new ControllerPaymentSuccessBinding((ConstraintLayout) rootView,
          controllerPaymentSuccessCheckImg, controllerPaymentSuccessClose,
          controllerPaymentSuccessMessage, controllerPaymentSuccessMessageContainer,
          controllerPaymentSuccessNextBtn, controllerPaymentSuccessStatus,
          controllerPaymentSuccessTitle, controllerPaymentSuccessTotalPrice,
          controllerPaymentSuccessVoucher);
    }
    // getResourceName yields a package:type/entry string, for example one ending in
    // id/controller_payment_success_voucher when the voucher lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
