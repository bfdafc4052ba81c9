/*
 * Declares the chainable setters for configuring a horizontal list item: identity through several
 * id overloads, span sizing, the required child model list, and lifecycle and visibility listeners
 * typed to HorizontalListModelViewModel_ and its view. Every method returns the builder, so calls
 * can be strung together.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HorizontalListModelViewModelBuilder {
  HorizontalListModelViewModelBuilder id(long id);

  HorizontalListModelViewModelBuilder id(@Nullable CharSequence key);

  HorizontalListModelViewModelBuilder id(long id1, long id2);

  HorizontalListModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Combines one key with any number of further keys into a single id.
   */
  HorizontalListModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  HorizontalListModelViewModelBuilder id(@Nullable Number... ids);

  HorizontalListModelViewModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The list is marked not null; the implementing model requires it to be set before being added
   * to a controller.
   */
  HorizontalListModelViewModelBuilder models(@NotNull List<? extends EpoxyModel<?>> models);

  HorizontalListModelViewModelBuilder onBind(OnModelBoundListener<HorizontalListModelViewModel_, HorizontalListModelView> listener);

  HorizontalListModelViewModelBuilder onUnbind(OnModelUnboundListener<HorizontalListModelViewModel_, HorizontalListModelView> listener);

  HorizontalListModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HorizontalListModelViewModel_, HorizontalListModelView> listener);

  HorizontalListModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HorizontalListModelViewModel_, HorizontalListModelView> listener);
}
