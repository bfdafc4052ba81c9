/*
 * Wraps the CardView inflated from R.layout.item_product_bucket_coupon and six of its descendant
 * views: a nested card, a container, an image and three text views. inflate builds the tree and
 * hands it to bind. bind looks up each id in a fixed order and returns a binding only once all six
 * are found. The first miss throws a NullPointerException naming that id.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

public final class ItemProductBucketCouponBinding implements ViewBinding {
  /**
   * The layout root itself; cardView2 is a separate field that bind fills by an id lookup.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView couponItemButton;

  @NonNull
  public final ConstraintLayout couponItemContainer;

  @NonNull
  public final TextView couponItemDate;

  @NonNull
  public final ImageView couponItemDiscountBackground;

  @NonNull
  public final TextView couponItemName;

  /**
   * Stores the references unchanged and validates none of them; bind performs the lookups that
   * make them non-null.
   */
  public ItemProductBucketCouponBinding(@NonNull CardView rootView, @NonNull CardView cardView2,
      @NonNull TextView couponItemButton, @NonNull ConstraintLayout couponItemContainer,
      @NonNull TextView couponItemDate, @NonNull ImageView couponItemDiscountBackground,
      @NonNull TextView couponItemName) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.couponItemButton = couponItemButton;
    this.couponItemContainer = couponItemContainer;
    this.couponItemDate = couponItemDate;
    this.couponItemDiscountBackground = couponItemDiscountBackground;
    this.couponItemName = couponItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBucketCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the card gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBucketCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card itself, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_product_bucket_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBucketCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the view that is missing.
    int id;
    // The first lookup that returns null breaks out with id still naming it; for example, an
    // absent coupon_item_date leaves id at R.ViewIds.coupon_item_date, and coupon_item_name is
    // never checked.
    missingId: {
      id = R.ViewIds.card_view_2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_item_button;
      TextView couponItemButton = ViewBindings.findChildViewById(rootView, id);
      if (couponItemButton == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_item_container;
      ConstraintLayout couponItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponItemContainer == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_item_date;
      TextView couponItemDate = ViewBindings.findChildViewById(rootView, id);
      if (couponItemDate == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_item_discount_background;
      ImageView couponItemDiscountBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponItemDiscountBackground == null) {
        break missingId;
      }

      id = R.ViewIds.coupon_item_name;
      TextView couponItemName = ViewBindings.findChildViewById(rootView, id);
      if (couponItemName == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is another type,
      // after all six lookups have passed.
      return new ItemProductBucketCouponBinding((CardView) rootView, cardView2, couponItemButton,
          couponItemContainer, couponItemDate, couponItemDiscountBackground, couponItemName);
    }
    // getResourceName turns the numeric id into its full resource name for the message; Java
    // accepts id as assigned here because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
