/*
 * Declares the chainable setter contract for the shimmer list model. Unlike the banner builder, it
 * has no content attributes and nothing required: only the id overloads, the bind, unbind and
 * visibility listeners, and a span size override. Each method returns the builder for chaining.
 */
package ru.ralvodex.dallavik.ui.core.banner;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link BannerKdPayShimmerModelViewModel_} models.
 */
public interface BannerKdPayShimmerModelViewModelBuilder {
  /**
   * Each id overload gives the model a stable identity from numbers, longs or character sequences,
   * which Epoxy uses to match it with the previous build's model.
   */
  BannerKdPayShimmerModelViewModelBuilder id(@Nullable Number... ids);

  BannerKdPayShimmerModelViewModelBuilder id(long id);

  BannerKdPayShimmerModelViewModelBuilder id(long id1, long id2);

  BannerKdPayShimmerModelViewModelBuilder id(@Nullable CharSequence id);

  BannerKdPayShimmerModelViewModelBuilder id(@Nullable CharSequence id1, long id2);

  BannerKdPayShimmerModelViewModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... id2);

  /**
   * The bound and unbound listeners are told which model and view are involved at each bind or
   * unbind.
   */
  BannerKdPayShimmerModelViewModelBuilder onBind(
      OnModelBoundListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> onModelBoundListener);

  BannerKdPayShimmerModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> onModelUnboundListener);

  /**
   * The visibility listeners receive the shimmer model and view with each visibility update.
   */
  BannerKdPayShimmerModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> onModelVisibilityChangedListener);

  BannerKdPayShimmerModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerKdPayShimmerModelViewModel_, BannerKdPayShimmerModelView> onModelVisibilityStateChangedListener);

  /**
   * Overrides how many grid spans the shimmer row takes; null is allowed.
   */
  BannerKdPayShimmerModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
