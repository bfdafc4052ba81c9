/*
 * Declares the chainable setters for a list item model of GoSearchCategoryModel, a view that shows
 * a category name with an optional parent value and a click handler. Each method returns the
 * builder so calls can be chained, and GoSearchCategoryModelModel_ implements it with a narrower
 * return type.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoSearchCategoryModelModelBuilder {
  /**
   * The id overloads all feed Epoxy's model id, which the controller uses to match items between
   * builds, so ids should be stable and unique within one list.
   */
  GoSearchCategoryModelModelBuilder id(long id);

  GoSearchCategoryModelModelBuilder id(long id1, long id2);

  GoSearchCategoryModelModelBuilder id(@Nullable CharSequence key);

  GoSearchCategoryModelModelBuilder id(@Nullable CharSequence key, long id);

  GoSearchCategoryModelModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s);

  GoSearchCategoryModelModelBuilder id(@Nullable Number... ids);

  GoSearchCategoryModelModelBuilder onBind(
      OnModelBoundListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener);

  GoSearchCategoryModelModelBuilder onUnbind(
      OnModelUnboundListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener);

  GoSearchCategoryModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener);

  GoSearchCategoryModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> listener);

  GoSearchCategoryModelModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * name takes a non-null value and must be set before the model is added, otherwise adding
   * throws.
   */
  GoSearchCategoryModelModelBuilder name(@NotNull String name);

  GoSearchCategoryModelModelBuilder parent(@Nullable String parent);

  /**
   * Of the two clickListener overloads, this one receives the model and view, and it is wrapped
   * into a plain View.OnClickListener.
   */
  GoSearchCategoryModelModelBuilder clickListener(
      @Nullable OnModelClickListener<GoSearchCategoryModelModel_, GoSearchCategoryModel> clickListener);

  GoSearchCategoryModelModelBuilder clickListener(@Nullable View.OnClickListener clickListener);
}
