/*
 * Declares the chained setters for the loading list item; LoadingEpoxyModel_ implements them and
 * returns itself from each. Unlike the error backdrop builder, it includes a layout setter,
 * because this item is bound through a BaseEpoxyHolder over a layout resource.
 */
package ru.ralvodex.dallavik.ui.core.common;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import ru.ralvodex.base.ui.core.epoxy.BaseEpoxyHolder;

/**
 * Builder class for {@link LoadingEpoxyModel}.
 */
public interface LoadingEpoxyModelBuilder {

  LoadingEpoxyModelBuilder id(long id);

  LoadingEpoxyModelBuilder id(long id1, long id2);

  LoadingEpoxyModelBuilder id(@Nullable CharSequence key);

  LoadingEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  LoadingEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  LoadingEpoxyModelBuilder id(@Nullable Number... ids);

  /**
   * Sets the layout resource whose view the holder wraps.
   */
  LoadingEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types name LoadingEpoxyModel_ and BaseEpoxyHolder, so callbacks receive the
   * holder rather than a bare view.
   */
  LoadingEpoxyModelBuilder onBind(
      OnModelBoundListener<LoadingEpoxyModel_, BaseEpoxyHolder> onModelBoundListener);

  LoadingEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<LoadingEpoxyModel_, BaseEpoxyHolder> onModelUnboundListener);

  LoadingEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingEpoxyModel_, BaseEpoxyHolder> onModelVisibilityChangedListener);

  LoadingEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingEpoxyModel_, BaseEpoxyHolder> onModelVisibilityStateChangedListener);

  /**
   * Epoxy uses a callback set here in place of the model's own span size.
   */
  LoadingEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
