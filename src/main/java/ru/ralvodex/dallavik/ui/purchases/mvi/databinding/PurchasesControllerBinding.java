/*
 * Binds the purchases_controller screen layout, whose root is a CoordinatorLayout, to fourteen
 * typed fields. These cover the header name field, menu and close icons, the basket count, the
 * Epoxy list, the add button, the empty placeholder and the progress indicator. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates the layout
 * detached, adds it to the parent only when asked, and passes the inflated root to bind. bind
 * fills each field by ID in a fixed order and throws a NullPointerException naming the first view
 * it cannot find.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.ralvodex.dallavik.ui.purchases.mvi.R;

public final class PurchasesControllerBinding implements ViewBinding {
  /**
   * Refers to the same object as purchasesController; bind fills both from the root view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Unlike purchasesController, this is found by ID beneath the root and is not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView purchasesBasketCount;

  /**
   * Not looked up by ID. It is the root view cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout purchasesController;

  @NonNull
  public final ConstraintLayout purchasesControllerEmptyPlaceholder;

  @NonNull
  public final FloatingActionButton purchasesControllerFabAdd;

  @NonNull
  public final View purchasesControllerHeaderSeparator;

  @NonNull
  public final EpoxyRecyclerView purchasesControllerList;

  @NonNull
  public final AppCompatImageView purchasesControllerMenu;

  @NonNull
  public final AppCompatEditText purchasesControllerName;

  @NonNull
  public final AppCompatImageView purchasesControllerPlaceholderImage;

  @NonNull
  public final AppCompatTextView purchasesControllerPlaceholderText;

  @NonNull
  public final SpinKitView purchasesControllerProgressBar;

  @NonNull
  public final ImageView purchasesControllerToolbarClose;

  public PurchasesControllerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView purchasesBasketCount,
      @NonNull CoordinatorLayout purchasesController,
      @NonNull ConstraintLayout purchasesControllerEmptyPlaceholder,
      @NonNull FloatingActionButton purchasesControllerFabAdd,
      @NonNull View purchasesControllerHeaderSeparator,
      @NonNull EpoxyRecyclerView purchasesControllerList,
      @NonNull AppCompatImageView purchasesControllerMenu,
      @NonNull AppCompatEditText purchasesControllerName,
      @NonNull AppCompatImageView purchasesControllerPlaceholderImage,
      @NonNull AppCompatTextView purchasesControllerPlaceholderText,
      @NonNull SpinKitView purchasesControllerProgressBar,
      @NonNull ImageView purchasesControllerToolbarClose) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.purchasesBasketCount = purchasesBasketCount;
    this.purchasesController = purchasesController;
    this.purchasesControllerEmptyPlaceholder = purchasesControllerEmptyPlaceholder;
    this.purchasesControllerFabAdd = purchasesControllerFabAdd;
    this.purchasesControllerHeaderSeparator = purchasesControllerHeaderSeparator;
    this.purchasesControllerList = purchasesControllerList;
    this.purchasesControllerMenu = purchasesControllerMenu;
    this.purchasesControllerName = purchasesControllerName;
    this.purchasesControllerPlaceholderImage = purchasesControllerPlaceholderImage;
    this.purchasesControllerPlaceholderText = purchasesControllerPlaceholderText;
    this.purchasesControllerProgressBar = purchasesControllerProgressBar;
    this.purchasesControllerToolbarClose = purchasesControllerToolbarClose;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasesControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to build layout params. The
    // caller must therefore supply the root's layout params when it attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasesControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout's own root rather than
    // parent. The attach step is done below.
    View root = inflater.inflate(R.layout.purchases_controller, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasesControllerBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen steps run in a fixed order: twelve lookups by ID plus the cast of the root. Any
    // lookup that returns null records its ID and breaks out of this block, so only the first
    // missing view is ever reported.
    missingId: {
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
        break missingId;
      }

      AppCompatTextView purchasesBasketCount = ViewBindings.findChildViewById(rootView, R.id.purchases_basket_count);
      if (purchasesBasketCount == null) {
        id = R.id.purchases_basket_count;
        break missingId;
      }

      // The cast sits between lookups, and that placement decides which error surfaces. If
      // constraintLayout or purchases_basket_count is missing, the NullPointerException wins.
      // Otherwise, a root that is not a CoordinatorLayout throws a ClassCastException here, even
      // if later views such as purchases_controller_list are also absent.
      CoordinatorLayout purchasesController = (CoordinatorLayout) rootView;

      ConstraintLayout purchasesControllerEmptyPlaceholder = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_empty_placeholder);
      if (purchasesControllerEmptyPlaceholder == null) {
        id = R.id.purchases_controller_empty_placeholder;
        break missingId;
      }

      FloatingActionButton purchasesControllerFabAdd = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_fab_add);
      if (purchasesControllerFabAdd == null) {
        id = R.id.purchases_controller_fab_add;
        break missingId;
      }

      View purchasesControllerHeaderSeparator = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_header_separator);
      if (purchasesControllerHeaderSeparator == null) {
        id = R.id.purchases_controller_header_separator;
        break missingId;
      }

      // The list is found by ID like the other views, so a layout missing it fails here, before
      // the menu, name, placeholder, progress and close views are searched.
      EpoxyRecyclerView purchasesControllerList = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_list);
      if (purchasesControllerList == null) {
        id = R.id.purchases_controller_list;
        break missingId;
      }

      AppCompatImageView purchasesControllerMenu = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_menu);
      if (purchasesControllerMenu == null) {
        id = R.id.purchases_controller_menu;
        break missingId;
      }

      AppCompatEditText purchasesControllerName = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_name);
      if (purchasesControllerName == null) {
        id = R.id.purchases_controller_name;
        break missingId;
      }

      AppCompatImageView purchasesControllerPlaceholderImage = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_placeholder_image);
      if (purchasesControllerPlaceholderImage == null) {
        id = R.id.purchases_controller_placeholder_image;
        break missingId;
      }

      AppCompatTextView purchasesControllerPlaceholderText = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_placeholder_text);
      if (purchasesControllerPlaceholderText == null) {
        id = R.id.purchases_controller_placeholder_text;
        break missingId;
      }

      SpinKitView purchasesControllerProgressBar = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_progress_bar);
      if (purchasesControllerProgressBar == null) {
        id = R.id.purchases_controller_progress_bar;
        break missingId;
      }

      ImageView purchasesControllerToolbarClose = ViewBindings.findChildViewById(rootView, R.id.purchases_controller_toolbar_close);
      if (purchasesControllerToolbarClose == null) {
        id = R.id.purchases_controller_toolbar_close;
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is cast again and stored
      // both as rootView and as purchasesController.
      return new PurchasesControllerBinding((CoordinatorLayout) rootView, constraintLayout,
          purchasesBasketCount, purchasesController, purchasesControllerEmptyPlaceholder,
          purchasesControllerFabAdd, purchasesControllerHeaderSeparator, purchasesControllerList,
          purchasesControllerMenu, purchasesControllerName, purchasesControllerPlaceholderImage,
          purchasesControllerPlaceholderText, purchasesControllerProgressBar,
          purchasesControllerToolbarClose);
    }
    // For example, a missing progress indicator produces a message ending in
    // ":id/purchases_controller_progress_bar", which is the full resource name returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
