/*
 * Lists the chainable calls a controller uses to configure a subtotal row: the id overloads, the
 * required subtotal text, the four lifecycle listeners and a span size callback. Each call returns
 * the builder, and ItemViewSubtotalPriceModel_ implements every one.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Generated file. Do not modify! */
public interface ItemViewSubtotalPriceModelBuilder {
  ItemViewSubtotalPriceModelBuilder id(@Nullable CharSequence key);

  ItemViewSubtotalPriceModelBuilder id(long id);

  ItemViewSubtotalPriceModelBuilder id(@Nullable CharSequence key, long id);

  ItemViewSubtotalPriceModelBuilder id(long id1, long id2);

  ItemViewSubtotalPriceModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  ItemViewSubtotalPriceModelBuilder id(@Nullable Number... ids);

  /**
   * Must get a non-null string before the model is added: the implementation throws
   * IllegalArgumentException on null, and addTo throws if this was never called.
   */
  ItemViewSubtotalPriceModelBuilder subtotal(@NotNull String subtotal);

  ItemViewSubtotalPriceModelBuilder onBind(
      OnModelBoundListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener);

  ItemViewSubtotalPriceModelBuilder onUnbind(
      OnModelUnboundListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener);

  ItemViewSubtotalPriceModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener);

  ItemViewSubtotalPriceModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewSubtotalPriceModel_, ItemViewSubtotalPrice> listener);

  ItemViewSubtotalPriceModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
