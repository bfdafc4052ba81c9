package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model;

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

/**
 * A builder interface that can be used to construct a new model.
 */
public interface CarouselNoSnapModelViewModelBuilder {
  /**
   * @param id Stable id for this model.
   */

  CarouselNoSnapModelViewModelBuilder id(long id);

  /**
   * @param id First id.
   * @param id2 Secondary id combined with the first one into the final id.
   */

  CarouselNoSnapModelViewModelBuilder id(long id, long id2);

  /**
   * @param key String key to use for the id.
   */
  CarouselNoSnapModelViewModelBuilder id(@Nullable CharSequence key);

  /**
   * @param key String key to use for the id.
   * @param id Secondary id combined with the key.
   */
  CarouselNoSnapModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Set the id from multiple keys.
   *
   * @param key First key.
   * @param keys Further keys combined with the first one.
   */
  CarouselNoSnapModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  /**
   * Set the id from multiple numbers.
   *
   * @param ids The numbers combined into the id.
   */
  CarouselNoSnapModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Add multiple models to this carousel.
   */

  CarouselNoSnapModelViewModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

  /**
   * @param spanSizeOverride Sets an override for how many spans this carousel should take.
   */

  CarouselNoSnapModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * @param hasFixedSize Whether the recycler's size stays fixed when its children change.
   */

  CarouselNoSnapModelViewModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * @param numViewsToShow Number of views to show on the screen.
   */

  CarouselNoSnapModelViewModelBuilder numViewsToShowOnScreen(float numViewsToShow);

  /**
   * @param padding Sets the padding that will be applied to the carousel and its child views.
   */

  CarouselNoSnapModelViewModelBuilder padding(@Nullable Carousel.Padding padding);

  /**
   * @param paddingDp Sets the padding that will be applied to the carousel and its child views.
   */

  CarouselNoSnapModelViewModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

  /**
   * @param paddingRes Sets the padding that will be applied to the carousel and its child views.
   */

  CarouselNoSnapModelViewModelBuilder paddingRes(@DimenRes int paddingRes);

  /**
   * @param initialPrefetchItemCount Set the initial prefetch item count that will be applied to the
   * Carousel.
   */

  CarouselNoSnapModelViewModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * Set a callback to be invoked when the model is bound.
   */
  CarouselNoSnapModelViewModelBuilder onBind(
      OnModelBoundListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener);

  /**
   * Set a callback to be invoked when the model is unbound.
   */
  CarouselNoSnapModelViewModelBuilder onUnbind(
      OnModelUnboundListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener);

  /**
   * Set a callback to be invoked when the visibility state of the model changes.
   */
  CarouselNoSnapModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener);

  /**
   * Set a callback to be invoked when the visibility of the model changes.
   */
  CarouselNoSnapModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselNoSnapModelViewModel_, CarouselNoSnapModelView> listener);
}
