package com.selsalix.ui_scan_and_go.coupons.list.item_view;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.coupons.list.ProductBucketCouponsEpoxyController;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel}s for {@link com.selsalix.ui_scan_and_go.coupons.list.item_view.ItemViewCoupon}.
 */
public interface ItemViewCouponBuilder {

    /**
     * Set an id to use for this model, built from a key and a number
     */
    ItemViewCouponBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Set an id to use for this model, built from several keys
     */
    ItemViewCouponBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * Set an id to use for this model, built from two numbers
     */
    ItemViewCouponBuilder id(long id, long idHash);

    /**
     * Set an id to use for this model
     *
     * @param id A unique identifier for this model.
     */
    ItemViewCouponBuilder id(long id);

    /**
     * Set an id to use for this model, built from a key
     */
    ItemViewCouponBuilder id(@androidx.annotation.Nullable CharSequence key);

    /**
     * Set an id to use for this model, built from several numbers
     */
    ItemViewCouponBuilder id(@androidx.annotation.Nullable Number... idNumbers);

    /**
     * Set the layout to use for this model
     */
    ItemViewCouponBuilder layout(@LayoutRes int layoutRes);

    /**
     * Set a listener that will be called when this model is bound to a view
     */
    ItemViewCouponBuilder onBind(
            OnModelBoundListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelBoundListener);

    /**
     * Set a listener that will be called when this model is unbound from a view
     */
    ItemViewCouponBuilder onUnbind(
            OnModelUnboundListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelUnboundListener);

    /**
     * Set a listener that will be called when this model is visible on screen
     *
     * @see EpoxyModel#onVisibilityChanged(float, float, int, int, Object)
     */
    ItemViewCouponBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelVisibilityChangedListener);

    /**
     * Set a listener that will be called when this model's visibility state changes
     *
     * @see EpoxyModel#onVisibilityStateChanged(int, Object)
     */
    ItemViewCouponBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelVisibilityStateChangedListener);

    /**
     * Set a callback that overrides the span size of this model
     *
     * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
     */
    ItemViewCouponBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Every attribute setter accepts null. ItemViewCoupon_.reset sets each attribute back to null.
     */
    ItemViewCouponBuilder backGround(@org.jetbrains.annotations.Nullable Integer backGround);

    /**
     * Each attribute takes part in the model's equals and hashCode. Setting a different value
     * makes Epoxy see a changed model and rebind its view.
     */
    ItemViewCouponBuilder url(@org.jetbrains.annotations.Nullable String url);

    ItemViewCouponBuilder couponLabel(@org.jetbrains.annotations.Nullable String couponLabel);

    ItemViewCouponBuilder couponDateToEndPay(
            @org.jetbrains.annotations.Nullable String couponDateToEndPay);

    /**
     * Pass the name couponDisount exactly as spelled. It must match the property in
     * ItemViewCoupon_ and its getters and setters.
     */
    ItemViewCouponBuilder couponDisount(@org.jetbrains.annotations.Nullable Integer couponDisount);

    /**
     * A Boolean, so null, false and true are three distinct values to equals and hashCode.
     */
    ItemViewCouponBuilder click(@org.jetbrains.annotations.Nullable Boolean click);

    /**
     * Unlike the bind and visibility listeners, this listener is compared with equals. A fresh
     * instance on each build makes the models unequal unless its class overrides equals.
     */
    ItemViewCouponBuilder listener(
            @org.jetbrains.annotations.Nullable ProductBucketCouponsEpoxyController.KeyedAddCouponItemListener listener);
}
