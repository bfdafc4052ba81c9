/*
 * Lists the chained setters a caller uses to configure a GoPromotionTitleModelViewModel_. Each
 * setter returns the builder, so calls can be strung together.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface GoPromotionTitleModelViewModelBuilder {
  /**
   * Overloads for the stable id, taken from a number, a pair of numbers or one or more character
   * sequences.
   */
  GoPromotionTitleModelViewModelBuilder id(long id);

  GoPromotionTitleModelViewModelBuilder id(@Nullable CharSequence id);

  GoPromotionTitleModelViewModelBuilder id(long id1, long id2);

  GoPromotionTitleModelViewModelBuilder id(@Nullable CharSequence id1, long id2);

  GoPromotionTitleModelViewModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... id2);

  GoPromotionTitleModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Lifecycle callbacks, each of which receives the concrete model and its
   * GoPromotionTitleModelView.
   */
  GoPromotionTitleModelViewModelBuilder onBind(OnModelBoundListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener);

  GoPromotionTitleModelViewModelBuilder onUnbind(OnModelUnboundListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener);

  GoPromotionTitleModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener);

  GoPromotionTitleModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener);

  /**
   * The only content attribute. The implementing model refuses null here and will not be added to
   * a controller until this is called.
   */
  GoPromotionTitleModelViewModelBuilder title(@NotNull String title);

  /**
   * @param spanSizeCallback A callback to determine the span size of the model.
   */
  GoPromotionTitleModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
