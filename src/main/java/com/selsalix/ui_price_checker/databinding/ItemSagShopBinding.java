/*
 * Binds the item_sag_shop layout, a ConstraintLayout with five TextViews: address, select button,
 * city, distance and open/closed status. inflate creates the view tree without attaching it and
 * adds it to the parent only when attachToParent is true. It then hands the tree to bind. bind
 * checks the five IDs in order and builds the binding, or throws naming the first one missing.
 */
package com.selsalix.ui_price_checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_price_checker.R;

public final class ItemSagShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView openClosed;

  public ItemSagShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView btnSelect, @NonNull TextView city, @NonNull TextView distance,
      @NonNull TextView openClosed) {
    this.rootView = rootView;
    this.address = address;
    this.btnSelect = btnSelect;
    this.city = city;
    this.distance = distance;
    this.openClosed = openClosed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSagShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSagShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false gives the root layout params from its
    // container. Adding it to the container is left to the explicit addView below, and happens
    // only when asked.
    View root = inflater.inflate(R.layout.item_sag_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSagShopBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run address, btn_select, city, distance, open_closed. If city and distance are both
      // missing, the exception names only city.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.open_closed;
      TextView openClosed = ViewBindings.findChildViewById(rootView, id);
      if (openClosed == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemSagShopBinding((ConstraintLayout) rootView, address, btnSelect, city, distance,
          openClosed);
    }
    // The root view's Resources supply the name lookup, so the message shows the ID's resource
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
