/*
 * Binds the eight required children of the controller_payment_result layout, plus its
 * ConstraintLayout root, into final fields: two images, four texts and two ProgressButtons.
 * inflate creates the views and passes the root to bind. bind resolves each child by id in a fixed
 * order and throws for the first one absent, so a returned binding has every field set.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.payment.mvi.R;

public final class ControllerPaymentResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView controllerPaymentResultImg;

  @NonNull
  public final MaterialTextView controllerPaymentResultTotalPrice;

  @NonNull
  public final ProgressButton controllerPaymentStatusBack;

  @NonNull
  public final AppCompatImageView controllerPaymentSuccessClose;

  @NonNull
  public final MaterialTextView controllerPaymentSuccessMessage;

  @NonNull
  public final ProgressButton controllerPaymentSuccessNextBtn;

  @NonNull
  public final MaterialTextView controllerPaymentSuccessStatus;

  @NonNull
  public final MaterialTextView controllerPaymentSuccessTitle;

  public ControllerPaymentResultBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView controllerPaymentResultImg,
      @NonNull MaterialTextView controllerPaymentResultTotalPrice,
      @NonNull ProgressButton controllerPaymentStatusBack,
      @NonNull AppCompatImageView controllerPaymentSuccessClose,
      @NonNull MaterialTextView controllerPaymentSuccessMessage,
      @NonNull ProgressButton controllerPaymentSuccessNextBtn,
      @NonNull MaterialTextView controllerPaymentSuccessStatus,
      @NonNull MaterialTextView controllerPaymentSuccessTitle) {
    this.root = root;
    this.controllerPaymentResultImg = controllerPaymentResultImg;
    this.controllerPaymentResultTotalPrice = controllerPaymentResultTotalPrice;
    this.controllerPaymentStatusBack = controllerPaymentStatusBack;
    this.controllerPaymentSuccessClose = controllerPaymentSuccessClose;
    this.controllerPaymentSuccessMessage = controllerPaymentSuccessMessage;
    this.controllerPaymentSuccessNextBtn = controllerPaymentSuccessNextBtn;
    this.controllerPaymentSuccessStatus = controllerPaymentSuccessStatus;
    this.controllerPaymentSuccessTitle = controllerPaymentSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the result is unattached, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. parent only supplies layout params, and the
    // explicit addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any bound id fails at inflation time
    // rather than later on field access.
    return bind(root);
  }

  @NonNull
  public static ControllerPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and read only after a break, so the exception names
    // the view that stopped the chain; views later in the list are not checked.
    missingId: {
      id = R.id.controller_payment_result_img;
      AppCompatImageView controllerPaymentResultImg = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentResultImg == null) {
        break missingId;
      }

      id = R.id.controller_payment_result_total_price;
      MaterialTextView controllerPaymentResultTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentResultTotalPrice == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing. With
      // both status_back and success_close absent, only status_back is named.
      id = R.id.controller_payment_status_back;
      ProgressButton controllerPaymentStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentStatusBack == null) {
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

      // Reached once all eight lookups return views; casting rootView assumes the layout's root
      // element is a ConstraintLayout, as the root field requires.
      return new ControllerPaymentResultBinding((ConstraintLayout) rootView,
          controllerPaymentResultImg, controllerPaymentResultTotalPrice,
          controllerPaymentStatusBack, controllerPaymentSuccessClose,
          controllerPaymentSuccessMessage, controllerPaymentSuccessNextBtn,
          controllerPaymentSuccessStatus, controllerPaymentSuccessTitle);
    }
    // Converts the integer id back to its resource name so the message identifies the view, for
    // example one ending in controller_payment_success_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
