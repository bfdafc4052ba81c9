/*
 * Declares the chainable setters for a title list model: the text as a string resource or a
 * CharSequence, a color resource, an id, a layout and four lifecycle listeners typed to
 * TitleModel_ and TitleModel.Holder. Each returns TitleModelBuilder so calls chain.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface TitleModelBuilder {
  /**
   * Two ways to give the text: a string resource id here, or a NotNull CharSequence in textString.
   */
  TitleModelBuilder text(@StringRes int textRes);

  TitleModelBuilder textString(@NotNull CharSequence textString);

  /**
   * Takes a color resource id, not a color value.
   */
  TitleModelBuilder color(@ColorRes int colorRes);

  TitleModelBuilder id(long id);

  TitleModelBuilder id(long key1, long key2);

  TitleModelBuilder id(@Nullable CharSequence key);

  TitleModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  TitleModelBuilder id(@Nullable Number... key2s);

  TitleModelBuilder id(@Nullable CharSequence key, long key2);

  /**
   * Sets the layout resource for the row.
   */
  TitleModelBuilder layout(@LayoutRes int layoutRes);

  TitleModelBuilder onBind(OnModelBoundListener<TitleModel_, TitleModel.Holder> listener);

  TitleModelBuilder onUnbind(OnModelUnboundListener<TitleModel_, TitleModel.Holder> listener);

  TitleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleModel_, TitleModel.Holder> listener);

  TitleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleModel_, TitleModel.Holder> listener);

  TitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
