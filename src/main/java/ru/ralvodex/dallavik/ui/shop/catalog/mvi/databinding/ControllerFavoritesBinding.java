/*
 * Gives typed, direct access to the views of the controller_favorites layout: the ConstraintLayout
 * root and six children, namely an error view, a list, a nothing-found text, a shopping cart view,
 * a swipe-refresh container and a toolbar. Both inflate overloads create the layout and then hand
 * its root to bind. Callers that already have an inflated root call bind directly. bind either
 * returns a fully populated, immutable holder or throws a NullPointerException naming the first
 * child it could not find.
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
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.common.ErrorModernView;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView;

public final class ControllerFavoritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorModernView errorView;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final MaterialTextView nothingFound;

  @NonNull
  public final ShoppingCartView shoppingCartView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given references without any lookup or null check, so a caller that uses this
   * constructor instead of bind must make sure the views belong together.
   */
  public ControllerFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorModernView errorView, @NonNull EpoxyRecyclerView list,
      @NonNull MaterialTextView nothingFound, @NonNull ShoppingCartView shoppingCartView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.list = list;
    this.nothingFound = nothingFound;
    this.shoppingCartView = shoppingCartView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while attaching is left to the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, and id still holds the id just
    // searched for; the return inside is reached only when all six views exist.
    missingId: {
      id = R.ViewIds.errorView;
      ErrorModernView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      EpoxyRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.nothingFound;
      MaterialTextView nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }

      id = R.ViewIds.shoppingCartView;
      ShoppingCartView shoppingCartView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartView == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child is present.
      return new ControllerFavoritesBinding((ConstraintLayout) rootView, errorView, list,
          nothingFound, shoppingCartView, swipeRefresh, toolbar);
    }
    // Turns the numeric id into its resource name, so the exception message shows a readable id
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
