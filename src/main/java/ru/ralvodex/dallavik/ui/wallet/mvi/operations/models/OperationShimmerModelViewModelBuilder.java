/*
 * Declares the chained setters used to configure a model for OperationShimmerModelView: ids, bind
 * and unbind callbacks, visibility callbacks, a span-size override and a paddingList value. Each
 * setter returns the builder so that calls can be chained in one expression.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for models of {@link OperationShimmerModelView}.
 */
public interface OperationShimmerModelViewModelBuilder {
  /**
   * Sets the model's id; it must be unique among models of this type.
   */
  OperationShimmerModelViewModelBuilder id(long id);

  /**
   * The other id overloads form the id from two longs, a key, several keys, numbers, or a key with
   * a long; the uniqueness rule applies to each of them.
   */
  OperationShimmerModelViewModelBuilder id(long id1, long id2);

  OperationShimmerModelViewModelBuilder id(@Nullable CharSequence key);

  OperationShimmerModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  OperationShimmerModelViewModelBuilder id(@Nullable Number... ids);

  OperationShimmerModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Receives the model, its view and the position each time a model of this type is bound.
   */
  OperationShimmerModelViewModelBuilder onBind(
      OnModelBoundListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelBoundListener);

  /**
   * Receives the model and view when the model is unbound from its view.
   */
  OperationShimmerModelViewModelBuilder onUnbind(
      OnModelUnboundListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelUnboundListener);

  /**
   * One visibility callback receives visibility state changes; the other receives visible sizes
   * and percentages.
   */
  OperationShimmerModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelVisibilityStateChangedListener);

  OperationShimmerModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OperationShimmerModelViewModel_, OperationShimmerModelView> onModelVisibilityChangedListener);

  /**
   * Sets a callback whose span size overrides {@link EpoxyModel#getSpanSize(int, int, int)}.
   */
  OperationShimmerModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This is the only setter here beyond the shared id, listener and span options. It takes an int
   * array that may be null and returns the builder.
   */
  OperationShimmerModelViewModelBuilder paddingList(@org.jetbrains.annotations.Nullable int[] paddingList);
}
