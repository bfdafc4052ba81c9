/*
 * Binds the shipping screen's layout to typed, final references for its app bar, toolbar,
 * scrolling content, next button, error view and spinner. Inflating creates the tree and then
 * calls bind, which finds the six required children by ID in a fixed order. If any is absent, bind
 * throws and names the first one missing. The binding holds no state beyond those views.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;

import ru.ralvodex.dallavik.ui.core.common.ErrorView;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ControllerShippingBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to CoordinatorLayout, and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout shippingControllerAppbar;

  @NonNull
  public final NestedScrollView shippingControllerContent;

  @NonNull
  public final ErrorView shippingControllerError;

  @NonNull
  public final ProgressButton shippingControllerNextBtn;

  @NonNull
  public final SpinKitView shippingControllerProgressBar;

  @NonNull
  public final Toolbar shippingControllerToolbar;

  /**
   * Only stores the references; bind is what ensures none of them is null.
   */
  public ControllerShippingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout shippingControllerAppbar,
      @NonNull NestedScrollView shippingControllerContent,
      @NonNull ErrorView shippingControllerError,
      @NonNull ProgressButton shippingControllerNextBtn,
      @NonNull SpinKitView shippingControllerProgressBar,
      @NonNull Toolbar shippingControllerToolbar) {
    this.root = rootView;
    this.shippingControllerAppbar = shippingControllerAppbar;
    this.shippingControllerContent = shippingControllerContent;
    this.shippingControllerError = shippingControllerError;
    this.shippingControllerNextBtn = shippingControllerNextBtn;
    this.shippingControllerProgressBar = shippingControllerProgressBar;
    this.shippingControllerToolbar = shippingControllerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ControllerShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always this layout's root. Attaching
    // happens by hand below when requested.
    View root = inflater.inflate(R.layout.controller_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ControllerShippingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which after a break is the one that found nothing.
    // For example, it holds the progress bar's ID when that is the first absent view.
    int id;
    missingId: {
      id = R.Id.shipping_controller_appbar;
      AppBarLayout shippingControllerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (shippingControllerAppbar == null) {
        break missingId;
      }

      id = R.Id.shipping_controller_content;
      NestedScrollView shippingControllerContent = ViewBindings.findChildViewById(rootView, id);
      if (shippingControllerContent == null) {
        break missingId;
      }

      id = R.Id.shipping_controller_error;
      ErrorView shippingControllerError = ViewBindings.findChildViewById(rootView, id);
      if (shippingControllerError == null) {
        break missingId;
      }

      id = R.Id.shipping_controller_next_btn;
      ProgressButton shippingControllerNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (shippingControllerNextBtn == null) {
        break missingId;
      }

      id = R.Id.shipping_controller_progress_bar;
      SpinKitView shippingControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shippingControllerProgressBar == null) {
        break missingId;
      }

      id = R.Id.shipping_controller_toolbar;
      Toolbar shippingControllerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shippingControllerToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root of another type fails this cast with
      // ClassCastException.
      return new ControllerShippingBinding((CoordinatorLayout) rootView, shippingControllerAppbar,
          shippingControllerContent, shippingControllerError, shippingControllerNextBtn,
          shippingControllerProgressBar, shippingControllerToolbar);
    }
    // Looks up the ID's resource name so the NullPointerException message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
