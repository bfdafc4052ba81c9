/*
 * Declares the chained setters for a full-width carousel row model. Each method sets one thing:
 * the row's identity, a span override, the child models or a lifecycle listener. Each returns the
 * builder, so the whole setup reads as one chain before the model is added to a controller.
 * GoRecommendedCarouselModel_ implements it, and the listener types are tied to that class and to
 * GoRecommendedCarousel.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GoRecommendedCarouselModelBuilder {

    GoRecommendedCarouselModelBuilder id(long id);

    GoRecommendedCarouselModelBuilder id(long id1, long id2);

    GoRecommendedCarouselModelBuilder id(@Nullable CharSequence key);

    GoRecommendedCarouselModelBuilder id(@Nullable CharSequence key1, long id2);

    GoRecommendedCarouselModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

    GoRecommendedCarouselModelBuilder id(@Nullable Number... ids);

    GoRecommendedCarouselModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes the child models the carousel will show. The implementation rejects null and counts
     * this call as the one required setting.
     */
    GoRecommendedCarouselModelBuilder models(@NotNull List<? extends EpoxyModel<?>> models);

    /**
     * The listener types name the concrete model and view, so callbacks receive both without
     * casting.
     */
    GoRecommendedCarouselModelBuilder onBind(OnModelBoundListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener);

    GoRecommendedCarouselModelBuilder onUnbind(
            OnModelUnboundListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener);

    GoRecommendedCarouselModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener);

    GoRecommendedCarouselModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener);
}
