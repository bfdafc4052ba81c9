/*
 * Declares the chainable setters a divider model accepts: Epoxy ids, a span size override, four
 * lifecycle listeners typed on DividerModelModel_ and its DividerModel view, and three resource
 * ids for color, horizontal padding and height. Every method returns the builder, so calls can be
 * chained, and DividerModelModel_ implements it with each setter returning itself.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DividerModelModelBuilder {
  DividerModelModelBuilder id(long id);

  DividerModelModelBuilder id(@Nullable Number... ids);

  DividerModelModelBuilder id(long key1, long key2);

  DividerModelModelBuilder id(@Nullable CharSequence key);

  DividerModelModelBuilder id(@Nullable CharSequence key1,
                              @Nullable CharSequence... keys2);

  DividerModelModelBuilder id(@Nullable CharSequence key1, long key2);

  DividerModelModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DividerModelModelBuilder onBind(
      OnModelBoundListener<DividerModelModel_, DividerModel> listener);

  DividerModelModelBuilder onUnbind(
      OnModelUnboundListener<DividerModelModel_, DividerModel> listener);

  DividerModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerModelModel_, DividerModel> listener);

  DividerModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerModelModel_, DividerModel> listener);

  /**
   * These three arguments are resource ids, as the ColorRes and DimenRes annotations mark, not
   * pixel or color values.
   */
  DividerModelModelBuilder color(@ColorRes int color);

  DividerModelModelBuilder horizontalPadding(@DimenRes int horizontalPadding);

  DividerModelModelBuilder height(@DimenRes int height);
}
