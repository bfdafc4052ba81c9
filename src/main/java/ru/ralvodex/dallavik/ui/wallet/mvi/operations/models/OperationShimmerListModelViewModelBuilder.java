/*
 * Declares the chained setters used to configure a model for OperationShimmerListModelView: ids,
 * bind and unbind callbacks, visibility callbacks and a span-size override. Each setter returns
 * the builder so that calls can be chained in one expression.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for models of {@link OperationShimmerListModelView}.
 */
public interface OperationShimmerListModelViewModelBuilder {
  /**
   * Sets the model's id; it must be unique among models of this type.
   */
  OperationShimmerListModelViewModelBuilder id(long id);

  /**
   * The other id overloads form the id from two longs, a key, several keys, numbers, or a key with
   * a long; the uniqueness rule applies to each of them.
   */
  OperationShimmerListModelViewModelBuilder id(long id1, long id2);

  OperationShimmerListModelViewModelBuilder id(@Nullable CharSequence key);

  OperationShimmerListModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  OperationShimmerListModelViewModelBuilder id(@Nullable Number... ids);

  OperationShimmerListModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Receives the model, its view and the position each time a model of this type is bound.
   */
  OperationShimmerListModelViewModelBuilder onBind(
      OnModelBoundListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> onModelBoundListener);

  /**
   * Receives the model and view when the model is unbound from its view.
   */
  OperationShimmerListModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> onModelUnboundListener);

  /**
   * One visibility callback receives visibility state changes; the other receives visible sizes
   * and percentages.
   */
  OperationShimmerListModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> onModelVisibilityStateChangedListener);

  OperationShimmerListModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationShimmerListModelViewModel_, OperationShimmerListModelView> onModelVisibilityChangedListener);

  /**
   * Sets a callback whose span size overrides {@link EpoxyModel#getSpanSize(int, int, int)}.
   */
  OperationShimmerListModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
