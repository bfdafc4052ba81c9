/*
 * Holds typed references to the favorites screen layout under a ConstraintLayout root: an
 * empty-state view, an error page, an EpoxyRecyclerView list, a shopping cart view, a
 * SwipeRefreshLayout and a Toolbar. inflate builds the tree and calls bind, which checks six ids
 * in a fixed order. The first missing id ends the search with a NullPointerException that carries
 * its resource name. So every field of a returned binding is non-null, and all of them are final.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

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

import go.common.GoEmptyFavoritesView;

import ru.ralvodex.dallavik.ui.core.common.ErrorPageView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView;

public final class GoControllerFavoritesBinding implements ViewBinding {
  /**
   * This is bind's argument cast to ConstraintLayout, so bind throws ClassCastException if the
   * layout's root is another type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoEmptyFavoritesView empty;

  @NonNull
  public final ErrorPageView errorView;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final ShoppingCartView shoppingCart;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  public GoControllerFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoEmptyFavoritesView empty, @NonNull ErrorPageView errorView,
      @NonNull EpoxyRecyclerView list, @NonNull ShoppingCartView shoppingCart,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.errorView = errorView;
    this.list = list;
    this.shoppingCart = shoppingCart;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, typed more narrowly than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static GoControllerFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoControllerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachToParent true
    // then adds the root to the parent and requires it to be non-null.
    View root = inflater.inflate(R.layout.go_controller_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoControllerFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its id before the search, so a break leaves id on the first
    // view not found.
    missingId: {
      id = R.ViewIds.empty;
      GoEmptyFavoritesView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.ViewIds.errorView;
      ErrorPageView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The id is spelled shopping_cart in R.ViewIds, while the field is shoppingCart; a renamed
      // id in the layout must be renamed here too.
      id = R.ViewIds.shopping_cart;
      ShoppingCartView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new GoControllerFavoritesBinding((ConstraintLayout) rootView, empty, errorView, list,
          shoppingCart, swipeRefresh, toolbar);
    }
    // For example, if list is missing, id equals R.ViewIds.list, shopping_cart and the later ids
    // are never searched, and the message ends with list's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
