/*
 * Binds the controller_sbp_payment_status layout to typed view fields. inflate expands the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each required child
 * by ID in a fixed order and stores them in the binding. A missing child becomes a
 * NullPointerException that names the resource, so a layout that drops or renames one of these
 * views fails when it is bound.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.payment.mvi.R;

public final class ControllerSbpPaymentStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ProgressButton statusBtn;

  @NonNull
  public final MaterialTextView title;

  public ControllerSbpPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backBtn, @NonNull AppCompatImageView closeBtn,
      @NonNull AppCompatImageView logoImage, @NonNull ProgressButton statusBtn,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.logoImage = logoImage;
    this.statusBtn = statusBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSbpPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSbpPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the value passed to bind is always
    // the layout's own root; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.controller_sbp_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSbpPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so the one throw below can name it.
    missingId: {
      id = R.id.backBtn;
      MaterialButton backBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.statusBtn;
      ProgressButton statusBtn = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a different root type fails
      // here with ClassCastException.
      return new ControllerSbpPaymentStatusBinding((ConstraintLayout) rootView, backBtn, closeBtn,
          logoImage, statusBtn, title);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
