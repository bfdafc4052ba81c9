/*
 * Binds the controller_kdpay_information layout, whose root is a CoordinatorLayout holding a
 * WalletMainErrorView, an EpoxyRecyclerView, a SpinKitView loader, a SwipeRefreshLayout and a
 * Toolbar. Both inflate overloads funnel into bind, which checks the five children in order and
 * either constructs the binding with all of them or throws NullPointerException carrying the
 * resource name of the first one absent.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.WalletMainErrorView;

public final class ControllerKdpayInformationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WalletMainErrorView errorView;

  @NonNull
  public final EpoxyRecyclerView informationList;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  public ControllerKdpayInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WalletMainErrorView errorView, @NonNull EpoxyRecyclerView informationList,
      @NonNull SpinKitView loader, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.informationList = informationList;
    this.loader = loader;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, so callers can use it without casting the ViewBinding result.
    return rootView;
  }

  @NonNull
  public static ControllerKdpayInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerKdpayInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately, so the view returned here
    // is the inflated layout rather than parent.
    View root = inflater.inflate(R.layout.controller_kdpay_information, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerKdpayInformationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // Lookups follow the order error_view, information_list, loader, swipe_refresh, toolbar; id is
    // set before each, so a break leaves it on the failed one, and a layout lacking both loader
    // and toolbar reports loader.
    missingId: {
      id = R.ViewId.error_view;
      WalletMainErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewId.information_list;
      EpoxyRecyclerView informationList = ViewBindings.findChildViewById(rootView, id);
      if (informationList == null) {
        break missingId;
      }

      id = R.ViewId.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.ViewId.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat class; a platform android.widget.Toolbar under this
      // id fails the assignment with ClassCastException.
      id = R.ViewId.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ControllerKdpayInformationBinding((CoordinatorLayout) rootView, errorView,
          informationList, loader, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
