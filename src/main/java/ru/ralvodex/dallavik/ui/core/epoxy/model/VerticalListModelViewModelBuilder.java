/*
 * Lists the chainable setters for a vertical list item: six id overloads, a span size override,
 * the required list of child models, and bind, unbind and visibility listeners bound to
 * VerticalListModelViewModel_ and VerticalListModelView. Each returns the builder itself so
 * configuration reads as one chain.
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

public interface VerticalListModelViewModelBuilder {
  VerticalListModelViewModelBuilder id(long id);

  VerticalListModelViewModelBuilder id(@Nullable CharSequence key);

  VerticalListModelViewModelBuilder id(long id1, long id2);

  VerticalListModelViewModelBuilder id(@Nullable CharSequence key, long id);

  VerticalListModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  /**
   * Accepts any mix of numbers and builds one id from all of them.
   */
  VerticalListModelViewModelBuilder id(@Nullable Number... ids);

  VerticalListModelViewModelBuilder spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Child models are passed as a list whose element type is any EpoxyModel, so models of different
   * kinds can share one list.
   */
  VerticalListModelViewModelBuilder models(@NotNull List<? extends EpoxyModel<?>> models);

  VerticalListModelViewModelBuilder onBind(OnModelBoundListener<VerticalListModelViewModel_, VerticalListModelView> listener);

  VerticalListModelViewModelBuilder onUnbind(OnModelUnboundListener<VerticalListModelViewModel_, VerticalListModelView> listener);

  VerticalListModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VerticalListModelViewModel_, VerticalListModelView> listener);

  VerticalListModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VerticalListModelViewModel_, VerticalListModelView> listener);
}
