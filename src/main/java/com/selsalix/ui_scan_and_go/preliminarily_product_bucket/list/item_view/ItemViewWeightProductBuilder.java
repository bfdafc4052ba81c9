/*
 * Declares the chainable setters for a weighed-product row model whose view is bound through
 * ItemViewWeightProduct.Holder. Alongside the six id overloads, the four lifecycle and visibility
 * listener hooks, and the span-size setter shared with the other row builders, it takes the row's
 * display data. This covers a name, a discount, several prices passed as strings, a weight,
 * swipe-menu state, a weight-visibility flag and a KeyedWeightProductListener. Because prices
 * arrive as strings, any formatting happens before they reach the row.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedWeightProductListener;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to be implemented by {link ItemViewWeightProduct_} to facilitate chaining
 * setter calls in a fluent manner.
 */
public interface ItemViewWeightProductBuilder {
  ItemViewWeightProductBuilder id(long id);

  ItemViewWeightProductBuilder id(long id, long id2);

  ItemViewWeightProductBuilder id(@androidx.annotation.Nullable CharSequence key);

  ItemViewWeightProductBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ItemViewWeightProductBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... id);

  ItemViewWeightProductBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The bound type here is the Holder rather than a view class, so lifecycle callbacks receive the
   * holder.
   */
  ItemViewWeightProductBuilder onBind(
      OnModelBoundListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener);

  ItemViewWeightProductBuilder onUnbind(
      OnModelUnboundListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener);

  ItemViewWeightProductBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener);

  ItemViewWeightProductBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewWeightProduct_, ItemViewWeightProduct.Holder> listener);

  ItemViewWeightProductBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Unlike ItemViewWarningBeforePaymentModelBuilder, this builder also declares a layout setter.
   */
  ItemViewWeightProductBuilder layout(@LayoutRes int layoutRes);

  /**
   * The discount is a nullable Integer, so an absent discount can be told apart from a zero one.
   */
  ItemViewWeightProductBuilder discount(@Nullable Integer discount);

  ItemViewWeightProductBuilder actualItemPrice(@Nullable String actualItemPrice);

  ItemViewWeightProductBuilder name(@Nullable String name);

  ItemViewWeightProductBuilder finalItemPrice(@Nullable String finalItemPrice);

  ItemViewWeightProductBuilder itemPriceWithoutDiscount(
      @Nullable String itemPriceWithoutDiscount);

  /**
   * This takes a nullable SwipeMenuVisible value rather than a boolean.
   */
  ItemViewWeightProductBuilder swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible);

  /**
   * This is the only display setter here that takes a primitive, so it cannot be null, unlike
   * discount, the price strings, weight and the listener.
   */
  ItemViewWeightProductBuilder weightVisible(boolean weightVisible);

  ItemViewWeightProductBuilder weightPrice(@Nullable String weightPrice);

  /**
   * The weight is a BigDecimal, which keeps decimal weights exact where a float or double could
   * round.
   */
  ItemViewWeightProductBuilder weight(@Nullable BigDecimal weight);

  /**
   * The KeyedWeightProductListener is separate from the onBind-style lifecycle listeners above and
   * may be null.
   */
  ItemViewWeightProductBuilder keyedProductListener(
      @Nullable KeyedWeightProductListener keyedProductListener);

  ItemViewWeightProductBuilder totalWithDiscount(@Nullable String totalWithDiscount);
}
