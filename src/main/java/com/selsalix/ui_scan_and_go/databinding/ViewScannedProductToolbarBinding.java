/*
 * Gives typed access to the view_scanned_product_toolbar layout: a ConstraintLayout root with a
 * back image button and a ShoppingCartView. The inflate overloads inflate the layout without
 * attaching it, attach it on request, then call bind. bind resolves both children by id, so a
 * caller gets either a complete binding or an exception.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView;

public final class ViewScannedProductToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ShoppingCartView cartShopping;

  public ViewScannedProductToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ShoppingCartView cartShopping) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartShopping = cartShopping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScannedProductToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload builds a detached toolbar whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScannedProductToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root get layout params from parent
    // while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.view_scanned_product_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScannedProductToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // back_button is checked before cart_shopping, so if both are absent only back_button is
    // reported.
    missingId: {
      id = R.ViewIds.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.ViewIds.cart_shopping;
      ShoppingCartView cartShopping = ViewBindings.findChildViewById(rootView, id);
      if (cartShopping == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails.
      return new ViewScannedProductToolbarBinding((ConstraintLayout) rootView, backButton,
          cartShopping);
    }
    // The int id is turned into its resource name so the exception shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
