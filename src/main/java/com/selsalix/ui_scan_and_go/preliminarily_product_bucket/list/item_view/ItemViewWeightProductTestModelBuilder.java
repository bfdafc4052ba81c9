/*
 * Declares the chainable setters for the ItemViewWeightProductTest row model, whose listeners are
 * typed on the ItemViewWeightProductTest view itself rather than a holder. It shares the six id
 * overloads, the four lifecycle and visibility listener setters, and the span-size setter with the
 * other row builders. Its display data is smaller than ItemViewWeightProductBuilder's: a name, a
 * discount, two final-price strings, a oneCountPrice string, a weight, swipe-menu state and a
 * KeyedWeightProductListener. No layout setter is declared.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedWeightProductListener;

import java.math.BigDecimal;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to be implemented by {link ItemViewWeightProductTestModel_} to facilitate chaining
 * setter calls in a fluent manner.
 */
public interface ItemViewWeightProductTestModelBuilder {
  ItemViewWeightProductTestModelBuilder id(long id);

  ItemViewWeightProductTestModelBuilder id(long id1, long id2);

  ItemViewWeightProductTestModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ItemViewWeightProductTestModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  ItemViewWeightProductTestModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  ItemViewWeightProductTestModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Callbacks receive the ItemViewWeightProductTest view directly, together with the concrete
   * model.
   */
  ItemViewWeightProductTestModelBuilder onBind(
      OnModelBoundListener<ItemViewWeightProductTestModel_, ItemViewWeightProductTest> listener);

  ItemViewWeightProductTestModelBuilder onUnbind(
      OnModelUnboundListener<ItemViewWeightProductTestModel_, ItemViewWeightProductTest> listener);

  ItemViewWeightProductTestModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewWeightProductTestModel_, ItemViewWeightProductTest> listener);

  ItemViewWeightProductTestModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewWeightProductTestModel_, ItemViewWeightProductTest> listener);

  ItemViewWeightProductTestModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * As in ItemViewWeightProductBuilder, the discount is a nullable Integer, so null differs from
   * zero.
   */
  ItemViewWeightProductTestModelBuilder discount(@Nullable Integer discount);

  ItemViewWeightProductTestModelBuilder name(@Nullable String name);

  ItemViewWeightProductTestModelBuilder finalItemPrice(@Nullable String finalItemPrice);

  /**
   * This stands where ItemViewWeightProductBuilder has itemPriceWithoutDiscount, and like every
   * price here it is a string.
   */
  ItemViewWeightProductTestModelBuilder finalItemPriceWithoutDiscount(
      @Nullable String finalItemPriceWithoutDiscount);

  ItemViewWeightProductTestModelBuilder swipeMenuVisible(@Nullable SwipeMenuVisible swipeMenuVisible);

  /**
   * The weight is a BigDecimal here too, but this builder has no weightVisible or weightPrice
   * setter.
   */
  ItemViewWeightProductTestModelBuilder weight(@Nullable BigDecimal weight);

  ItemViewWeightProductTestModelBuilder oneCountPrice(@Nullable String oneCountPrice);

  /**
   * This takes the same listener type as keyedProductListener in ItemViewWeightProductBuilder,
   * under the name listener, and is separate from the lifecycle listeners above.
   */
  ItemViewWeightProductTestModelBuilder listener(
      @Nullable KeyedWeightProductListener listener);
}
