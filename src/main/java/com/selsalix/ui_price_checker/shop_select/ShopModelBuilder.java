/*
 * Defines the chainable setup calls for one shop row in an Epoxy list; ShopModel_ in this package
 * implements it, and each call returns the builder so calls can be chained in one expression. The
 * calls fall into three groups: layout and id, the lifecycle listeners, and the shop fields and
 * callbacks shown in the row.
 */
package com.selsalix.ui_price_checker.shop_select;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShopModelBuilder {
    ShopModelBuilder layout(@LayoutRes int layoutRes);

    ShopModelBuilder onBind(OnModelBoundListener<ShopModel_, ShopModel.Holder> listener);

    ShopModelBuilder onUnbind(OnModelUnboundListener<ShopModel_, ShopModel.Holder> listener);

    ShopModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ShopModel_, ShopModel.Holder> listener);

    ShopModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ShopModel_, ShopModel.Holder> listener);

    ShopModelBuilder id(long id);

    /**
     * Several numbers are combined into one id, so the same values in the same order give the same
     * row identity.
     */
    ShopModelBuilder id(@androidx.annotation.Nullable Number... ids);

    ShopModelBuilder id(long id, long other);

    ShopModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ShopModelBuilder id(@androidx.annotation.Nullable CharSequence key, long other);

    ShopModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... other);

    /**
     * City is the only shop field marked not-null; the other text fields may be null.
     */
    ShopModelBuilder city(@NotNull String city);

    ShopModelBuilder address(@Nullable String address);

    ShopModelBuilder distance(@Nullable String distance);

    ShopModelBuilder openingTime(@Nullable String openingTime);

    ShopModelBuilder closingTime(@Nullable String closingTime);

    /**
     * Both callbacks take no arguments and return Unit, so they carry no shop data; the caller
     * must capture whatever the row needs.
     */
    ShopModelBuilder clickListener(@Nullable Function0<Unit> clickListener);

    ShopModelBuilder chooseListener(@Nullable Function0<Unit> chooseListener);

    /**
     * @param spanSizeCallback A callback that will return the span size that should be used for this model.
     * @see EpoxyModel#getSpanSize(int, int, int)
     */
    ShopModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
