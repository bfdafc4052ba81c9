package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * A builder interface that can be used to construct a new model.
 */
public interface CarouselWithScrollListenerModelBuilder {
  /**
   * @param id Stable id for this model.
   */

  CarouselWithScrollListenerModelBuilder id(long id);

  /**
   * @param id First id.
   * @param id2 Secondary id combined with the first one into the final id.
   */

  CarouselWithScrollListenerModelBuilder id(long id, long id2);

  /**
   * @param key String key to use for the id.
   */
  CarouselWithScrollListenerModelBuilder id(@Nullable CharSequence key);

  /**
   * @param key String key to use for the id.
   * @param id Secondary id combined with the key.
   */
  CarouselWithScrollListenerModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Set the id from multiple keys.
   *
   * @param key First key.
   * @param keys Further keys combined with the first one.
   */
  CarouselWithScrollListenerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  /**
   * Set the id from multiple numbers.
   *
   * @param ids The numbers combined into the id.
   */
  CarouselWithScrollListenerModelBuilder id(@Nullable Number... ids);

  /**
   * Add multiple models to this carousel.
   */

  CarouselWithScrollListenerModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  /**
   * @param spanSizeOverride Sets an override for how many spans this carousel should take.
   */

  CarouselWithScrollListenerModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * @param scrollListener Scroll listener to be called by view
   */

  CarouselWithScrollListenerModelBuilder scrollListener(@NotNull Function0<Unit> scrollListener);

  /**
   * @param hasFixedSize Whether the recycler's size stays fixed when its children change.
   */

  CarouselWithScrollListenerModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * @param numViewsToShow Number of views to show on the screen.
   */

  CarouselWithScrollListenerModelBuilder numViewsToShowOnScreen(float numViewsToShow);

  /**
   * @param padding Sets the padding that will be applied to the carousel and its child views.
   */

  CarouselWithScrollListenerModelBuilder padding(@Nullable Carousel.Padding padding);

  /**
   * @param paddingDp Sets the padding that will be applied to the carousel and its child views.
   */

  CarouselWithScrollListenerModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

  /**
   * @param paddingRes Sets the padding that will be applied to the carousel and its child views.
   */

  CarouselWithScrollListenerModelBuilder paddingRes(@DimenRes int paddingRes);

  /**
   * @param initialPrefetchItemCount Set the initial prefetch item count that will be applied to the
   * Carousel.
   */

  CarouselWithScrollListenerModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * Set a callback to be invoked when the model is bound.
   */
  CarouselWithScrollListenerModelBuilder onBind(
      OnModelBoundListener<CarouselWithScrollListenerModel_, CarouselWithScrollListener> listener);

  /**
   * Set a callback to be invoked when the model is unbound.
   */
  CarouselWithScrollListenerModelBuilder onUnbind(
      OnModelUnboundListener<CarouselWithScrollListenerModel_, CarouselWithScrollListener> listener);

  /**
   * Set a callback to be invoked when the visibility state of the model changes.
   */
  CarouselWithScrollListenerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselWithScrollListenerModel_, CarouselWithScrollListener> listener);

  /**
   * Set a callback to be invoked when the visibility of the model changes.
   */
  CarouselWithScrollListenerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselWithScrollListenerModel_, CarouselWithScrollListener> listener);
}
