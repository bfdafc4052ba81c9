/*
 * Binds the loyalty barcode scanner layout: a BarcodeView scanner, a CameraMaskedOverlayView, a
 * frame image, hint text, a SpinKitView loader, close, barcode and manual-entry buttons, and two
 * guidelines. The inflate overloads create the layout and pass its root to bind. bind resolves all
 * ten child ids in a fixed order and either returns the holder or throws, naming the first missing
 * id. No view is configured here; callers drive the scanner, loader and buttons through the public
 * fields.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.journeyapps.barcodescanner.BarcodeView;

import ru.ralvodex.dallavik.ui.profile.mvi.R;
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.CameraMaskedOverlayView;

public final class LoyaltyScannerControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barcodeBtn;

  @NonNull
  public final BarcodeView barcodeScannerView;

  @NonNull
  public final CameraMaskedOverlayView cameraMaskOverlay;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView hintText;

  /**
   * Guidelines are not drawn; they act as ConstraintLayout anchors for positioning other children,
   * and leftGuideline and rightGuideline expose those anchors to callers.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final TextView manualEnterBtn;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Stores all eleven references as given; the constructor performs no lookups or null checks of
   * its own.
   */
  public LoyaltyScannerControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barcodeBtn, @NonNull BarcodeView barcodeScannerView,
      @NonNull CameraMaskedOverlayView cameraMaskOverlay, @NonNull ImageView closeBtn,
      @NonNull ImageView frame, @NonNull TextView hintText, @NonNull Guideline leftGuideline,
      @NonNull SpinKitView loader, @NonNull TextView manualEnterBtn,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.barcodeBtn = barcodeBtn;
    this.barcodeScannerView = barcodeScannerView;
    this.cameraMaskOverlay = cameraMaskOverlay;
    this.closeBtn = closeBtn;
    this.frame = frame;
    this.hintText = hintText;
    this.leftGuideline = leftGuideline;
    this.loader = loader;
    this.manualEnterBtn = manualEnterBtn;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyScannerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, giving a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyScannerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the returned view is the layout root, which bind
    // needs; any attaching is done by the next step.
    View root = inflater.inflate(R.layout.loyalty_scanner_controller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyScannerControllerBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.barcodeBtn;
      // Lookups run in this order, so when several views are missing only the first one reached,
      // starting with barcodeBtn, is reported.
      AppCompatImageView barcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_view;
      BarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.camera_mask_overlay;
      CameraMaskedOverlayView cameraMaskOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraMaskOverlay == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.manual_enter_btn;
      TextView manualEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterBtn == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws a
      // ClassCastException rather than the missing-id error.
      return new LoyaltyScannerControllerBinding((ConstraintLayout) rootView, barcodeBtn,
          barcodeScannerView, cameraMaskOverlay, closeBtn, frame, hintText, leftGuideline, loader,
          manualEnterBtn, rightGuideline);
    }
    // id holds the last attempted lookup, so if only right_guideline is missing, the message ends
    // in id/right_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
