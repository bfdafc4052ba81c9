/*
 * Binds the dialog_payment_method_chooser layout: a title, an Epoxy list of payment methods and a
 * ProgressButton for confirming the choice, all inside a LinearLayout root. inflate builds the
 * tree, optionally attaches it to a parent, and passes the root to bind. bind resolves the button,
 * the list and the title in that order. It constructs the binding only after all three are found,
 * and otherwise throws a NullPointerException that names the missing id.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.selsalix.ui_scan_and_go.R;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class DialogPaymentMethodChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton choosePaymentMethodButton;

  @NonNull
  public final EpoxyRecyclerView dialogPaymentsMethodsChooserRecyclerView;

  @NonNull
  public final MaterialTextView dialogPaymentsMethodsChooserTitle;

  public DialogPaymentMethodChooserBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton choosePaymentMethodButton,
      @NonNull EpoxyRecyclerView dialogPaymentsMethodsChooserRecyclerView,
      @NonNull MaterialTextView dialogPaymentsMethodsChooserTitle) {
    this.rootView = rootView;
    this.choosePaymentMethodButton = choosePaymentMethodButton;
    this.dialogPaymentsMethodsChooserRecyclerView = dialogPaymentsMethodsChooserRecyclerView;
    this.dialogPaymentsMethodsChooserTitle = dialogPaymentsMethodsChooserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can create fitting layout params, but false so it does not
    // attach. Attaching is done below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_method_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodChooserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The id variable is overwritten before each lookup. After a break it therefore names the view
    // that was absent, and that drives the error message after the block.
    missingId: {
      id = R.id.choose_payment_method_button;
      // findChildViewById returns whatever View type the local expects, so a view with this id
      // that is not a ProgressButton throws ClassCastException on assignment instead of breaking
      // out of the block.
      ProgressButton choosePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.dialog_payments_methods_chooser_recycler_view;
      EpoxyRecyclerView dialogPaymentsMethodsChooserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsMethodsChooserRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_payments_methods_chooser_title;
      MaterialTextView dialogPaymentsMethodsChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsMethodsChooserTitle == null) {
        break missingId;
      }

      // At this point all three children are non-null and the root is cast to LinearLayout, so the
      // binding's fields cannot be null.
      return new DialogPaymentMethodChooserBinding((LinearLayout) rootView,
          choosePaymentMethodButton, dialogPaymentsMethodsChooserRecyclerView,
          dialogPaymentsMethodsChooserTitle);
    }
    // The resource name, not the raw integer, goes into the message, so a failure can be traced to
    // an id in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
