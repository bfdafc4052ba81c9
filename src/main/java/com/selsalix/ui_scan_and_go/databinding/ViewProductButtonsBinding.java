/*
 * Gives typed access to the view_product_buttons layout: a LinearLayout root holding an
 * add-product ProgressButton and minus and plus image buttons. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id and returns a filled
 * binding, or throws naming the first id it could not find.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

public final class ViewProductButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressButton addProduct;

  @NonNull
  public final AppCompatImageView minusButton;

  @NonNull
  public final AppCompatImageView plusButton;

  public ViewProductButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton addProduct, @NonNull AppCompatImageView minusButton,
      @NonNull AppCompatImageView plusButton) {
    this.rootView = rootView;
    this.addProduct = addProduct;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes get no parent to build layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which bind
    // needs. A given parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_product_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in order add_product, minus_button, plus_button, and id is set before each.
    // For example, if only plus_button is absent, the message names plus_button.
    missingId: {
      id = R.ViewIds.add_product;
      ProgressButton addProduct = ViewBindings.findChildViewById(rootView, id);
      if (addProduct == null) {
        break missingId;
      }

      id = R.ViewIds.minus_button;
      AppCompatImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.ViewIds.plus_button;
      AppCompatImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // This cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewProductButtonsBinding((LinearLayout) rootView, addProduct, minusButton,
          plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
