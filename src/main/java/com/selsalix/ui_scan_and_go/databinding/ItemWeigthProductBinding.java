/*
 * Holds typed references to the views of the item_weigth_product layout, whose root is a
 * SwipeRevealLayout. Callers either inflate the layout through one of the inflate overloads, which
 * then call bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by ID in a fixed order and, once all are found, builds the holder through the constructor.
 * The first missing view stops the search and raises an exception naming that ID. The fields are
 * final, so a holder stays tied to the one view tree it was bound from.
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

public final class ItemWeigthProductBinding implements ViewBinding {
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final ConstraintLayout itemWeightProductBucketLayout;

  @NonNull
  public final SwipeRevealLayout productWeight;

  @NonNull
  public final TextView realWeight;

  @NonNull
  public final ImageView weightBackArrow;

  @NonNull
  public final CardView weightDiscountCard;

  @NonNull
  public final TextView weightDiscountPercent;

  @NonNull
  public final FrameLayout weightItemDeleteButton;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView weightOneThingPrice;

  @NonNull
  public final MaterialTextView weightPriceWithoutDiscont;

  @NonNull
  public final TextView weightProductName;

  @NonNull
  public final TextView weightProductNotAvailable;

  @NonNull
  public final MaterialTextView weightTotalProductPrice;

  /**
   * Only stores references and performs no lookups or checks. A caller that skips bind must supply
   * views from one tree itself.
   */
  public ItemWeigthProductBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ConstraintLayout itemWeightProductBucketLayout,
      @NonNull SwipeRevealLayout productWeight, @NonNull TextView realWeight,
      @NonNull ImageView weightBackArrow, @NonNull CardView weightDiscountCard,
      @NonNull TextView weightDiscountPercent, @NonNull FrameLayout weightItemDeleteButton,
      @NonNull TextView weightLabel, @NonNull TextView weightOneThingPrice,
      @NonNull MaterialTextView weightPriceWithoutDiscont, @NonNull TextView weightProductName,
      @NonNull TextView weightProductNotAvailable,
      @NonNull MaterialTextView weightTotalProductPrice) {
    this.rootView = rootView;
    this.itemWeightProductBucketLayout = itemWeightProductBucketLayout;
    this.productWeight = productWeight;
    this.realWeight = realWeight;
    this.weightBackArrow = weightBackArrow;
    this.weightDiscountCard = weightDiscountCard;
    this.weightDiscountPercent = weightDiscountPercent;
    this.weightItemDeleteButton = weightItemDeleteButton;
    this.weightLabel = weightLabel;
    this.weightOneThingPrice = weightOneThingPrice;
    this.weightPriceWithoutDiscont = weightPriceWithoutDiscont;
    this.weightProductName = weightProductName;
    this.weightProductNotAvailable = weightProductNotAvailable;
    this.weightTotalProductPrice = weightTotalProductPrice;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeigthProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeigthProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. The parent still
    // turns the XML attributes into layout params, and bind receives the new item root instead of
    // the parent, which LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.item_weigth_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeigthProductBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID being searched. The success path returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // id is assigned before every lookup so that a failure names this exact view. For example,
      // when only weight_label is absent, the exception carries that ID's resource name.
      id = R.id.item_weight_product_bucket_layout;
      ConstraintLayout itemWeightProductBucketLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightProductBucketLayout == null) {
        break missingId;
      }

      // This cast runs after the first lookup has succeeded. If the root is not a
      // SwipeRevealLayout, it throws ClassCastException rather than the missing-view exception.
      SwipeRevealLayout productWeight = (SwipeRevealLayout) rootView;

      id = R.id.real_weight;
      TextView realWeight = ViewBindings.findChildViewById(rootView, id);
      if (realWeight == null) {
        break missingId;
      }

      id = R.id.weight_back_arrow;
      ImageView weightBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (weightBackArrow == null) {
        break missingId;
      }

      id = R.id.weight_discount_card;
      CardView weightDiscountCard = ViewBindings.findChildViewById(rootView, id);
      if (weightDiscountCard == null) {
        break missingId;
      }

      id = R.id.weight_discount_percent;
      TextView weightDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (weightDiscountPercent == null) {
        break missingId;
      }

      id = R.id.weight_item_delete_button;
      FrameLayout weightItemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (weightItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weight_one_thing_price;
      TextView weightOneThingPrice = ViewBindings.findChildViewById(rootView, id);
      if (weightOneThingPrice == null) {
        break missingId;
      }

      id = R.id.weight_price_without_discont;
      MaterialTextView weightPriceWithoutDiscont = ViewBindings.findChildViewById(rootView, id);
      if (weightPriceWithoutDiscont == null) {
        break missingId;
      }

      id = R.id.weight_product_name;
      TextView weightProductName = ViewBindings.findChildViewById(rootView, id);
      if (weightProductName == null) {
        break missingId;
      }

      id = R.id.weight_product_not_available;
      TextView weightProductNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (weightProductNotAvailable == null) {
        break missingId;
      }

      id = R.id.weight_total_product_price;
      MaterialTextView weightTotalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (weightTotalProductPrice == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the returned holder keeps the same object in
      // rootView and productWeight.
      return new ItemWeigthProductBinding((SwipeRevealLayout) rootView,
          itemWeightProductBucketLayout, productWeight, realWeight, weightBackArrow,
          weightDiscountCard, weightDiscountPercent, weightItemDeleteButton, weightLabel,
          weightOneThingPrice, weightPriceWithoutDiscont, weightProductName,
          weightProductNotAvailable, weightTotalProductPrice);
    }
    // Converts the numeric ID into its full resource name for the message.
    // Resources.getResourceName throws its own exception if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
