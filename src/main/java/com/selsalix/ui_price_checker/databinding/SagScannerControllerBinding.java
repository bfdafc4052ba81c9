/*
 * Holds direct references to the views of the sag_scanner_controller layout, so callers reach them
 * without repeated lookups. Both inflate overloads build R.layout.sag_scanner_controller and pass
 * its root to bind. bind resolves twelve child views by id and either returns a binding holding
 * all of them or throws, naming the first id it could not find. getRoot exposes the
 * ConstraintLayout that contains everything else, which is the view a caller attaches to a
 * container or shows on screen.
 */
package com.selsalix.ui_price_checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.selsalix.ui_price_checker.R;
import com.selsalix.ui_price_checker.shop_scan.CameraMaskedOverlayView;

/**
 * Every field is final and set once in the constructor. Because bind only constructs a binding
 * after all twelve children were found, no field of a binding returned by bind is null.
 */
public final class SagScannerControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView agreeWithPurchase;

  @NonNull
  public final BarcodeView barcodeScannerView;

  @NonNull
  public final CameraMaskedOverlayView cameraMaskOverlay;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView errorToast;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final TextView manualEnterBtn;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Stores the references exactly as given, with no checks of its own; bind is what makes sure
   * each one is non-null before calling this.
   */
  public SagScannerControllerBinding(@NonNull ConstraintLayout root,
      @NonNull TextView agreeWithPurchase, @NonNull BarcodeView barcodeScannerView,
      @NonNull CameraMaskedOverlayView cameraMaskOverlay, @NonNull ImageView closeBtn,
      @NonNull TextView errorToast, @NonNull ImageView frame, @NonNull TextView hintText,
      @NonNull Guideline leftGuideline, @NonNull SpinKitView loader,
      @NonNull TextView manualEnterBtn, @NonNull Guideline rightGuideline,
      @NonNull Guideline verticalGuideline) {
    this.root = root;
    this.agreeWithPurchase = agreeWithPurchase;
    this.barcodeScannerView = barcodeScannerView;
    this.cameraMaskOverlay = cameraMaskOverlay;
    this.closeBtn = closeBtn;
    this.errorToast = errorToast;
    this.frame = frame;
    this.hintText = hintText;
    this.leftGuideline = leftGuideline;
    this.loader = loader;
    this.manualEnterBtn = manualEnterBtn;
    this.rightGuideline = rightGuideline;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static SagScannerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SagScannerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the inflated root, not the parent, comes back; the
    // parent only supplies layout params. When attachToParent is true the view is added here
    // instead, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sag_scanner_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SagScannerControllerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id tried last, so leaving the labelled block early leaves it pointing at
    // the first missing view. The fixed lookup order decides which id the message reports when
    // several are absent.
    missingId: {
      id = R.ViewIds.agree_with_purchase;
      TextView agreeWithPurchase = ViewBindings.findChildViewById(rootView, id);
      if (agreeWithPurchase == null) {
        break missingId;
      }

      id = R.ViewIds.barcode_scanner_view;
      BarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.ViewIds.camera_mask_overlay;
      CameraMaskedOverlayView cameraMaskOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraMaskOverlay == null) {
        break missingId;
      }

      id = R.ViewIds.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.ViewIds.error_toast;
      TextView errorToast = ViewBindings.findChildViewById(rootView, id);
      if (errorToast == null) {
        break missingId;
      }

      id = R.ViewIds.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.ViewIds.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.ViewIds.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.ViewIds.manual_enter_btn;
      TextView manualEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualEnterBtn == null) {
        break missingId;
      }

      id = R.ViewIds.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new SagScannerControllerBinding((ConstraintLayout) rootView, agreeWithPurchase,
          barcodeScannerView, cameraMaskOverlay, closeBtn, errorToast, frame, hintText,
          leftGuideline, loader, manualEnterBtn, rightGuideline, verticalGuideline);
    }
    // Turns the numeric id into its resource name, for example one ending in id/close_btn if
    // closeBtn was the first lookup to fail, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
