/*
 * Holds typed references to the views of the shopping cart row layout, whose root is a
 * SwipeRevealLayout. The inflate overloads build that layout from resources and pass its root to
 * bind. bind looks up each required child by ID and then creates the holder in one constructor
 * call. It stops at the first child it can't find and throws a NullPointerException naming that
 * ID, so a holder is returned only when every lookup succeeded. All fields are final and set once,
 * so a holder stays tied to the view tree it was bound from.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.belmelor.BelmeLor;
import ru.ralvodex.dallavik.ui.core.views.CounterView;
import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned by getRoot; bind fills it with the same object as
   * itemShoppingCartRoot.
   */
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView itemShoppingCartBasePrice;

  @NonNull
  public final CounterView itemShoppingCartCounter;

  @NonNull
  public final FrameLayout itemShoppingCartDelete;

  @NonNull
  public final MaterialTextView itemShoppingCartDescription;

  @NonNull
  public final AppCompatImageView itemShoppingCartDiscountIcon;

  @NonNull
  public final AppCompatImageView itemShoppingCartIcon;

  @NonNull
  public final MaterialTextView itemShoppingCartInfo;

  @NonNull
  public final ConstraintLayout itemShoppingCartLayout;

  @NonNull
  public final BelmeLor itemShoppingCartPiecesWeightToggle;

  /**
   * Not looked up as a child: bind fills it by casting the root view itself, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final SwipeRevealLayout itemShoppingCartRoot;

  @NonNull
  public final MaterialTextView itemShoppingCartTotal;

  @NonNull
  public final MaterialTextView itemShoppingCartTotalWithDiscount;

  @NonNull
  public final MaterialTextView overloadTextIndicator;

  /**
   * Stores each view as given and does no lookups or checks; bind is the path that ensures every
   * argument was actually found in one tree.
   */
  public ItemShoppingCartBinding(@NonNull SwipeRevealLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull MaterialTextView itemShoppingCartBasePrice,
      @NonNull CounterView itemShoppingCartCounter, @NonNull FrameLayout itemShoppingCartDelete,
      @NonNull MaterialTextView itemShoppingCartDescription,
      @NonNull AppCompatImageView itemShoppingCartDiscountIcon,
      @NonNull AppCompatImageView itemShoppingCartIcon, @NonNull MaterialTextView itemShoppingCartInfo,
      @NonNull ConstraintLayout itemShoppingCartLayout,
      @NonNull BelmeLor itemShoppingCartPiecesWeightToggle,
      @NonNull SwipeRevealLayout itemShoppingCartRoot, @NonNull MaterialTextView itemShoppingCartTotal,
      @NonNull MaterialTextView itemShoppingCartTotalWithDiscount,
      @NonNull MaterialTextView overloadTextIndicator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.itemShoppingCartBasePrice = itemShoppingCartBasePrice;
    this.itemShoppingCartCounter = itemShoppingCartCounter;
    this.itemShoppingCartDelete = itemShoppingCartDelete;
    this.itemShoppingCartDescription = itemShoppingCartDescription;
    this.itemShoppingCartDiscountIcon = itemShoppingCartDiscountIcon;
    this.itemShoppingCartIcon = itemShoppingCartIcon;
    this.itemShoppingCartInfo = itemShoppingCartInfo;
    this.itemShoppingCartLayout = itemShoppingCartLayout;
    this.itemShoppingCartPiecesWeightToggle = itemShoppingCartPiecesWeightToggle;
    this.itemShoppingCartRoot = itemShoppingCartRoot;
    this.itemShoppingCartTotal = itemShoppingCartTotal;
    this.itemShoppingCartTotalWithDiscount = itemShoppingCartTotalWithDiscount;
    this.overloadTextIndicator = overloadTextIndicator;
  }

  /**
   * Narrows the return type to SwipeRevealLayout, so callers get the swipe container without
   * casting.
   */
  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params are built for it;
   * attachToRoot is always false and the view is added by hand when attachToParent is true, so
   * parent must be non-null in that case because addView is called on it.
   */
  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so when a lookup fails the break out of the missingId
   * block leaves id holding the failing ID. Lookups run in a fixed order, so with several missing
   * views the first in that order is reported. Example: if item_shopping_cart_counter is absent,
   * barrier, divider and base price are found, id is item_shopping_cart_counter at the break, and
   * the message names it.
   */
  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_base_price;
      MaterialTextView itemShoppingCartBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartBasePrice == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_counter;
      CounterView itemShoppingCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartCounter == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_delete;
      FrameLayout itemShoppingCartDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartDelete == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_description;
      MaterialTextView itemShoppingCartDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartDescription == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_discount_icon;
      AppCompatImageView itemShoppingCartDiscountIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartDiscountIcon == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_icon;
      AppCompatImageView itemShoppingCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartIcon == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_info;
      MaterialTextView itemShoppingCartInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartInfo == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_layout;
      ConstraintLayout itemShoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_pieces_weight_toggle;
      BelmeLor itemShoppingCartPiecesWeightToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartPiecesWeightToggle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a SwipeRevealLayout fails
      // here with ClassCastException instead of the missing-view error.
      SwipeRevealLayout itemShoppingCartRoot = (SwipeRevealLayout) rootView;

      id = R.id.item_shopping_cart_total;
      MaterialTextView itemShoppingCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartTotal == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_total_with_discount;
      MaterialTextView itemShoppingCartTotalWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemShoppingCartTotalWithDiscount == null) {
        break missingId;
      }

      id = R.id.overload_text_indicator;
      MaterialTextView overloadTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (overloadTextIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, which makes rootView and itemShoppingCartRoot the same object.
      return new ItemShoppingCartBinding((SwipeRevealLayout) rootView, barrier, divider,
          itemShoppingCartBasePrice, itemShoppingCartCounter, itemShoppingCartDelete,
          itemShoppingCartDescription, itemShoppingCartDiscountIcon, itemShoppingCartIcon,
          itemShoppingCartInfo, itemShoppingCartLayout, itemShoppingCartPiecesWeightToggle,
          itemShoppingCartRoot, itemShoppingCartTotal, itemShoppingCartTotalWithDiscount,
          overloadTextIndicator);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID can't be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
