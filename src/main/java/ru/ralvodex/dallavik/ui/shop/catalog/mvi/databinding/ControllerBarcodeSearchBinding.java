/*
 * Holds typed references to the views of the controller_barcode_search layout: a back image, a
 * barcode scanner, a hint text, a loading spinner and a viewfinder border image, under a
 * CoordinatorLayout root. inflate creates the layout and passes it to bind. bind looks up each
 * child by id and throws when any of them is absent, so a binding it returns has every field
 * non-null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ControllerBarcodeSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final MaterialTextView hint;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final AppCompatImageView viewfinderBorder;

  public ControllerBarcodeSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView back, @NonNull DecoratedBarcodeView barcodeScanner,
      @NonNull MaterialTextView hint, @NonNull SpinKitView loading,
      @NonNull AppCompatImageView viewfinderBorder) {
    this.rootView = rootView;
    this.back = back;
    this.barcodeScanner = barcodeScanner;
    this.hint = hint;
    this.loading = loading;
    this.viewfinderBorder = viewfinderBorder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the inflated root itself.
    // Attaching is then done by hand, which means attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.controller_barcode_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBarcodeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id still names the first view
    // that was not found; the checks run in field order.
    missingId: {
      id = R.ViewIds.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.barcodeScanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.ViewIds.hint;
      MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.ViewIds.loading;
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.ViewIds.viewfinderBorder;
      AppCompatImageView viewfinderBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderBorder == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ControllerBarcodeSearchBinding((CoordinatorLayout) rootView, back, barcodeScanner,
          hint, loading, viewfinderBorder);
    }
    // Turns the numeric id into its resource name for the message; the failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
