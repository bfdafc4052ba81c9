/*
 * Binds the view_counter_square_buttons layout, a counter text with minus and plus image buttons,
 * to typed fields. Here inflate places the layout's views straight into a parent that the caller
 * supplies, and bind treats that parent as the root.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

public final class ViewCounterSquareButtonsBinding implements ViewBinding {
  /**
   * A plain View rather than a specific layout class, because the root is whatever view was passed
   * to bind, which after inflate is the caller's parent.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView counter;

  @NonNull
  public final AppCompatImageView minusButton;

  @NonNull
  public final AppCompatImageView plusButton;

  public ViewCounterSquareButtonsBinding(@NonNull View root, @NonNull TextView counter,
      @NonNull AppCompatImageView minusButton, @NonNull AppCompatImageView plusButton) {
    this.root = root;
    this.counter = counter;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewCounterSquareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check throws a NullPointerException naming
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so binding parent works only because
    // the counter and both buttons become its descendants.
    inflater.inflate(R.layout.view_counter_square_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCounterSquareButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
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

      return new ViewCounterSquareButtonsBinding(rootView, counter, minusButton, plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
