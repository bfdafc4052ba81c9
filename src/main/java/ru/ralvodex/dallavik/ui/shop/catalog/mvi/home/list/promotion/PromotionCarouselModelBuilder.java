/*
 * Lists the chainable setters for a promotion carousel model: ids in several forms, the child
 * models to show, listeners for bind, unbind and visibility events tied to PromotionCarousel, and
 * a span size override. Each method returns the builder so that calls can be chained.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * A builder interface for generating {@link PromotionCarouselModel_} instances.
 */
public interface PromotionCarouselModelBuilder {
    /**
     * Single numeric id; the overloads below take several numbers, text keys, or a key and a
     * number.
     */
    PromotionCarouselModelBuilder id(long id);

    PromotionCarouselModelBuilder id(@androidx.annotation.Nullable Number... ids);

    PromotionCarouselModelBuilder id(long id1, long id2);

    PromotionCarouselModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    PromotionCarouselModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... keys);

    PromotionCarouselModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Child models shown inside the carousel; the list is annotated as not null, and the wildcard
     * accepts models of any view type.
     */
    PromotionCarouselModelBuilder models(@org.jetbrains.annotations.NotNull List<? extends EpoxyModel<?>> models);

    /**
     * Listeners receive the concrete model together with the PromotionCarousel view.
     */
    PromotionCarouselModelBuilder onBind(
            OnModelBoundListener<PromotionCarouselModel_, PromotionCarousel> listener);

    PromotionCarouselModelBuilder onUnbind(
            OnModelUnboundListener<PromotionCarouselModel_, PromotionCarousel> listener);

    PromotionCarouselModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PromotionCarouselModel_, PromotionCarousel> listener);

    PromotionCarouselModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PromotionCarouselModel_, PromotionCarousel> listener);

    /**
     * Nullable callback that can replace the span size this model reports.
     */
    PromotionCarouselModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
