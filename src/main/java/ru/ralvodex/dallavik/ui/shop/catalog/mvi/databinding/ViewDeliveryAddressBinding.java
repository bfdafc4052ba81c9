/*
 * Binds the delivery address view: an address text, a delivery button layout, a shimmer
 * placeholder and the shipping method name. inflate places the layout's views into the required
 * parent and binds that parent, so the binding's root is the caller's container. bind requires all
 * four children, checking address, button, placeholder and shipping method in that order, and
 * reports the first missing ID by name.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ViewDeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final LinearLayout deliveryBtn;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library. The binding only holds it and starts
   * no animation.
   */
  @NonNull
  public final ShimmerFrameLayout placeholder;

  @NonNull
  public final MaterialTextView shippingMethodName;

  public ViewDeliveryAddressBinding(@NonNull View rootView, @NonNull MaterialTextView address,
      @NonNull LinearLayout deliveryBtn, @NonNull ShimmerFrameLayout placeholder,
      @NonNull MaterialTextView shippingMethodName) {
    this.rootView = rootView;
    this.address = address;
    this.deliveryBtn = deliveryBtn;
    this.placeholder = placeholder;
    this.shippingMethodName = shippingMethodName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is the parent itself, so it is dropped.
    inflater.inflate(R.layout.view_delivery_address, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeliveryAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.ViewIds.deliveryBtn;
      LinearLayout deliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryBtn == null) {
        break missingId;
      }

      id = R.ViewIds.placeholder;
      // The lookup is generic and unchecked, so a view of another type under this ID fails with
      // ClassCastException at this assignment. It does not produce the missing-view message.
      ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.ViewIds.shippingMethodName;
      MaterialTextView shippingMethodName = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodName == null) {
        break missingId;
      }

      return new ViewDeliveryAddressBinding((View) rootView, address, deliveryBtn, placeholder,
          shippingMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
