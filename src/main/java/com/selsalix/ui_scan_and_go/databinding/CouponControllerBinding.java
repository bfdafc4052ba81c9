/*
 * Wraps the coupon_controller layout so callers can reach its list, toolbar, error text and
 * refresh layout through final fields instead of searching by id. inflate builds the view tree
 * from the layout resource and passes the root to bind. bind looks up the four required children,
 * then hands them and the root to the constructor. The fields are set once and never reassigned.
 * If the layout lacks any of the four ids, bind throws rather than return a partial binding.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selsalix.ui_scan_and_go.R;

public final class CouponControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView couponControllerRv;

  @NonNull
  public final Toolbar couponControllerToolbar;

  @NonNull
  public final TextView errorToast;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCouponController;

  public CouponControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView couponControllerRv, @NonNull Toolbar couponControllerToolbar,
      @NonNull TextView errorToast, @NonNull SwipeRefreshLayout swipeRefreshLayoutCouponController) {
    this.rootView = rootView;
    this.couponControllerRv = couponControllerRv;
    this.couponControllerToolbar = couponControllerToolbar;
    this.errorToast = errorToast;
    this.swipeRefreshLayoutCouponController = swipeRefreshLayoutCouponController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind obtained by casting, so the coupon_controller layout must have a
    // ConstraintLayout at its root.
    return rootView;
  }

  @NonNull
  public static CouponControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent, while
    // attaching is left to the next step. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.coupon_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still
    // holding the lookup that failed. Views are checked in the listed order, so if several are
    // missing, only the first is reported.
    missingId: {
      id = R.id.coupon_controller_rv;
      EpoxyRecyclerView couponControllerRv = ViewBindings.findChildViewById(rootView, id);
      if (couponControllerRv == null) {
        break missingId;
      }

      id = R.id.coupon_controller_toolbar;
      Toolbar couponControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (couponControllerToolbar == null) {
        break missingId;
      }

      id = R.id.error_toast;
      TextView errorToast = ViewBindings.findChildViewById(rootView, id);
      if (errorToast == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_coupon_controller;
      SwipeRefreshLayout swipeRefreshLayoutCouponController = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutCouponController == null) {
        break missingId;
      }

      return new CouponControllerBinding((ConstraintLayout) rootView, couponControllerRv,
          couponControllerToolbar, errorToast, swipeRefreshLayoutCouponController);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message names
    // the view as the layout file does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
