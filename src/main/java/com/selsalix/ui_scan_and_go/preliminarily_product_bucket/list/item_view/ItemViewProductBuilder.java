/*
 * Declares the chained setters a caller uses to configure a product row: ids, lifecycle and
 * visibility listeners typed to ItemViewProduct_ and ItemViewProduct.Holder, the row's texts, its
 * discount, its visibility options and a KeyedProductListener. Every setter returns the builder,
 * so the calls can be chained in any order.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedProductListener;

import org.jetbrains.annotations.Nullable;

public interface ItemViewProductBuilder {
  ItemViewProductBuilder id(long id);

  ItemViewProductBuilder id(long key1, long key2);

  ItemViewProductBuilder id(@androidx.annotation.Nullable CharSequence key);

  ItemViewProductBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  /**
   * Builds the id from a first key followed by any number of further keys, each of which may be
   * null.
   */
  ItemViewProductBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  ItemViewProductBuilder id(@androidx.annotation.Nullable Number... ids);

  ItemViewProductBuilder layout(@LayoutRes int layoutRes);

  ItemViewProductBuilder onBind(
      OnModelBoundListener<ItemViewProduct_, ItemViewProduct.Holder> listener);

  ItemViewProductBuilder onUnbind(
      OnModelUnboundListener<ItemViewProduct_, ItemViewProduct.Holder> listener);

  ItemViewProductBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewProduct_, ItemViewProduct.Holder> listener);

  ItemViewProductBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewProduct_, ItemViewProduct.Holder> listener);

  ItemViewProductBuilder name(@Nullable String name);

  ItemViewProductBuilder quantity(@Nullable String quantity);

  /**
   * The discount is a nullable Integer rather than text, so a null discount is kept distinct from
   * a zero discount.
   */
  ItemViewProductBuilder discount(@Nullable Integer discount);

  ItemViewProductBuilder actualItemPrice(@Nullable String actualItemPrice);

  ItemViewProductBuilder finalItemPrice(@Nullable String finalItemPrice);

  ItemViewProductBuilder itemPriceWithoutDiscount(@Nullable String itemPriceWithoutDiscount);

  /**
   * The swipe menu state is passed as a SwipeMenuVisible value and may be null.
   */
  ItemViewProductBuilder swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible);

  /**
   * This and weightVisible take primitive booleans, so they cannot be null.
   */
  ItemViewProductBuilder backButtonVisible(boolean backButtonVisible);

  ItemViewProductBuilder weightVisible(boolean weightVisible);

  ItemViewProductBuilder keyedProductListener(@Nullable KeyedProductListener keyedProductListener);

  ItemViewProductBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
