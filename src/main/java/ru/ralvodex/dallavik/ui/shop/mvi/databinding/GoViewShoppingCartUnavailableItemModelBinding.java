/*
 * Keeps direct references to the views of the cart row layout
 * R.layout.go_view_shopping_cart_unavailable_item_model. The inflate overloads build that layout
 * and pass it to bind, and bind can also be called on a row inflated elsewhere. bind looks up
 * eight required children by id in a fixed order. It throws a NullPointerException naming the
 * first absent one, and otherwise passes them with the root to the constructor. The root must be a
 * SwipeRevealLayout, and it is exposed as both rootView and swipeLayout.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * All fields are final and assigned once, so each instance belongs to a single inflated row.
 */
public final class GoViewShoppingCartUnavailableItemModelBinding implements ViewBinding {
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView itemShoppingCartBasePrice;

  @NonNull
  public final MaterialTextView itemShoppingCartUnit;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final Group priceWithUnit;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final EllipsizingTextView productInfo;

  @NonNull
  public final FrameLayout swipeDeleteButton;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by a child lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  public GoViewShoppingCartUnavailableItemModelBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView itemShoppingCartBasePrice,
      @NonNull MaterialTextView itemShoppingCartUnit, @NonNull MaterialTextView priceText,
      @NonNull Group priceWithUnit, @NonNull AppCompatImageView productIcon,
      @NonNull EllipsizingTextView productInfo, @NonNull FrameLayout swipeDeleteButton,
      @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.itemShoppingCartBasePrice = itemShoppingCartBasePrice;
    this.itemShoppingCartUnit = itemShoppingCartUnit;
    this.priceText = priceText;
    this.priceWithUnit = priceWithUnit;
    this.productIcon = productIcon;
    this.productInfo = productInfo;
    this.swipeDeleteButton = swipeDeleteButton;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewShoppingCartUnavailableItemModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoViewShoppingCartUnavailableItemModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done separately so bind
    // still gets the row root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.go_view_shopping_cart_unavailable_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoViewShoppingCartUnavailableItemModelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so on a break it identifies the missing view and later
    // lookups never run.
    missingId: {
      id = R.id.contentLayout;
      // The search covers the descendants of rootView only, and yields null when nothing matches.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_base_price;
      MaterialTextView itemShoppingCartBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartBasePrice == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_unit;
      MaterialTextView itemShoppingCartUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartUnit == null) {
        break missingId;
      }

      id = R.id.priceText;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceWithUnit;
      // A ConstraintLayout Group is a View, so it is found by id like any other child and is
      // required to be present.
      Group priceWithUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceWithUnit == null) {
        break missingId;
      }

      id = R.id.product_icon;
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_info;
      EllipsizingTextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.swipeDeleteButton;
      FrameLayout swipeDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeleteButton == null) {
        break missingId;
      }

      // A cast rather than a lookup: id is untouched, and a root of another type raises
      // ClassCastException here instead of the missing-view error.
      final SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      return new GoViewShoppingCartUnavailableItemModelBinding((SwipeRevealLayout) rootView,
          contentLayout, itemShoppingCartBasePrice, itemShoppingCartUnit, priceText, priceWithUnit,
          productIcon, productInfo, swipeDeleteButton, swipeLayout);
    }
    // The last id tried becomes its full package:type/entry name for the message. If the id has no
    // name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
