/*
 * Declares the chainable calls available on the shimmer title row model: identity overloads, a
 * span size override and four setters for lifecycle and visibility listeners. Each call returns
 * the builder, so several can be written in one expression, and it sets no display attributes.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link OperationTitleShimmerModelViewModel_}
 */
public interface OperationTitleShimmerModelViewModelBuilder {

  /**
   * The id overloads all set the key Epoxy uses to match this row between list updates, and they
   * differ only in the kinds of values combined into that key.
   */
  OperationTitleShimmerModelViewModelBuilder id(long id);

  OperationTitleShimmerModelViewModelBuilder id(long id1, long id2);

  OperationTitleShimmerModelViewModelBuilder id(@Nullable CharSequence key);

  OperationTitleShimmerModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  OperationTitleShimmerModelViewModelBuilder id(@Nullable CharSequence key1, long key2);

  OperationTitleShimmerModelViewModelBuilder id(@Nullable Number... ids);

  OperationTitleShimmerModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener setters take callbacks typed to the shimmer model and its view, so a callback
   * receives both of them.
   */
  OperationTitleShimmerModelViewModelBuilder onBind(OnModelBoundListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> listener);

  OperationTitleShimmerModelViewModelBuilder onUnbind(OnModelUnboundListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> listener);

  OperationTitleShimmerModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> listener);

  OperationTitleShimmerModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OperationTitleShimmerModelViewModel_, OperationTitleShimmerModelView> listener);

}
