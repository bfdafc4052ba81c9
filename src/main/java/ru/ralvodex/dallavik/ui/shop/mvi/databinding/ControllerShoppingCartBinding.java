/*
 * Turns the shopping cart screen layout into one object holding typed references to its views.
 * inflate builds the view tree from controller_shopping_cart and passes the root to bind. bind
 * looks up each required child by id and then either builds the binding or throws an exception
 * naming the first view it could not find. After construction the binding only holds references:
 * every field is final and set once, so callers read views from it instead of repeating lookups.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.core.items.CommonDivider8Model;
import ru.ralvodex.dallavik.ui.core.views.EmptyListView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot; once construction succeeds every field is non-null.
 */
public final class ControllerShoppingCartBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to CoordinatorLayout, so a
   * layout with another root type fails with ClassCastException rather than with the missing-view
   * message.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ShoppingCartControllerContent;

  @NonNull
  public final CommonDivider8Model divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressButton shoppingCartControllerCheckout;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view it was
   * given. Changing one therefore changes the other.
   */
  @NonNull
  public final CoordinatorLayout shoppingCartControllerCoordinator;

  @NonNull
  public final EmptyListView shoppingCartControllerEmpty;

  @NonNull
  public final ErrorView shoppingCartControllerError;

  @NonNull
  public final SpinKitView shoppingCartControllerProgress;

  @NonNull
  public final EpoxyRecyclerView shoppingCartControllerRecyclerView;

  @NonNull
  public final SwipeRefreshLayout shoppingCartControllerSwipeToRefresh;

  @NonNull
  public final Toolbar shoppingCartControllerToolbar;

  /**
   * Stores the views exactly as given, with no checks. Only bind verifies that they exist, so a
   * direct caller must keep the non-null contract itself.
   */
  public ControllerShoppingCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout ShoppingCartControllerContent,
      @NonNull CommonDivider8Model divider, @NonNull View overlay,
      @NonNull ProgressButton shoppingCartControllerCheckout,
      @NonNull CoordinatorLayout shoppingCartControllerCoordinator,
      @NonNull EmptyListView shoppingCartControllerEmpty, @NonNull ErrorView shoppingCartControllerError,
      @NonNull SpinKitView shoppingCartControllerProgress,
      @NonNull EpoxyRecyclerView shoppingCartControllerRecyclerView,
      @NonNull SwipeRefreshLayout shoppingCartControllerSwipeToRefresh,
      @NonNull Toolbar shoppingCartControllerToolbar) {
    this.rootView = rootView;
    this.ShoppingCartControllerContent = ShoppingCartControllerContent;
    this.divider = divider;
    this.overlay = overlay;
    this.shoppingCartControllerCheckout = shoppingCartControllerCheckout;
    this.shoppingCartControllerCoordinator = shoppingCartControllerCoordinator;
    this.shoppingCartControllerEmpty = shoppingCartControllerEmpty;
    this.shoppingCartControllerError = shoppingCartControllerError;
    this.shoppingCartControllerProgress = shoppingCartControllerProgress;
    this.shoppingCartControllerRecyclerView = shoppingCartControllerRecyclerView;
    this.shoppingCartControllerSwipeToRefresh = shoppingCartControllerSwipeToRefresh;
    this.shoppingCartControllerToolbar = shoppingCartControllerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the next step. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.controller_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ControllerShoppingCartBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    // Each lookup leaves this labelled block on null, and that is the only way out of it, since
    // the block otherwise ends in a return. The label and the later String share a name legally
    // because Java keeps labels and variables in separate namespaces. If both overlay and the
    // toolbar are missing, the break happens at overlay and only that name reaches the message.
    missingId: {
      id = R.Id.ShoppingCartControllerContent;
      FrameLayout ShoppingCartControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (ShoppingCartControllerContent == null) {
        break missingId;
      }

      id = R.Id.divider;
      CommonDivider8Model divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.Id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.Id.shoppingCartControllerCheckout;
      ProgressButton shoppingCartControllerCheckout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerCheckout == null) {
        break missingId;
      }

      // No lookup happens here, because the coordinator is the root itself. This step cannot break
      // out of the block; it throws ClassCastException instead if the root has another type.
      CoordinatorLayout shoppingCartControllerCoordinator = (CoordinatorLayout) rootView;

      id = R.Id.shoppingCartControllerEmpty;
      EmptyListView shoppingCartControllerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerEmpty == null) {
        break missingId;
      }

      id = R.Id.shoppingCartControllerError;
      ErrorView shoppingCartControllerError = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerError == null) {
        break missingId;
      }

      id = R.Id.shoppingCartControllerProgress;
      SpinKitView shoppingCartControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerProgress == null) {
        break missingId;
      }

      id = R.Id.shoppingCartControllerRecyclerView;
      EpoxyRecyclerView shoppingCartControllerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerRecyclerView == null) {
        break missingId;
      }

      id = R.Id.shoppingCartControllerSwipeToRefresh;
      SwipeRefreshLayout shoppingCartControllerSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerSwipeToRefresh == null) {
        break missingId;
      }

      id = R.Id.shoppingCartControllerToolbar;
      Toolbar shoppingCartControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartControllerToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new ControllerShoppingCartBinding((CoordinatorLayout) rootView,
          ShoppingCartControllerContent, divider, overlay, shoppingCartControllerCheckout,
          shoppingCartControllerCoordinator, shoppingCartControllerEmpty, shoppingCartControllerError,
          shoppingCartControllerProgress, shoppingCartControllerRecyclerView,
          shoppingCartControllerSwipeToRefresh, shoppingCartControllerToolbar);
    }
    // getResourceName turns the last id into a string of the form package:id/entry. If id names no
    // resource at all, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
