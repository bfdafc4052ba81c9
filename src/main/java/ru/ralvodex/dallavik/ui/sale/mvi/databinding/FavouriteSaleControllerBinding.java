/*
 * Connects the favourite_sale_controller layout to typed fields for the favourites list, its
 * empty-state texts and button, the swipe refresh container and the toolbar. inflate creates the
 * view tree and passes its root to bind. bind looks up six children by id and builds the binding
 * only when all of them are found. Otherwise it throws a NullPointerException carrying the name of
 * the first missing view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.sale.mvi.R;

/**
 * Once bind has constructed the object, all six child fields and the root are non-null and never
 * change.
 */
public final class FavouriteSaleControllerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView favouriteSalesEpoxyController;

  @NonNull
  public final ProgressButton favouritesNothingButton;

  @NonNull
  public final TextView favouritesNothingDescription;

  @NonNull
  public final TextView favouritesNothingText;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns the fields. Null checks happen in bind, so a direct caller is responsible for
   * passing real views.
   */
  public FavouriteSaleControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView favouriteSalesEpoxyController,
      @NonNull ProgressButton favouritesNothingButton,
      @NonNull TextView favouritesNothingDescription, @NonNull TextView favouritesNothingText,
      @NonNull SwipeRefreshLayout refresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.favouriteSalesEpoxyController = favouriteSalesEpoxyController;
    this.favouritesNothingButton = favouritesNothingButton;
    this.favouritesNothingDescription = favouritesNothingDescription;
    this.favouritesNothingText = favouritesNothingText;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the layout's top CoordinatorLayout, the same view that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteSaleControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteSaleControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment off gives the root layout params for that
    // parent. The inflater still returns the layout's own root for bind, and addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.favourite_sale_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteSaleControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Lookups run in field order. For example, if refresh is missing, the first four lookups
    // succeed, id still holds refresh's id at the break, and toolbar is never looked up.
    missingId: {
      id = R.ViewIds.favouriteSalesEpoxyController;
      EpoxyRecyclerView favouriteSalesEpoxyController = ViewBindings.findChildViewById(rootView, id);
      if (favouriteSalesEpoxyController == null) {
        break missingId;
      }

      id = R.ViewIds.favouritesNothingButton;
      ProgressButton favouritesNothingButton = ViewBindings.findChildViewById(rootView, id);
      if (favouritesNothingButton == null) {
        break missingId;
      }

      id = R.ViewIds.favouritesNothingDescription;
      TextView favouritesNothingDescription = ViewBindings.findChildViewById(rootView, id);
      if (favouritesNothingDescription == null) {
        break missingId;
      }

      id = R.ViewIds.favouritesNothingText;
      TextView favouritesNothingText = ViewBindings.findChildViewById(rootView, id);
      if (favouritesNothingText == null) {
        break missingId;
      }

      id = R.ViewIds.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // every child view was found.
      return new FavouriteSaleControllerBinding((CoordinatorLayout) rootView,
          favouriteSalesEpoxyController, favouritesNothingButton, favouritesNothingDescription,
          favouritesNothingText, refresh, toolbar);
    }
    // Converts the id left in place by the failed lookup into its package:type/entry resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
