/*
 * Gives typed access to the dialog_permissions layout: a LinearLayout root holding an action
 * button, a description, a dismiss button and a title, all TextViews. inflate creates the view
 * tree detached, adds it to the parent only on request, then hands it to bind. bind checks that
 * all four children exist and builds the binding. If one is missing, it throws and names the first
 * ID it could not find.
 */
package com.selsalix.ui_price_checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_price_checker.R;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView dismissBtn;

  @NonNull
  public final TextView title;

  public DialogPermissionsBinding(@NonNull LinearLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView desc, @NonNull TextView dismissBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.desc = desc;
    this.dismissBtn = dismissBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id so that a missing view can be reported by name.
    int id;
    // Lookups go in the order action_btn, desc, dismiss_btn, title and stop at the first gap. If
    // desc and title are both absent, the message names only desc.
    missingId: {
      id = R.id.action_btn;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      TextView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPermissionsBinding((LinearLayout) rootView, actionBtn, desc, dismissBtn,
          title);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. At
    // this point, id holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
