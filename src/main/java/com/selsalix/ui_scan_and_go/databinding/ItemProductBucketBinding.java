/*
 * Wraps the SwipeRevealLayout inflated from R.layout.item_product_bucket and exposes fourteen
 * views: thirteen found by id, plus the root itself under a second name. The inflate methods
 * create the tree and pass it to bind. bind looks up each id in order, casts the root directly for
 * itemProductBucket, and builds the binding only when every lookup succeeds. A failed lookup ends
 * in a NullPointerException that names the absent id. One of the looked-up views is the project's
 * own ItemViewCountSquareButtons, so the layout has to declare that id with that class.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textview.MaterialTextView;
import com.selsalix.ui_scan_and_go.R;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view.ItemViewCountSquareButtons;

public final class ItemProductBucketBinding implements ViewBinding {
  /**
   * The same object as itemProductBucket, since bind fills both fields from the one root view.
   */
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CardView discountCard;

  @NonNull
  public final TextView discountPercent;

  /**
   * Not looked up by id: bind fills it with the root cast to SwipeRevealLayout, so it and rootView
   * are identical references.
   */
  @NonNull
  public final SwipeRevealLayout itemProductBucket;

  @NonNull
  public final FrameLayout itemProductBucketDelete;

  @NonNull
  public final ConstraintLayout itemProductBucketLayout;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final TextView itemWeightLabel;

  @NonNull
  public final TextView oneThingPrice;

  @NonNull
  public final MaterialTextView priceWithoutDiscont;

  @NonNull
  public final ItemViewCountSquareButtons productCounter;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNotAvailable;

  @NonNull
  public final MaterialTextView totalProductPrice;

  /**
   * Takes every view as given without checks; rootView and itemProductBucket are expected to be
   * the same root when called from bind.
   */
  public ItemProductBucketBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ImageView backArrow, @NonNull CardView discountCard,
      @NonNull TextView discountPercent, @NonNull SwipeRevealLayout itemProductBucket,
      @NonNull FrameLayout itemProductBucketDelete,
      @NonNull ConstraintLayout itemProductBucketLayout, @NonNull TextView itemWeight,
      @NonNull TextView itemWeightLabel, @NonNull TextView oneThingPrice,
      @NonNull MaterialTextView priceWithoutDiscont, @NonNull ItemViewCountSquareButtons productCounter,
      @NonNull TextView productName, @NonNull TextView productNotAvailable,
      @NonNull MaterialTextView totalProductPrice) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.discountCard = discountCard;
    this.discountPercent = discountPercent;
    this.itemProductBucket = itemProductBucket;
    this.itemProductBucketDelete = itemProductBucketDelete;
    this.itemProductBucketLayout = itemProductBucketLayout;
    this.itemWeight = itemWeight;
    this.itemWeightLabel = itemWeightLabel;
    this.oneThingPrice = oneThingPrice;
    this.priceWithoutDiscont = priceWithoutDiscont;
    this.productCounter = productCounter;
    this.productName = productName;
    this.productNotAvailable = productNotAvailable;
    this.totalProductPrice = totalProductPrice;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBucketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the swipe layout itself as the return value, which bind must receive;
    // attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_product_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBucketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the view that is missing.
    int id;
    // Each lookup writes its id before searching, and any break leaves this block at once, so the
    // throw below always reports the lookup that came back null.
    missingId: {
      // The order of lookups decides which id is named when several are absent; back_arrow is
      // checked first, and total_product_price is checked last.
      id = R.ViewIds.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.ViewIds.discount_card;
      CardView discountCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCard == null) {
        break missingId;
      }

      id = R.ViewIds.discount_percent;
      TextView discountPercent = ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, so id is not updated here; a root of
      // another type fails this cast with ClassCastException before the later lookups run, and no
      // missing-view message is produced.
      SwipeRevealLayout itemProductBucket = (SwipeRevealLayout) rootView;

      id = R.ViewIds.item_product_bucket_delete;
      FrameLayout itemProductBucketDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemProductBucketDelete == null) {
        break missingId;
      }

      id = R.ViewIds.item_product_bucket_layout;
      ConstraintLayout itemProductBucketLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductBucketLayout == null) {
        break missingId;
      }

      id = R.ViewIds.item_weight;
      TextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.ViewIds.item_weight_label;
      TextView itemWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightLabel == null) {
        break missingId;
      }

      id = R.ViewIds.one_thing_price;
      TextView oneThingPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneThingPrice == null) {
        break missingId;
      }

      id = R.ViewIds.price_without_discont;
      MaterialTextView priceWithoutDiscont = ViewBindings.findChildViewById(rootView, id);
      if (priceWithoutDiscont == null) {
        break missingId;
      }

      id = R.ViewIds.product_counter;
      // The generic lookup is assigned to the custom counter class, so a view with this id but of
      // another class throws ClassCastException here instead of the missing-view error.
      ItemViewCountSquareButtons productCounter = ViewBindings.findChildViewById(rootView, id);
      if (productCounter == null) {
        break missingId;
      }

      id = R.ViewIds.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.ViewIds.product_not_available;
      TextView productNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (productNotAvailable == null) {
        break missingId;
      }

      id = R.ViewIds.total_product_price;
      MaterialTextView totalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalProductPrice == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so the first and fifth constructor
      // arguments both refer to the root.
      return new ItemProductBucketBinding((SwipeRevealLayout) rootView, backArrow, discountCard,
          discountPercent, itemProductBucket, itemProductBucketDelete, itemProductBucketLayout,
          itemWeight, itemWeightLabel, oneThingPrice, priceWithoutDiscont, productCounter,
          productName, productNotAvailable, totalProductPrice);
    }
    // Example: if product_counter is absent, the break happens with id equal to
    // R.ViewIds.product_counter, and its resource name is appended below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
