/*
 * Declares the fluent setters a caller uses to configure a SpaceModelView_: its id, layout, four
 * lifecycle listeners and span-size override. Each setter returns the builder so calls can chain.
 * SpaceModelView_ implements them with returns of its own type.
 */
package ru.ralvodex.dallavik.ui.core.views.pagination;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SpaceModelViewBuilder {

  /**
   * The id overloads accept a long, numbers, one or more strings, or a string with a long, and
   * each one sets the model's id.
   */
  SpaceModelViewBuilder id(long id);

  SpaceModelViewBuilder id(@Nullable Number... ids);

  SpaceModelViewBuilder id(long key1, long key2);

  SpaceModelViewBuilder id(@Nullable CharSequence key);

  SpaceModelViewBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  SpaceModelViewBuilder id(@Nullable CharSequence key, long id);

  SpaceModelViewBuilder layout(@LayoutRes int layoutRes);

  SpaceModelViewBuilder onBind(
      OnModelBoundListener<SpaceModelView_, SpaceModelView.Holder> listener);

  SpaceModelViewBuilder onUnbind(
      OnModelUnboundListener<SpaceModelView_, SpaceModelView.Holder> listener);

  SpaceModelViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceModelView_, SpaceModelView.Holder> listener);

  SpaceModelViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceModelView_, SpaceModelView.Holder> listener);

  SpaceModelViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
