/*
 * Binds the orders history layout to typed fields: an app bar, a toolbar, a content frame,
 * empty-state, error and progress views, the Epoxy list and a swipe-refresh container. Callers get
 * an instance from either inflate method or from bind on an existing view, and every route ends in
 * bind. bind looks up eight ids in a fixed order and stops at the first absent one, throwing with
 * its resource name. Otherwise it casts the root to CoordinatorLayout and builds the instance. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.views.EmptyListView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ControllerOrdersHistoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ordersHistoryControllerAppbar;

  @NonNull
  public final FrameLayout ordersHistoryControllerContent;

  /**
   * The empty, error and progress views each have their own required id, and bind fails if any of
   * them is absent from the layout.
   */
  @NonNull
  public final EmptyListView ordersHistoryControllerEmpty;

  @NonNull
  public final ErrorView ordersHistoryControllerError;

  @NonNull
  public final SpinKitView ordersHistoryControllerProgress;

  @NonNull
  public final EpoxyRecyclerView ordersHistoryControllerRecyclerView;

  @NonNull
  public final MaterialToolbar ordersHistoryControllerToolbar;

  /**
   * Unlike the other fields, this keeps the unprefixed id swipe_refresh, and it is the last id
   * bind looks up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public ControllerOrdersHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ordersHistoryControllerAppbar,
      @NonNull FrameLayout ordersHistoryControllerContent,
      @NonNull EmptyListView ordersHistoryControllerEmpty,
      @NonNull ErrorView ordersHistoryControllerError,
      @NonNull SpinKitView ordersHistoryControllerProgress,
      @NonNull EpoxyRecyclerView ordersHistoryControllerRecyclerView,
      @NonNull MaterialToolbar ordersHistoryControllerToolbar,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.ordersHistoryControllerAppbar = ordersHistoryControllerAppbar;
    this.ordersHistoryControllerContent = ordersHistoryControllerContent;
    this.ordersHistoryControllerEmpty = ordersHistoryControllerEmpty;
    this.ordersHistoryControllerError = ordersHistoryControllerError;
    this.ordersHistoryControllerProgress = ordersHistoryControllerProgress;
    this.ordersHistoryControllerRecyclerView = ordersHistoryControllerRecyclerView;
    this.ordersHistoryControllerToolbar = ordersHistoryControllerToolbar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object bind received, narrowed to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ControllerOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params are generated for it; attaching happens below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.controller_orders_history, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerOrdersHistoryBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup breaks out it identifies the missing view.
    int id;
    missingId: {
      // Example: if orders_history_controller_error is absent, the appbar, content and empty
      // lookups succeed, the fourth returns null, and the thrown message names
      // orders_history_controller_error.
      id = R.id.orders_history_controller_appbar;
      AppBarLayout ordersHistoryControllerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryControllerAppbar == null) {
        break missingId;
      }

      id = R.id.orders_history_controller_content;
      FrameLayout ordersHistoryControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryControllerContent == null) {
        break missingId;
      }

      id = R.id.orders_history_controller_empty;
      EmptyListView ordersHistoryControllerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryControllerEmpty == null) {
        break missingId;
      }

      id = R.id.orders_history_controller_error;
      ErrorView ordersHistoryControllerError = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryControllerError == null) {
        break missingId;
      }

      id = R.id.orders_history_controller_progress;
      SpinKitView ordersHistoryControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryControllerProgress == null) {
        break missingId;
      }

      id = R.id.orders_history_controller_recycler_view;
      EpoxyRecyclerView ordersHistoryControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryControllerRecyclerView == null) {
        break missingId;
      }

      id = R.id.orders_history_controller_toolbar;
      MaterialToolbar ordersHistoryControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ordersHistoryControllerToolbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The cast to CoordinatorLayout
      // happens only here, after all eight views were found.
      return new ControllerOrdersHistoryBinding((CoordinatorLayout) rootView,
          ordersHistoryControllerAppbar, ordersHistoryControllerContent,
          ordersHistoryControllerEmpty, ordersHistoryControllerError, ordersHistoryControllerProgress,
          ordersHistoryControllerRecyclerView, ordersHistoryControllerToolbar, swipeRefresh);
    }
    // The resource name comes back in package:type/entry form. The NullPointerException means no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
