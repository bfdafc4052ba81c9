/*
 * Declares the chained setters used to configure a coupon row model before it is added to an Epoxy
 * controller. Each setter returns the builder so calls can be strung together. The listener
 * setters are typed to the coupon model and its view, so callbacks receive both.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builder interface for creating CouponItemViewModel
 */
public interface CouponItemViewModelBuilder {
  CouponItemViewModelBuilder enabledView(boolean enabledView);

  /**
   * The coupon text is the one value that must be set before the model is added, and the
   * implementing model rejects null here.
   */
  CouponItemViewModelBuilder coupon(@NotNull String coupon);

  CouponItemViewModelBuilder deleteListener(@Nullable Function1<? super String, Unit> deleteListener);

  CouponItemViewModelBuilder onBind(
      OnModelBoundListener<CouponItemViewModel_, CouponItemView> onModelBoundListener
  );

  CouponItemViewModelBuilder onUnbind(
      OnModelUnboundListener<CouponItemViewModel_, CouponItemView> onModelUnboundListener
  );

  CouponItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemViewModel_, CouponItemView> onModelVisibilityChangedListener
  );

  CouponItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemViewModel_, CouponItemView> onModelVisibilityStateChangedListener
  );

  CouponItemViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * The id overloads all set the Epoxy identity used to match this row across rebuilds, from a
   * string, from numbers or from a mix of the two.
   */
  CouponItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  CouponItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long secondaryKey);

  CouponItemViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

  CouponItemViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  CouponItemViewModelBuilder id(long id);

  CouponItemViewModelBuilder id(long id, long otherId);
}
