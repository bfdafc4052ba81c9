/*
 * Holds final references to the views of the sale list screen layout. These run from the app bar
 * and toolbar texts to the recycler and its swipe-refresh container, and on to the error,
 * placeholder and empty-state views. inflate creates the layout detached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up eleven required children in a fixed order,
 * then either builds the binding with all of them or throws, naming the first one absent.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.sale.mvi.R;
import ru.ralvodex.dallavik.ui.sale.mvi.list.list.model.SalesPlaceholderView;
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model.SalesEmptyModelView;

public final class SaleListControllerBinding implements ViewBinding {
  /**
   * The root of the layout, cast from the view given to bind; it is not among the eleven looked-up
   * children.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ErrorPageView saleListError;

  @NonNull
  public final SalesPlaceholderView saleListPlaceholder;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View saleListPlaceholderFavorite;

  @NonNull
  public final SwipeRefreshLayout saleListRecyclerSwipe;

  @NonNull
  public final EpoxyRecyclerView saleListRecyclerView;

  @NonNull
  public final Toolbar saleListToolbar;

  @NonNull
  public final TextView saleListToolbarFavorite;

  @NonNull
  public final TextView saleListToolbarHeader;

  @NonNull
  public final SalesEmptyModelView salesEmpty;

  /**
   * Assigns the references as given, with no null or tree checks; bind is the checked path.
   */
  public SaleListControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull ErrorPageView saleListError, @NonNull SalesPlaceholderView saleListPlaceholder,
      @NonNull View saleListPlaceholderFavorite,
      @NonNull SwipeRefreshLayout saleListRecyclerSwipe,
      @NonNull EpoxyRecyclerView saleListRecyclerView, @NonNull Toolbar saleListToolbar,
      @NonNull TextView saleListToolbarFavorite, @NonNull TextView saleListToolbarHeader,
      @NonNull SalesEmptyModelView salesEmpty) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nestedScrollView = nestedScrollView;
    this.saleListError = saleListError;
    this.saleListPlaceholder = saleListPlaceholder;
    this.saleListPlaceholderFavorite = saleListPlaceholderFavorite;
    this.saleListRecyclerSwipe = saleListRecyclerSwipe;
    this.saleListRecyclerView = saleListRecyclerView;
    this.saleListToolbar = saleListToolbar;
    this.saleListToolbarFavorite = saleListToolbarFavorite;
    this.saleListToolbarHeader = saleListToolbarHeader;
    this.salesEmpty = salesEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static SaleListControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleListControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so the call returns the layout's root
    // and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.sale_list_controller, parent, false);
    // Attaching is done by hand, so a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleListControllerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labeled block when a lookup
    // fails.
    int id;
    missingId: {
      id = R.id.appBar;
      // A match of another class throws ClassCastException at this assignment rather than counting
      // as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sale_list_error;
      ErrorPageView saleListError = ViewBindings.findChildViewById(rootView, id);
      if (saleListError == null) {
        break missingId;
      }

      id = R.id.saleListPlaceholder;
      SalesPlaceholderView saleListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (saleListPlaceholder == null) {
        break missingId;
      }

      id = R.id.saleListPlaceholderFavorite;
      View saleListPlaceholderFavorite = ViewBindings.findChildViewById(rootView, id);
      if (saleListPlaceholderFavorite == null) {
        break missingId;
      }

      // Lookups stop at the first null, so a layout missing both saleListRecyclerSwipe and
      // salesEmpty reports only saleListRecyclerSwipe.
      id = R.id.saleListRecyclerSwipe;
      SwipeRefreshLayout saleListRecyclerSwipe = ViewBindings.findChildViewById(rootView, id);
      if (saleListRecyclerSwipe == null) {
        break missingId;
      }

      id = R.id.saleListRecyclerView;
      EpoxyRecyclerView saleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.saleListToolbar;
      Toolbar saleListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (saleListToolbar == null) {
        break missingId;
      }

      id = R.id.sale_list_toolbar_favorite;
      TextView saleListToolbarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (saleListToolbarFavorite == null) {
        break missingId;
      }

      id = R.id.sale_list_toolbar_header;
      TextView saleListToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (saleListToolbarHeader == null) {
        break missingId;
      }

      id = R.id.salesEmpty;
      SalesEmptyModelView salesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (salesEmpty == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new SaleListControllerBinding((CoordinatorLayout) rootView, appBar, nestedScrollView,
          saleListError, saleListPlaceholder, saleListPlaceholderFavorite, saleListRecyclerSwipe,
          saleListRecyclerView, saleListToolbar, saleListToolbarFavorite, saleListToolbarHeader,
          salesEmpty);
    }
    // Converts the failing id to its full resource name, so the message ends in something like
    // id/sale_list_error rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so every @NonNull field of a returned
    // binding holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
