/*
 * Wraps the calsalio_web_pay_controller layout in a ScanGoWebPayControllerBinding. inflate loads
 * the layout and hands its root to bind. bind looks up the error view, progress bar, toolbar and
 * web view by id, then passes them with the root to the constructor. After that, callers reach the
 * views through the public final fields, and getRoot gives the root to attach or set as content.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;

/**
 * Holds typed references to every view in the calsalio_web_pay_controller layout. All four child
 * views are required, so an instance exists only when each one was found.
 */
public final class ScanGoWebPayControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ErrorView controllerScanGoWebPayError;

  @NonNull
  public final ProgressBar controllerScanGoWebPayProgress;

  @NonNull
  public final Toolbar controllerScanGoWebPayToolbar;

  @NonNull
  public final WebView controllerScanGoWebPayWebView;

  public ScanGoWebPayControllerBinding(@NonNull ConstraintLayout root,
      @NonNull ErrorView controllerScanGoWebPayError,
      @NonNull ProgressBar controllerScanGoWebPayProgress,
      @NonNull Toolbar controllerScanGoWebPayToolbar, @NonNull WebView controllerScanGoWebPayWebView) {
    this.root = root;
    this.controllerScanGoWebPayError = controllerScanGoWebPayError;
    this.controllerScanGoWebPayProgress = controllerScanGoWebPayProgress;
    this.controllerScanGoWebPayToolbar = controllerScanGoWebPayToolbar;
    this.controllerScanGoWebPayWebView = controllerScanGoWebPayWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScanGoWebPayControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanGoWebPayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root. The parent still supplies the layout
    // params for that root.
    View root = inflater.inflate(R.layout.calsalio_web_pay_controller, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanGoWebPayControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. The lookups run in field order, and none after the first absence is tried.
    missingId: {
      id = R.ViewIds.controller_calsalio_web_pay_error;
      ErrorView controllerScanGoWebPayError = ViewBindings.findChildViewById(rootView, id);
      if (controllerScanGoWebPayError == null) {
        break missingId;
      }

      id = R.ViewIds.controller_calsalio_web_pay_progress;
      ProgressBar controllerScanGoWebPayProgress = ViewBindings.findChildViewById(rootView, id);
      if (controllerScanGoWebPayProgress == null) {
        break missingId;
      }

      id = R.ViewIds.controller_calsalio_web_pay_toolbar;
      Toolbar controllerScanGoWebPayToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerScanGoWebPayToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.controller_calsalio_web_pay_web_view;
      WebView controllerScanGoWebPayWebView = ViewBindings.findChildViewById(rootView, id);
      if (controllerScanGoWebPayWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException even when all four children were found.
      return new ScanGoWebPayControllerBinding((ConstraintLayout) rootView,
          controllerScanGoWebPayError, controllerScanGoWebPayProgress, controllerScanGoWebPayToolbar,
          controllerScanGoWebPayWebView);
    }
    // getResourceName turns the numeric id back into its resource name. For example, if the
    // toolbar is absent, the message ends with controller_calsalio_web_pay_toolbar rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
