/*
 * Declares the chained setters for a final-price list row model. It covers the ID overloads, four
 * required strings (product sum, product count, total price and discount), four boolean visibility
 * flags, and the bind, unbind, visibility and span-size hooks. Every method returns the builder,
 * so a caller can chain several calls before adding the model.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface ItemViewFinalPriceModelBuilder {
    ItemViewFinalPriceModelBuilder id(long id);

    ItemViewFinalPriceModelBuilder id(long key1, long key2);

    ItemViewFinalPriceModelBuilder id(@Nullable CharSequence key);

    /**
     * Joins a first key with any number of further keys into a single ID.
     */
    ItemViewFinalPriceModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    ItemViewFinalPriceModelBuilder id(@Nullable CharSequence key, long id);

    ItemViewFinalPriceModelBuilder id(@Nullable Number... ids);

    /**
     * The four price strings are marked NotNull, unlike the nullable ID keys, so callers must
     * always supply text for them.
     */
    ItemViewFinalPriceModelBuilder productSum(@NotNull String productSum);

    ItemViewFinalPriceModelBuilder productCount(@NotNull String productCount);

    ItemViewFinalPriceModelBuilder totalPrice(@NotNull String totalPrice);

    ItemViewFinalPriceModelBuilder discount(@NotNull String discount);

    /**
     * Each visibility flag is a primitive boolean, so it is always true or false and cannot be
     * left unset.
     */
    ItemViewFinalPriceModelBuilder visibilityDiscount(boolean visibilityDiscount);

    ItemViewFinalPriceModelBuilder visibilityCoupons(boolean visibilityCoupons);

    ItemViewFinalPriceModelBuilder visibilityBonus(boolean visibilityBonus);

    ItemViewFinalPriceModelBuilder visibilityFinalSum(boolean visibilityFinalSum);

    ItemViewFinalPriceModelBuilder onBind(OnModelBoundListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener);

    ItemViewFinalPriceModelBuilder onUnbind(OnModelUnboundListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener);

    ItemViewFinalPriceModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener);

    ItemViewFinalPriceModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener);

    /**
     * Nullable. When a callback is set, it decides the span size instead of the model's default.
     */
    ItemViewFinalPriceModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
