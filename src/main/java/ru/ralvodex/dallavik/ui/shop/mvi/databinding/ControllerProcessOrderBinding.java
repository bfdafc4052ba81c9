/*
 * Binds the process-order screen's layout to typed, final references for its app bar, toolbar,
 * list, pay and cancel buttons, error view, spinner, barrier and spacer. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by ID in a fixed
 * order and fails with the first ID it cannot find. A caller that already has an inflated tree can
 * call bind directly. Once built, the binding holds those views and keeps no other state.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ControllerProcessOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind fills it by casting the view it was
   * given, so that view must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout controllerProcessOrderAppbar;

  @NonNull
  public final Barrier controllerProcessOrderBarrier;

  @NonNull
  public final ProgressButton controllerProcessOrderCancelBtn;

  @NonNull
  public final ErrorView controllerProcessOrderError;

  @NonNull
  public final EpoxyRecyclerView controllerProcessOrderList;

  @NonNull
  public final ProgressButton controllerProcessOrderPayBtn;

  @NonNull
  public final SpinKitView controllerProcessOrderProgressBar;

  @NonNull
  public final Space controllerProcessOrderSpace;

  @NonNull
  public final MaterialToolbar controllerProcessOrderToolbar;

  /**
   * Stores the views as given, without checking them. bind is the path that ensures each one was
   * found, so code calling this directly must supply non-null views itself.
   */
  public ControllerProcessOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout controllerProcessOrderAppbar,
      @NonNull Barrier controllerProcessOrderBarrier,
      @NonNull ProgressButton controllerProcessOrderCancelBtn,
      @NonNull ErrorView controllerProcessOrderError,
      @NonNull EpoxyRecyclerView controllerProcessOrderList,
      @NonNull ProgressButton controllerProcessOrderPayBtn,
      @NonNull SpinKitView controllerProcessOrderProgressBar,
      @NonNull Space controllerProcessOrderSpace,
      @NonNull MaterialToolbar controllerProcessOrderToolbar) {
    this.root = rootView;
    this.controllerProcessOrderAppbar = controllerProcessOrderAppbar;
    this.controllerProcessOrderBarrier = controllerProcessOrderBarrier;
    this.controllerProcessOrderCancelBtn = controllerProcessOrderCancelBtn;
    this.controllerProcessOrderError = controllerProcessOrderError;
    this.controllerProcessOrderList = controllerProcessOrderList;
    this.controllerProcessOrderPayBtn = controllerProcessOrderPayBtn;
    this.controllerProcessOrderProgressBar = controllerProcessOrderProgressBar;
    this.controllerProcessOrderSpace = controllerProcessOrderSpace;
    this.controllerProcessOrderToolbar = controllerProcessOrderToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerProcessOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerProcessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when a parent is given. The parent is still used to build the
    // root's layout params, and attaching is done separately below, so inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.controller_process_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookup a direct caller of bind would, so a layout missing any required child
    // throws here even if the root was already attached.
    return bind(root);
  }

  @NonNull
  public static ControllerProcessOrderBinding bind(@NonNull View rootView) {
    // Every step assigns id before its lookup, so when the block is left early, id names the view
    // that was not found. If two views are missing, the first one in this order is reported; for
    // example, a missing appbar hides a missing toolbar.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Only a run where
    // all nine children are found reaches the return.
    missingId: {
      id = R.Id.controller_process_order_appbar;
      AppBarLayout controllerProcessOrderAppbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderAppbar == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_barrier;
      Barrier controllerProcessOrderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderBarrier == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_cancel_btn;
      ProgressButton controllerProcessOrderCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderCancelBtn == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_error;
      ErrorView controllerProcessOrderError = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderError == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_list;
      EpoxyRecyclerView controllerProcessOrderList = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderList == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_pay_btn;
      ProgressButton controllerProcessOrderPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderPayBtn == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_progress_bar;
      SpinKitView controllerProcessOrderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderProgressBar == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_space;
      Space controllerProcessOrderSpace = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderSpace == null) {
        break missingId;
      }

      id = R.Id.controller_process_order_toolbar;
      MaterialToolbar controllerProcessOrderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (controllerProcessOrderToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. A different root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new ControllerProcessOrderBinding((CoordinatorLayout) rootView,
          controllerProcessOrderAppbar, controllerProcessOrderBarrier,
          controllerProcessOrderCancelBtn, controllerProcessOrderError,
          controllerProcessOrderList, controllerProcessOrderPayBtn,
          controllerProcessOrderProgressBar, controllerProcessOrderSpace,
          controllerProcessOrderToolbar);
    }
    // Turns the numeric ID into its resource name for a readable message. The failure is reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
