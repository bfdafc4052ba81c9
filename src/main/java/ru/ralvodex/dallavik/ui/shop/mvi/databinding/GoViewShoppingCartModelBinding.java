/*
 * Keeps direct references to the views of the shopping cart row layout so callers can reach them
 * without repeated lookups. The inflate overloads build R.layout.go_view_shopping_cart_model and
 * pass the result to bind, and bind can also be called on a row that was inflated elsewhere. bind
 * looks up eleven required children by id in a fixed order. It throws a NullPointerException
 * naming the first one that is absent, and otherwise hands them all to the constructor. The root
 * must be a SwipeRevealLayout, and that one object is exposed as both rootView and
 * itemShoppingCartRoot.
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

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class GoViewShoppingCartModelBinding implements ViewBinding {
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView itemShoppingCartBasePrice;

  @NonNull
  public final CounterView itemShoppingCartCounter;

  @NonNull
  public final FrameLayout itemShoppingCartDelete;

  @NonNull
  public final AppCompatImageView itemShoppingCartIcon;

  @NonNull
  public final MaterialTextView itemShoppingCartInfo;

  @NonNull
  public final ConstraintLayout itemShoppingCartLayout;

  @NonNull
  public final BelmeLor itemShoppingCartPiecesWeightToggle;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by searching
   * the children.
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
   * Stores the views exactly as given and checks none of them; bind is the path that proves each
   * one exists before calling this.
   */
  public GoViewShoppingCartModelBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialTextView itemShoppingCartBasePrice,
      @NonNull CounterView itemShoppingCartCounter, @NonNull FrameLayout itemShoppingCartDelete,
      @NonNull AppCompatImageView itemShoppingCartIcon,
      @NonNull MaterialTextView itemShoppingCartInfo,
      @NonNull ConstraintLayout itemShoppingCartLayout,
      @NonNull BelmeLor itemShoppingCartPiecesWeightToggle,
      @NonNull SwipeRevealLayout itemShoppingCartRoot,
      @NonNull MaterialTextView itemShoppingCartTotal,
      @NonNull MaterialTextView itemShoppingCartTotalWithDiscount,
      @NonNull MaterialTextView overloadTextIndicator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemShoppingCartBasePrice = itemShoppingCartBasePrice;
    this.itemShoppingCartCounter = itemShoppingCartCounter;
    this.itemShoppingCartDelete = itemShoppingCartDelete;
    this.itemShoppingCartIcon = itemShoppingCartIcon;
    this.itemShoppingCartInfo = itemShoppingCartInfo;
    this.itemShoppingCartLayout = itemShoppingCartLayout;
    this.itemShoppingCartPiecesWeightToggle = itemShoppingCartPiecesWeightToggle;
    this.itemShoppingCartRoot = itemShoppingCartRoot;
    this.itemShoppingCartTotal = itemShoppingCartTotal;
    this.itemShoppingCartTotalWithDiscount = itemShoppingCartTotalWithDiscount;
    this.overloadTextIndicator = overloadTextIndicator;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewShoppingCartModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoViewShoppingCartModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards lets the inflater use parent to build the root's
    // layout params, while keeping the value handed to bind as the row root rather than the
    // parent. When attachToParent is true, parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.go_view_shopping_cart_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoViewShoppingCartModelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the resource id of the lookup in progress. After a break it therefore names
    // the view that was missing, and the remaining lookups are skipped.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      // Taken by cast with no lookup and no change to id. A root of another type fails here with a
      // ClassCastException instead of the missing-view error.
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

      // Reached only when all eleven lookups found their view. The cast root is passed twice, once
      // as rootView and once as itemShoppingCartRoot.
      return new GoViewShoppingCartModelBinding((SwipeRevealLayout) rootView, barrier,
          itemShoppingCartBasePrice, itemShoppingCartCounter, itemShoppingCartDelete,
          itemShoppingCartIcon, itemShoppingCartInfo, itemShoppingCartLayout,
          itemShoppingCartPiecesWeightToggle, itemShoppingCartRoot, itemShoppingCartTotal,
          itemShoppingCartTotalWithDiscount, overloadTextIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id has no name in the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
