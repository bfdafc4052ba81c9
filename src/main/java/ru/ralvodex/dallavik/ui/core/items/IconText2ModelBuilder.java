/*
 * Declares the chained setters a caller uses to describe an IconText2 row: id overloads, the
 * required IconText2Model value, optional lifecycle listeners and a span-size override.
 * IconText2Model_ implements it and narrows each return type so calls keep chaining.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface IconText2ModelBuilder {

  IconText2ModelBuilder id(long id);

  IconText2ModelBuilder id(long id1, long id2);

  IconText2ModelBuilder id(@Nullable CharSequence key);

  IconText2ModelBuilder id(@Nullable CharSequence key, long id);

  IconText2ModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  IconText2ModelBuilder id(@Nullable Number... ids);

  /**
   * This is the one required value. The implementation rejects null, and addTo throws if this was
   * never called.
   */
  IconText2ModelBuilder model(@NotNull IconText2Model model);

  IconText2ModelBuilder onBind(OnModelBoundListener<IconText2Model_, IconText2> listener);

  IconText2ModelBuilder onUnbind(OnModelUnboundListener<IconText2Model_, IconText2> listener);

  IconText2ModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<IconText2Model_, IconText2> listener);

  IconText2ModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IconText2Model_, IconText2> listener);

  IconText2ModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
