/*
 * Chained setters for configuring a thin divider row before it is added to an Epoxy controller,
 * typed to ThinDividerModel_ and its Holder. The id overloads accept a long, two longs, a key, a
 * key with further keys, a key with a long, or several numbers, and each form sets the row
 * identity used by list diffing.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ThinDividerModelBuilder {
  /**
   * Sets the layout resource used to inflate the thin divider's view.
   */
  ThinDividerModelBuilder layout(@LayoutRes int layoutRes);

  ThinDividerModelBuilder onBind(
      OnModelBoundListener<ThinDividerModel_, ThinDividerModel.Holder> listener);

  ThinDividerModelBuilder onUnbind(
      OnModelUnboundListener<ThinDividerModel_, ThinDividerModel.Holder> listener);

  ThinDividerModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ThinDividerModel_, ThinDividerModel.Holder> listener);

  ThinDividerModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ThinDividerModel_, ThinDividerModel.Holder> listener);

  /**
   * Set an override for {@link EpoxyModel#getSpanSize(int, int, int)}.
   */
  ThinDividerModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  ThinDividerModelBuilder id(long id);

  ThinDividerModelBuilder id(long id1, long id2);

  ThinDividerModelBuilder id(@Nullable CharSequence key);

  ThinDividerModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ThinDividerModelBuilder id(@Nullable CharSequence key, long id);

  ThinDividerModelBuilder id(@Nullable Number... ids);
}
