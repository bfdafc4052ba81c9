/*
 * Binds the payment method chooser dialog layout, a list and a title, to typed fields. inflate
 * builds the tree and passes it to bind. bind checks both children and either returns the binding
 * or throws naming the missing one.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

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

import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Holds references only; it does not fill the list or the title.
 */
public final class DialogPaymentsMethodsChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView dialogPaymentsMethodsChooserRecyclerView;

  @NonNull
  public final MaterialTextView dialogPaymentsMethodsChooserTitle;

  public DialogPaymentsMethodsChooserBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView dialogPaymentsMethodsChooserRecyclerView,
      @NonNull MaterialTextView dialogPaymentsMethodsChooserTitle) {
    this.rootView = rootView;
    this.dialogPaymentsMethodsChooserRecyclerView = dialogPaymentsMethodsChooserRecyclerView;
    this.dialogPaymentsMethodsChooserTitle = dialogPaymentsMethodsChooserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentsMethodsChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentsMethodsChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so that layout params come from it, with attachment left to the next
    // step. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_payments_methods_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentsMethodsChooserBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // The list is checked first, so when both children are absent the message names the list and
    // never the title.
    missingId: {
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

      // The root is cast to LinearLayout only once both lookups have succeeded. Any other root
      // type throws ClassCastException here.
      return new DialogPaymentsMethodsChooserBinding((LinearLayout) rootView,
          dialogPaymentsMethodsChooserRecyclerView, dialogPaymentsMethodsChooserTitle);
    }
    // getResourceName turns the failed id into a package:id/entry string. It throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
