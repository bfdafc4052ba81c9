/*
 * Gives typed access to the controller_marketplace layout: a CoordinatorLayout root holding a
 * header text, a list, an error page view and a swipe-refresh container. The inflate overloads
 * build the layout and pass its root to bind. bind looks up the four children by id and returns an
 * immutable holder, or throws a NullPointerException that names the first id it could not find.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class ControllerMarketplaceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final ErrorPageView marketplaceError;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Copies the references as given; nothing here checks that they are non-null or come from one
   * layout.
   */
  public ControllerMarketplaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView header, @NonNull EpoxyRecyclerView list,
      @NonNull ErrorPageView marketplaceError, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
    this.marketplaceError = marketplaceError;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; the inflater only borrows it for layout params.
    View root = inflater.inflate(R.layout.controller_marketplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerMarketplaceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing child breaks out of the block with id naming that child; falling through to the
    // return means all four lookups succeeded.
    missingId: {
      id = R.ViewIds.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // These two ids are spelled marketplace_error and swipe_refresh in the layout, unlike the
      // camelCase field names, so a rename in the XML must be matched here.
      id = R.ViewIds.marketplace_error;
      ErrorPageView marketplaceError = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceError == null) {
        break missingId;
      }

      id = R.ViewIds.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout; any other root type fails here with
      // ClassCastException.
      return new ControllerMarketplaceBinding((CoordinatorLayout) rootView, header, list,
          marketplaceError, swipeRefresh);
    }
    // Reports the missing view by its resource name, which is easier to trace back to the layout
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
