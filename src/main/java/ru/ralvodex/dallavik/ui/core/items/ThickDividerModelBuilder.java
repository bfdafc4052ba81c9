/*
 * Chained setters for configuring a thick divider row before it is added to an Epoxy controller;
 * ThickDividerModel_ implements each one by returning itself. The id overloads accept a long, two
 * longs, a key, a key with further keys, a key with a long, or several numbers, and each form sets
 * the row identity used by list diffing.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ThickDividerModelBuilder {
  /**
   * Sets the layout resource used to inflate the divider's view.
   */
  ThickDividerModelBuilder layout(@LayoutRes int layoutRes);

  ThickDividerModelBuilder onBind(
      OnModelBoundListener<ThickDividerModel_, ThickDividerModel.Holder> listener);

  ThickDividerModelBuilder onUnbind(
      OnModelUnboundListener<ThickDividerModel_, ThickDividerModel.Holder> listener);

  ThickDividerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ThickDividerModel_, ThickDividerModel.Holder> listener);

  ThickDividerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ThickDividerModel_, ThickDividerModel.Holder> listener);

  /**
   * Set an override for {@link EpoxyModel#getSpanSize(int, int, int)}.
   */
  ThickDividerModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  ThickDividerModelBuilder id(long id);

  ThickDividerModelBuilder id(long id1, long id2);

  ThickDividerModelBuilder id(@Nullable CharSequence key);

  ThickDividerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ThickDividerModelBuilder id(@Nullable CharSequence key, long id);

  ThickDividerModelBuilder id(@Nullable Number... ids);
}
