/*
 * Lists the chainable setters a caller uses to describe a BannerView row: six id overloads, four
 * lifecycle listeners, a span-size override and the nullable BannerViewModel data.
 * BannerViewModel_ implements each one by storing the value and returning itself, so calls can be
 * chained in any order.
 */
package ru.ralvodex.dallavik.ui.core.banner;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate an epoxy model from {@link BannerView}
 */
public interface BannerViewModelBuilder {
  /**
   * Every id overload feeds the base EpoxyModel id. The choice depends on whether the key is
   * numeric, text or several parts.
   */
  BannerViewModelBuilder id(long id);

  BannerViewModelBuilder id(long id1, long id2);

  BannerViewModelBuilder id(@Nullable CharSequence id);

  BannerViewModelBuilder id(@Nullable CharSequence id1, long id2);

  BannerViewModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... idN);

  BannerViewModelBuilder id(@Nullable Number... ids);

  BannerViewModelBuilder onBind(
      OnModelBoundListener<BannerViewModel_, BannerView> listener);

  BannerViewModelBuilder onUnbind(
      OnModelUnboundListener<BannerViewModel_, BannerView> listener);

  BannerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerViewModel_, BannerView> listener);

  BannerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerViewModel_, BannerView> listener);

  BannerViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Null is accepted, and the row then binds null into the view.
   */
  BannerViewModelBuilder model(@org.jetbrains.annotations.Nullable BannerViewModel model);
}
