/*
 * Declares the chainable setters for a promotion carousel model: ids, lifecycle and visibility
 * listeners, the nested models, the span override and the content padding. Every method returns
 * the builder itself, so a caller can configure a carousel row in one expression.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

import androidx.annotation.DimenRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoPromotionCarouselModelBuilder {

  GoPromotionCarouselModelBuilder id(long id);

  GoPromotionCarouselModelBuilder id(long id1, long id2);

  GoPromotionCarouselModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  GoPromotionCarouselModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
                                     @androidx.annotation.Nullable CharSequence... key2s);

  GoPromotionCarouselModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  GoPromotionCarouselModelBuilder id(@androidx.annotation.Nullable Number... ids);

  GoPromotionCarouselModelBuilder onBind(
      OnModelBoundListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener);

  GoPromotionCarouselModelBuilder onUnbind(
      OnModelUnboundListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener);

  GoPromotionCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener);

  GoPromotionCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel> listener);

  /**
   * Takes the child models shown inside the carousel. The list may not be null, but its elements
   * may be models of any type.
   */
  GoPromotionCarouselModelBuilder models(
      @NotNull List<? extends EpoxyModel<?>> models);

  GoPromotionCarouselModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a dimension resource id, not a pixel value. Null is allowed, as both nullability
   * annotations state.
   */
  GoPromotionCarouselModelBuilder contentPadding(@DimenRes @Nullable Integer value);
}
