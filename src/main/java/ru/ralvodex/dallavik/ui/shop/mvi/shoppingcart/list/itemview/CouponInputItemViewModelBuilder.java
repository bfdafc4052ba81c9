/*
 * Declares the chainable setters for a coupon-entry row. Alongside the common id, listener and
 * span-size setters, it sets an error text, a coupon code, an enabled flag, a callback that takes
 * a String and a callback that takes nothing. Every method returns the builder so calls chain, and
 * the String and callback setters accept null.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * The id and span-size methods use the androidx Nullable annotation, and the coupon-specific ones
 * use the JetBrains one.
 */
public interface CouponInputItemViewModelBuilder {

    CouponInputItemViewModelBuilder id(long id);

    CouponInputItemViewModelBuilder id(long id1, long id2);

    CouponInputItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence charSequence);

    CouponInputItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence charSequence, long id);

    CouponInputItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence charSequence, @androidx.annotation.Nullable CharSequence... charSequenceArgs);

    CouponInputItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    CouponInputItemViewModelBuilder onBind(OnModelBoundListener<CouponInputItemViewModel_, CouponInputItemView> onModelBoundListener);

    CouponInputItemViewModelBuilder onUnbind(OnModelUnboundListener<CouponInputItemViewModel_, CouponInputItemView> onModelUnboundListener);

    CouponInputItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CouponInputItemViewModel_, CouponInputItemView> onModelVisibilityChangedListener);

    CouponInputItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CouponInputItemViewModel_, CouponInputItemView> onModelVisibilityStateChangedListener);

    CouponInputItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Accepts null as well as text.
     */
    CouponInputItemViewModelBuilder error(@Nullable String errorText);

    CouponInputItemViewModelBuilder coupon(@Nullable String couponCode);

    /**
     * Takes a primitive, so this value can never be null.
     */
    CouponInputItemViewModelBuilder enabledView(boolean enabled);

    /**
     * The callback receives a String and returns Unit, so a Kotlin lambda can be passed directly.
     */
    CouponInputItemViewModelBuilder couponSubmitListener(@Nullable Function1<? super String, Unit> listener);

    /**
     * Takes no argument and returns Unit.
     */
    CouponInputItemViewModelBuilder couponChangeListener(@Nullable Function0<Unit> listener);
}
