/*
 * Gives typed access to the preferred sales screen: a coordinator root holding a not-authorized
 * view and a swipe-refresh layout around an Epoxy recycler view. inflate builds the layout,
 * attaches it to a parent only when asked, and passes it to bind. bind finds each of the three
 * children by id in a fixed order. It then builds the binding or throws a NullPointerException
 * naming the first absent id.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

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

import ru.ralvodex.dallavik.ui.sale.mvi.R;
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model.SalesPreferredNotAuthorizedModelView;

/**
 * Preferred sales screen. View binding.
 */
public final class SalesPreferredControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final SalesPreferredNotAuthorizedModelView salesPreferredNotAuthorized;

  @NonNull
  public final SwipeRefreshLayout salesPreferredRecyclerSwipe;

  @NonNull
  public final EpoxyRecyclerView salesPreferredRecyclerView;

  /**
   * Assigns the references as given with no null checks; only bind guarantees that all three are
   * present.
   */
  public SalesPreferredControllerBinding(@NonNull CoordinatorLayout root,
      @NonNull SalesPreferredNotAuthorizedModelView salesPreferredNotAuthorized,
      @NonNull SwipeRefreshLayout salesPreferredRecyclerSwipe,
      @NonNull EpoxyRecyclerView salesPreferredRecyclerView) {
    this.root = root;
    this.salesPreferredNotAuthorized = salesPreferredNotAuthorized;
    this.salesPreferredRecyclerSwipe = salesPreferredRecyclerSwipe;
    this.salesPreferredRecyclerView = salesPreferredRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching, so the root carries no container layout params.
   */
  @NonNull
  public static SalesPreferredControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means parent only contributes layout params; the explicit
   * addView then attaches the root when asked. That call throws if attachToParent is true while
   * parent is null.
   */
  @NonNull
  public static SalesPreferredControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_preferred_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesPreferredControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id holds the first missing view's
    // id. For example, if the not-authorized view is found but the swipe layout is not, the
    // message names salesPreferredRecyclerSwipe.
    missingId: {
      id = R.ViewIds.salesPreferredNotAuthorized;
      SalesPreferredNotAuthorizedModelView salesPreferredNotAuthorized =
          (SalesPreferredNotAuthorizedModelView) ViewBindings.findChildViewById(rootView, id);
      if (salesPreferredNotAuthorized == null) {
        break missingId;
      }

      id = R.ViewIds.salesPreferredRecyclerSwipe;
      SwipeRefreshLayout salesPreferredRecyclerSwipe =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (salesPreferredRecyclerSwipe == null) {
        break missingId;
      }

      id = R.ViewIds.salesPreferredRecyclerView;
      EpoxyRecyclerView salesPreferredRecyclerView =
          (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (salesPreferredRecyclerView == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so binding a tree whose root is another class throws
      // ClassCastException even when every child is found.
      return new SalesPreferredControllerBinding((CoordinatorLayout) rootView,
          salesPreferredNotAuthorized, salesPreferredRecyclerSwipe, salesPreferredRecyclerView);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
