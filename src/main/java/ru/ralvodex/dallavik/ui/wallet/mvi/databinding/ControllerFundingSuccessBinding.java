/*
 * Ties the controller_funding_success layout to typed fields: inflate builds the view tree and
 * passes its root to bind, which finds five child views by id and stores them with the root in a
 * new binding. Callers then use the fields for the widgets and getRoot for the container. If any
 * required view is absent, bind throws rather than returning a partial binding.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ControllerFundingSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton bankInstructionButton;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ProgressButton confirmButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView title;

  public ControllerFundingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton bankInstructionButton, @NonNull AppCompatImageButton btnClose,
      @NonNull ProgressButton confirmButton, @NonNull MaterialTextView description,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bankInstructionButton = bankInstructionButton;
    this.btnClose = btnClose;
    this.confirmButton = confirmButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerFundingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFundingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching by hand keeps root pointing at
    // the layout's own top view. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.controller_funding_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerFundingSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error message.
    int id;
    // Falling out of this block means a lookup failed; if bank_instruction_button is found but
    // btn_close is not, id still holds btn_close's id for the message.
    missingId: {
      id = R.ViewId.bank_instruction_button;
      ProgressButton bankInstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (bankInstructionButton == null) {
        break missingId;
      }

      id = R.ViewId.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewId.confirm_button;
      ProgressButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.ViewId.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ControllerFundingSuccessBinding((ConstraintLayout) rootView, bankInstructionButton,
          btnClose, confirmButton, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
