/*
 * Declares the chainable setters for configuring a LineDividerModel_ row: ids, layout, span-size
 * override and the bind, unbind and visibility callbacks. Each returns the builder so calls can be
 * chained. The interface has no content setter, so a divider row is configured only through its
 * identity, layout and callbacks.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LineDividerModelBuilder {

  /**
   * The id overloads give the divider a stable long id so Epoxy can match it across rebuilds.
   */
  LineDividerModelBuilder id(long id);

  LineDividerModelBuilder id(@Nullable CharSequence charSequence);

  LineDividerModelBuilder id(@Nullable CharSequence key, long groupId);

  LineDividerModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys);

  LineDividerModelBuilder id(@Nullable Number... ids);

  LineDividerModelBuilder id(long id1, long id2);

  LineDividerModelBuilder layout(@LayoutRes int layoutRes);

  LineDividerModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Callbacks receive the typed model and its Holder.
   */
  LineDividerModelBuilder onBind(
      OnModelBoundListener<LineDividerModel_, LineDividerModel.Holder> listener);

  LineDividerModelBuilder onUnbind(
      OnModelUnboundListener<LineDividerModel_, LineDividerModel.Holder> listener);

  LineDividerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineDividerModel_, LineDividerModel.Holder> listener);

  LineDividerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineDividerModel_, LineDividerModel.Holder> listener);
}
