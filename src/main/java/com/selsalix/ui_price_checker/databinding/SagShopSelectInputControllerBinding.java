/*
 * Gives typed access to the ten child views of the sag_shop_select_input_controller layout.
 * inflate builds that layout and delegates to bind, which looks each child up by id under the root
 * and either returns a binding with all of them or throws NullPointerException naming the first
 * absent id. Callers then use getRoot to place the screen and the public fields to wire the back,
 * find and scan controls, the Epoxy list inside its SwipeRefreshLayout, and the loader and error
 * views.
 */
package com.selsalix.ui_price_checker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.selsalix.ui_price_checker.R;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;

/**
 * All fields are final and assigned once; a binding obtained from bind has every one of them
 * non-null, because construction only happens after all ten lookups succeed.
 */
public final class SagShopSelectInputControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView buttonFind;

  @NonNull
  public final TextView buttonScan;

  @NonNull
  public final EpoxyRecyclerView epoxyRecycler;

  @NonNull
  public final ErrorModernView errorView;

  @NonNull
  public final CardView findNearestBtn;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final CardView scanQrBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutProdBucket;

  @NonNull
  public final TextView title;

  /**
   * Copies the given references without validation; bind is the path that checks them first.
   */
  public SagShopSelectInputControllerBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backBtn, @NonNull TextView buttonFind, @NonNull TextView buttonScan,
      @NonNull EpoxyRecyclerView epoxyRecycler, @NonNull ErrorModernView errorView,
      @NonNull CardView findNearestBtn, @NonNull SpinKitView loader, @NonNull CardView scanQrBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutProdBucket, @NonNull TextView title) {
    this.root = root;
    this.backBtn = backBtn;
    this.buttonFind = buttonFind;
    this.buttonScan = buttonScan;
    this.epoxyRecycler = epoxyRecycler;
    this.errorView = errorView;
    this.findNearestBtn = findNearestBtn;
    this.loader = loader;
    this.scanQrBtn = scanQrBtn;
    this.swipeRefreshLayoutProdBucket = swipeRefreshLayoutProdBucket;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent the root receives no container layout params, and attaching it is left to the
   * caller.
   */
  @NonNull
  public static SagShopSelectInputControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SagShopSelectInputControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent. With attachToParent true the root is then added by hand, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.sag_shop_select_input_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SagShopSelectInputControllerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are tried in a fixed order, and id keeps the last one attempted. A break
    // therefore leaves id on the first missing view, and later views are not looked up.
    missingId: {
      id = R.ViewIds.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.ViewIds.button_find;
      TextView buttonFind = ViewBindings.findChildViewById(rootView, id);
      if (buttonFind == null) {
        break missingId;
      }

      id = R.ViewIds.button_scan;
      TextView buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.ViewIds.epoxy_recycler;
      EpoxyRecyclerView epoxyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.error_view;
      ErrorModernView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.find_nearest_btn;
      CardView findNearestBtn = ViewBindings.findChildViewById(rootView, id);
      if (findNearestBtn == null) {
        break missingId;
      }

      id = R.ViewIds.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.ViewIds.scan_qr_btn;
      CardView scanQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanQrBtn == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_refresh_layout_prod_bucket;
      SwipeRefreshLayout swipeRefreshLayoutProdBucket = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutProdBucket == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have already passed.
      return new SagShopSelectInputControllerBinding((ConstraintLayout) rootView, backBtn,
          buttonFind, buttonScan, epoxyRecycler, errorView, findNearestBtn, loader, scanQrBtn,
          swipeRefreshLayoutProdBucket, title);
    }
    // getResourceName turns the id into a readable name for the message; an id with no matching
    // resource would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
