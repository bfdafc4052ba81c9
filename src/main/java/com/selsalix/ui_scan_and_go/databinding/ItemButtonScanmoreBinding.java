/*
 * Binds the item_button_scanmore layout, a ConstraintLayout holding a barcode image, an inner scan
 * layout and a text view. inflate builds the tree, optionally attaches it, and passes the root to
 * bind. bind looks up three children by id, and exposes the root a second time as
 * scanBarcodeButton. A missing child ends in a NullPointerException that names its id.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

public final class ItemButtonScanmoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBarcode;

  @NonNull
  public final ConstraintLayout scanBarcodeButton;

  @NonNull
  public final ConstraintLayout scanLayout;

  @NonNull
  public final TextView scanMoreText;

  public ItemButtonScanmoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBarcode, @NonNull ConstraintLayout scanBarcodeButton,
      @NonNull ConstraintLayout scanLayout, @NonNull TextView scanMoreText) {
    this.rootView = rootView;
    this.imageBarcode = imageBarcode;
    this.scanBarcodeButton = scanBarcodeButton;
    this.scanLayout = scanLayout;
    this.scanMoreText = scanMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonScanmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonScanmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be created for it; addView below attaches the
    // root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_button_scanmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonScanmoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The lookups run image, scan layout, then text. The first null breaks out with id naming it,
    // which the code after the block reports.
    missingId: {
      id = R.id.image_barcode;
      ImageView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      // scanBarcodeButton is the root view itself, found by casting rather than by lookup. It
      // therefore cannot be null, and id keeps the previous value because nothing is searched
      // here.
      ConstraintLayout scanBarcodeButton = (ConstraintLayout) rootView;

      id = R.id.scan_layout;
      ConstraintLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.scan_more_text;
      TextView scanMoreText = ViewBindings.findChildViewById(rootView, id);
      if (scanMoreText == null) {
        break missingId;
      }

      // rootView is passed both as the root and as scanBarcodeButton, so getRoot() and
      // scanBarcodeButton return the same object.
      return new ItemButtonScanmoreBinding((ConstraintLayout) rootView, imageBarcode,
          scanBarcodeButton, scanLayout, scanMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
