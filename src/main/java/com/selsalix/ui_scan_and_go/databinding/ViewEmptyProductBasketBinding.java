/*
 * Binds the view_empty_product_basket layout into typed fields: an empty-basket icon, a title and
 * a description, plus a barcode scan button area. inflate loads the layout and hands its root to
 * bind. bind looks up nine children by id in a fixed order and builds the binding only when all of
 * them are present.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

/**
 * imageBarcode, scanBarcodeButton, scanLayout and scanMoreText use the same R.ViewIds constants as
 * the fields of the same name in ScreenScanedProductControllerBinding, so both bindings expect
 * those ids in their layouts.
 */
public final class ViewEmptyProductBasketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final CardView scanBarcodeButton;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final TextView scanMoreText;

  @NonNull
  public final AppCompatImageView viewEmptyListIcon;

  @NonNull
  public final TextView viewEmptyListText;

  @NonNull
  public final TextView viewEmptyListTextDescription;

  /**
   * Keeps the given references unchecked. bind is the path that guarantees each one is non-null,
   * so direct callers must pass matching views themselves.
   */
  public ViewEmptyProductBasketBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageBarcode, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull CardView scanBarcodeButton,
      @NonNull ConstraintLayout scanLayout, @NonNull TextView scanMoreText,
      @NonNull AppCompatImageView viewEmptyListIcon, @NonNull TextView viewEmptyListText,
      @NonNull TextView viewEmptyListTextDescription) {
    this.root = root;
    this.imageBarcode = imageBarcode;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.scanBarcodeButton = scanBarcodeButton;
    this.scanLayout = scanLayout;
    this.scanMoreText = scanMoreText;
    this.viewEmptyListIcon = viewEmptyListIcon;
    this.viewEmptyListText = viewEmptyListText;
    this.viewEmptyListTextDescription = viewEmptyListTextDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEmptyProductBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyProductBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that LayoutInflater returns the layout's own root, which bind
    // needs, instead of the parent. The parent still provides layout params.
    View root = inflater.inflate(R.layout.view_empty_product_basket, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyProductBasketBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first failed lookup breaks out with id naming that
    // view, and the remaining lookups are not attempted.
    missingId: {
      id = R.ViewIds.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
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

      id = R.ViewIds.view_empty_list_icon;
      AppCompatImageView viewEmptyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyListIcon == null) {
        break missingId;
      }

      id = R.ViewIds.view_empty_list_text;
      TextView viewEmptyListText = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyListText == null) {
        break missingId;
      }

      id = R.ViewIds.view_empty_list_text_description;
      TextView viewEmptyListTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyListTextDescription == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with any other root type throws
      // ClassCastException here, even with all nine children present.
      return new ViewEmptyProductBasketBinding((ConstraintLayout) rootView, imageBarcode,
          leftGuideline, rightGuideline, scanBarcodeButton, scanLayout, scanMoreText,
          viewEmptyListIcon, viewEmptyListText, viewEmptyListTextDescription);
    }
    // For example, if the icon is missing, id holds R.ViewIds.view_empty_list_icon and the message
    // ends with view_empty_list_icon. The two text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
