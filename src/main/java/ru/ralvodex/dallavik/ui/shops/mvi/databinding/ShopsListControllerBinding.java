/*
 * Holds typed references to the views of the shops list screen: a FrameLayout root holding an
 * ErrorView, a SpinKit spinner, an Epoxy list and a SwipeRefreshLayout. The inflate overloads
 * inflate R.layout.shops_list_controller and delegate to bind, which can also wrap a view that is
 * already inflated. bind resolves the four children in a fixed order and builds the binding only
 * if every one is present. Otherwise it throws with the resource name of the first one missing.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.shops.mvi.R;

public final class ShopsListControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout shopsListControllerRoot;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SpinKitView shopsListControllerProgressBar;

  @NonNull
  public final EpoxyRecyclerView shopsListControllerRecyclerView;

  @NonNull
  public final SwipeRefreshLayout shopsListControllerSwipeRefreshLayout;

  /**
   * Stores the given views without checking them; bind performs the existence checks before
   * calling this.
   */
  public ShopsListControllerBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
      @NonNull SpinKitView shopsListControllerProgressBar,
      @NonNull EpoxyRecyclerView shopsListControllerRecyclerView,
      @NonNull SwipeRefreshLayout shopsListControllerSwipeRefreshLayout) {
    this.shopsListControllerRoot = rootView;
    this.errorView = errorView;
    this.shopsListControllerProgressBar = shopsListControllerProgressBar;
    this.shopsListControllerRecyclerView = shopsListControllerRecyclerView;
    this.shopsListControllerSwipeRefreshLayout = shopsListControllerSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return shopsListControllerRoot;
  }

  @NonNull
  public static ShopsListControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsListControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation rather than by the inflater. When it is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.shops_list_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopsListControllerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its id in id and jumps past the return to the error path below.
    missingId: {
      id = R.ViewIds.error_view;
      // Unlike the other children, this id carries no screen prefix, so it must match the id the
      // ErrorView has inside this layout.
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.shops_list_controller_progress_bar;
      SpinKitView shopsListControllerProgressBar = (SpinKitView) ViewBindings.findChildViewById(rootView, id);
      if (shopsListControllerProgressBar == null) {
        break missingId;
      }

      id = R.ViewIds.shops_list_controller_recycler_view;
      EpoxyRecyclerView shopsListControllerRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shopsListControllerRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.shops_list_controller_swipe_refresh_layout;
      SwipeRefreshLayout shopsListControllerSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (shopsListControllerSwipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout; any other type throws
      // ClassCastException.
      return new ShopsListControllerBinding((FrameLayout) rootView, errorView,
          shopsListControllerProgressBar, shopsListControllerRecyclerView,
          shopsListControllerSwipeRefreshLayout);
    }
    // Reports the first id that failed, in the order error view, progress bar, recycler view,
    // swipe refresh layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
