/*
 * Binds the delivery contact chooser dialog layout, a list plus a title, to typed fields. inflate
 * creates the view tree and passes it to bind. bind checks both children and either wraps them
 * with the root or throws with the resource name of whichever child was missing.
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
 * The binding exposes the list and its title but fills neither; populating them is left to the
 * caller.
 */
public final class DialogDeliveryContactChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView dialogDeliveryContactChooserRecyclerView;

  @NonNull
  public final MaterialTextView dialogDeliveryContactChooserTitle;

  public DialogDeliveryContactChooserBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView dialogDeliveryContactChooserRecyclerView,
      @NonNull MaterialTextView dialogDeliveryContactChooserTitle) {
    this.rootView = rootView;
    this.dialogDeliveryContactChooserRecyclerView = dialogDeliveryContactChooserRecyclerView;
    this.dialogDeliveryContactChooserTitle = dialogDeliveryContactChooserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryContactChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryContactChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-derived layout params.
    // The addView call that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delivery_contact_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryContactChooserBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // The recycler view is checked before the title, so when both are absent the message names the
    // recycler view.
    missingId: {
      id = R.Id.dialog_delivery_contact_chooser_recycler_view;
      EpoxyRecyclerView dialogDeliveryContactChooserRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeliveryContactChooserRecyclerView == null) {
        break missingId;
      }

      id = R.Id.dialog_delivery_contact_chooser_title;
      MaterialTextView dialogDeliveryContactChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeliveryContactChooserTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed. A layout with a different
      // root type therefore throws ClassCastException instead of the missing-view message.
      return new DialogDeliveryContactChooserBinding((LinearLayout) rootView,
          dialogDeliveryContactChooserRecyclerView, dialogDeliveryContactChooserTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
