/*
 * Gives typed access to the go_controller_order_history layout. Its ConstraintLayout root holds an
 * empty-state view, an error page, an EpoxyRecyclerView list, a SelectableTab, a
 * SwipeRefreshLayout and an appcompat Toolbar. bind checks all six children in field order before
 * building the binding, so it either returns one with every final field set or throws naming the
 * first id not found.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import go.order.list.model.SelectableTab;
import go.shoppingcart.list.itemview.GoEmptyCartView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class GoControllerOrderHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoEmptyCartView empty;

  @NonNull
  public final ErrorPageView error;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final SelectableTab selectableTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Here toolbar is an appcompat Toolbar widget, unlike the Group that
   * GoControllerOrderDetailBinding stores under the same name; both are looked up through
   * R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  public GoControllerOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoEmptyCartView empty, @NonNull ErrorPageView error,
      @NonNull EpoxyRecyclerView list, @NonNull SelectableTab selectableTab,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.error = error;
    this.list = list;
    this.selectableTab = selectableTab;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoControllerOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.go_controller_order_history, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerOrderHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // For example, a layout without selectableTab passes the empty, error and list lookups, then
    // breaks with id set to R.id.selectableTab.
    missingId: {
      id = R.id.empty;
      GoEmptyCartView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorPageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.selectableTab;
      SelectableTab selectableTab = ViewBindings.findChildViewById(rootView, id);
      if (selectableTab == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new GoControllerOrderHistoryBinding((ConstraintLayout) rootView, empty, error, list,
          selectableTab, swipeRefresh, toolbar);
    }
    // id is whatever the failed lookup last assigned, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
