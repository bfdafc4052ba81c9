/*
 * Binds the screen_scaned_product_controller layout into one object of typed view references:
 * price, weight and barcode texts, discount cards, guidelines, an error text and a scan button.
 * inflate loads the layout and passes its root to bind. bind finds every required child by id and
 * turns the two included sub-layouts into ViewProductButtonsBinding and
 * ViewScannedProductToolbarBinding. It then hands everything to the constructor. All fields are
 * final, so a caller that needs views from a new layout instance must inflate or bind again rather
 * than reuse this object.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

/**
 * No instance comes out of bind unless each of its 28 child lookups succeeded, so callers can read
 * any field without a null check.
 */
public final class ScreenScanedProductControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final TextView actualPriceLabel;

  @NonNull
  public final TextView actualWeight;

  @NonNull
  public final ConstraintLayout additionalInformation;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView barcodeLabel;

  /**
   * Holds the binding of the included buttons sub-layout rather than the raw view found under the
   * buttons id; the inner views are reached through that binding's own fields.
   */
  @NonNull
  public final ViewProductButtonsBinding buttons;

  @NonNull
  public final TextView discontPriceWithoutWeight;

  @NonNull
  public final CardView discountContainer;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView discountPercent;

  @NonNull
  public final CardView discountPercentContainer;

  @NonNull
  public final TextView error;

  /**
   * The guidelines only position other views, yet bind still requires them, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageBarcode;

  /**
   * Binding of the included toolbar sub-layout, found under the id that is itself named include.
   */
  @NonNull
  public final ViewScannedProductToolbarBinding include;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView oneCount;

  @NonNull
  public final TextView oneKgPriceWithDiscount;

  @NonNull
  public final TextView oneKgPriceWithoutDiscount;

  @NonNull
  public final TextView oneKgWeight;

  @NonNull
  public final TextView productLabel;

  @NonNull
  public final CardView scanBarcodeButton;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final TextView scanMoreText;

  @NonNull
  public final TextView weightLabel;

  /**
   * Stores the references exactly as given, with no checks. bind is what ensures they are non-null
   * and come from this layout, so code calling the constructor directly must uphold that itself.
   */
  public ScreenScanedProductControllerBinding(@NonNull ConstraintLayout root,
      @NonNull TextView actualPrice, @NonNull TextView actualPriceLabel,
      @NonNull TextView actualWeight, @NonNull ConstraintLayout additionalInformation,
      @NonNull TextView barcode, @NonNull TextView barcodeLabel,
      @NonNull ViewProductButtonsBinding buttons, @NonNull TextView discontPriceWithoutWeight,
      @NonNull CardView discountContainer, @NonNull TextView discountLabel,
      @NonNull TextView discountPercent, @NonNull CardView discountPercentContainer,
      @NonNull TextView error, @NonNull Guideline guideline2, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView imageBarcode,
      @NonNull ViewScannedProductToolbarBinding include,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView oneCount,
      @NonNull TextView oneKgPriceWithDiscount, @NonNull TextView oneKgPriceWithoutDiscount,
      @NonNull TextView oneKgWeight, @NonNull TextView productLabel,
      @NonNull CardView scanBarcodeButton, @NonNull ConstraintLayout scanLayout,
      @NonNull TextView scanMoreText, @NonNull TextView weightLabel) {
    this.root = root;
    this.actualPrice = actualPrice;
    this.actualPriceLabel = actualPriceLabel;
    this.actualWeight = actualWeight;
    this.additionalInformation = additionalInformation;
    this.barcode = barcode;
    this.barcodeLabel = barcodeLabel;
    this.buttons = buttons;
    this.discontPriceWithoutWeight = discontPriceWithoutWeight;
    this.discountContainer = discountContainer;
    this.discountLabel = discountLabel;
    this.discountPercent = discountPercent;
    this.discountPercentContainer = discountPercentContainer;
    this.error = error;
    this.guideline2 = guideline2;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageBarcode = imageBarcode;
    this.include = include;
    this.linearLayoutCompat = linearLayoutCompat;
    this.oneCount = oneCount;
    this.oneKgPriceWithDiscount = oneKgPriceWithDiscount;
    this.oneKgPriceWithoutDiscount = oneKgPriceWithoutDiscount;
    this.oneKgWeight = oneKgWeight;
    this.productLabel = productLabel;
    this.scanBarcodeButton = scanBarcodeButton;
    this.scanLayout = scanLayout;
    this.scanMoreText = scanMoreText;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScreenScanedProductControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenScanedProductControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so that LayoutInflater returns the layout's
    // own root and not the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.screen_scaned_product_controller, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenScanedProductControllerBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id into id before the search, so breaking out of this block leaves id
    // holding the first view that was not found; the lookups after it are skipped.
    missingId: {
      id = R.ViewIds.actual_price;
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = R.ViewIds.actual_price_label;
      TextView actualPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceLabel == null) {
        break missingId;
      }

      id = R.ViewIds.actual_weight;
      TextView actualWeight = ViewBindings.findChildViewById(rootView, id);
      if (actualWeight == null) {
        break missingId;
      }

      id = R.ViewIds.additional_information;
      ConstraintLayout additionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformation == null) {
        break missingId;
      }

      id = R.ViewIds.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.ViewIds.barcode_label;
      TextView barcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLabel == null) {
        break missingId;
      }

      id = R.ViewIds.buttons;
      // The include is first fetched as a plain View and only then bound. A missing include is
      // therefore reported here under the buttons id, while views missing inside it are left to
      // ViewProductButtonsBinding.bind.
      View buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it has already run even if a later
      // lookup in this block fails.
      ViewProductButtonsBinding binding_buttons = ViewProductButtonsBinding.bind(buttons);

      id = R.ViewIds.discont_price_without_weight;
      TextView discontPriceWithoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (discontPriceWithoutWeight == null) {
        break missingId;
      }

      id = R.ViewIds.discount_container;
      CardView discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.ViewIds.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.ViewIds.discount_percent;
      TextView discountPercent = ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      id = R.ViewIds.discount_percent_container;
      CardView discountPercentContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.ViewIds.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.ViewIds.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.ViewIds.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // As with buttons, the toolbar include is bound in place, and only the resulting binding is
      // kept for the include field.
      ViewScannedProductToolbarBinding binding_include = ViewScannedProductToolbarBinding.bind(include);

      id = R.ViewIds.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.ViewIds.one_count;
      TextView oneCount = ViewBindings.findChildViewById(rootView, id);
      if (oneCount == null) {
        break missingId;
      }

      id = R.ViewIds.one_kg_price_with_discount;
      TextView oneKgPriceWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (oneKgPriceWithDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.one_kg_price_without_discount;
      TextView oneKgPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (oneKgPriceWithoutDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.one_kg_weight;
      TextView oneKgWeight = ViewBindings.findChildViewById(rootView, id);
      if (oneKgWeight == null) {
        break missingId;
      }

      id = R.ViewIds.product_label;
      TextView productLabel = ViewBindings.findChildViewById(rootView, id);
      if (productLabel == null) {
        break missingId;
      }

      id = R.ViewIds.scan_barcode_button;
      CardView scanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcodeButton == null) {
        break missingId;
      }

      id = R.ViewIds.scan_layout;
      ConstraintLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.ViewIds.scan_more_text;
      TextView scanMoreText = ViewBindings.findChildViewById(rootView, id);
      if (scanMoreText == null) {
        break missingId;
      }

      id = R.ViewIds.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // here with ClassCastException after every child was found.
      return new ScreenScanedProductControllerBinding((ConstraintLayout) rootView, actualPrice,
          actualPriceLabel, actualWeight, additionalInformation, barcode, barcodeLabel,
          binding_buttons, discontPriceWithoutWeight, discountContainer, discountLabel,
          discountPercent, discountPercentContainer, error, guideline2, guidelineLeft,
          guidelineRight, imageBarcode, binding_include, linearLayoutCompat, oneCount,
          oneKgPriceWithDiscount, oneKgPriceWithoutDiscount, oneKgWeight, productLabel,
          scanBarcodeButton, scanLayout, scanMoreText, weightLabel);
    }
    // For example, if every view up to discount_label is present but discount_percent is missing,
    // id still holds R.ViewIds.discount_percent. The message then ends with discount_percent, and
    // the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
