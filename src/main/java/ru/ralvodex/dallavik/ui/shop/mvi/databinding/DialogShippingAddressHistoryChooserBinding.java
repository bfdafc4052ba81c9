/*
 * Gives typed access to the dialog_shipping_address_history_chooser layout, which has a
 * LinearLayout root, an EpoxyRecyclerView and a title text view. Both inflate overloads end in
 * bind. bind finds each child once and either returns a binding with every final field set or
 * throws, so no caller holds a partly filled binding.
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

public final class DialogShippingAddressHistoryChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView dialogShippingAddressHistoryChooserRecyclerView;

  @NonNull
  public final MaterialTextView dialogShippingAddressHistoryChooserTitle;

  public DialogShippingAddressHistoryChooserBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView dialogShippingAddressHistoryChooserRecyclerView,
      @NonNull MaterialTextView dialogShippingAddressHistoryChooserTitle) {
    this.rootView = rootView;
    this.dialogShippingAddressHistoryChooserRecyclerView = dialogShippingAddressHistoryChooserRecyclerView;
    this.dialogShippingAddressHistoryChooserTitle = dialogShippingAddressHistoryChooserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingAddressHistoryChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingAddressHistoryChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which is the view bind
    // needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_shipping_address_history_chooser, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so attaching needs a non-null parent or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingAddressHistoryChooserBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dialog_shipping_address_history_chooser_recycler_view;
      EpoxyRecyclerView dialogShippingAddressHistoryChooserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogShippingAddressHistoryChooserRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_shipping_address_history_chooser_title;
      MaterialTextView dialogShippingAddressHistoryChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogShippingAddressHistoryChooserTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // even after both lookups succeed.
      return new DialogShippingAddressHistoryChooserBinding((LinearLayout) rootView,
          dialogShippingAddressHistoryChooserRecyclerView, dialogShippingAddressHistoryChooserTitle);
    }
    // Reached only through a break, so id holds the lookup that failed: with the list found and
    // the title absent, the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
