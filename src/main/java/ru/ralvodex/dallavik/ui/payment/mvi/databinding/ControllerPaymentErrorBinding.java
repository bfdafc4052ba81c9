/*
 * Holds typed references to the views of the controller_payment_error layout: a close image, a
 * logo image, message and title texts, and a ProgressButton. inflate builds the layout and hands
 * its root to bind. bind looks up every required child by id and either returns the filled binding
 * or throws, naming the first child it could not find. Callers then reach the views through the
 * final fields and the whole tree through getRoot.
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

public final class ControllerPaymentErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView controllerPaymentStatusErrorClose;

  @NonNull
  public final AppCompatImageView controllerPaymentStatusErrorLogo;

  @NonNull
  public final MaterialTextView controllerPaymentStatusErrorMessage;

  @NonNull
  public final ProgressButton controllerPaymentStatusErrorNextBtn;

  @NonNull
  public final MaterialTextView controllerPaymentStatusErrorTitle;

  public ControllerPaymentErrorBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView controllerPaymentStatusErrorClose,
      @NonNull AppCompatImageView controllerPaymentStatusErrorLogo,
      @NonNull MaterialTextView controllerPaymentStatusErrorMessage,
      @NonNull ProgressButton controllerPaymentStatusErrorNextBtn,
      @NonNull MaterialTextView controllerPaymentStatusErrorTitle) {
    this.root = root;
    this.controllerPaymentStatusErrorClose = controllerPaymentStatusErrorClose;
    this.controllerPaymentStatusErrorLogo = controllerPaymentStatusErrorLogo;
    this.controllerPaymentStatusErrorMessage = controllerPaymentStatusErrorMessage;
    this.controllerPaymentStatusErrorNextBtn = controllerPaymentStatusErrorNextBtn;
    this.controllerPaymentStatusErrorTitle = controllerPaymentStatusErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerPaymentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container to derive layout params from, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerPaymentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // happens below through addView, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.controller_payment_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerPaymentErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labeled block therefore
    // leaves id pointing at the first view that was not found, and the code after the block
    // reports it.
    missingId: {
      id = R.id.controller_payment_status_error_close;
      AppCompatImageView controllerPaymentStatusErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentStatusErrorClose == null) {
        break missingId;
      }

      id = R.id.controller_payment_status_error_logo;
      AppCompatImageView controllerPaymentStatusErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentStatusErrorLogo == null) {
        break missingId;
      }

      id = R.id.controller_payment_status_error_message;
      MaterialTextView controllerPaymentStatusErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentStatusErrorMessage == null) {
        break missingId;
      }

      id = R.id.controller_payment_status_error_next_btn;
      ProgressButton controllerPaymentStatusErrorNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentStatusErrorNextBtn == null) {
        break missingId;
      }

      id = R.id.controller_payment_status_error_title;
      MaterialTextView controllerPaymentStatusErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (controllerPaymentStatusErrorTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ControllerPaymentErrorBinding((ConstraintLayout) rootView,
          controllerPaymentStatusErrorClose, controllerPaymentStatusErrorLogo,
          controllerPaymentStatusErrorMessage, controllerPaymentStatusErrorNextBtn,
          controllerPaymentStatusErrorTitle);
    }
    // getResourceName turns the numeric id into its name in package:type/entry form. For example,
    // a missing logo is reported by its controller_payment_status_error_logo entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
