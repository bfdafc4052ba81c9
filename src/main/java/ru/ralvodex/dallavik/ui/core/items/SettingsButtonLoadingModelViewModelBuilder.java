/*
 * Lists the chainable calls that configure a settings button model: six id overloads, listeners
 * for bind, unbind and visibility changes, a span size callback and an expanded flag. Each call
 * returns this interface, so several calls can be chained on one line.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SettingsButtonLoadingModelViewModelBuilder {
  /**
   * The id overloads accept numbers, strings or mixes of both, so callers can key an item by
   * whatever values make it unique among its siblings.
   */
  SettingsButtonLoadingModelViewModelBuilder id(long id);

  SettingsButtonLoadingModelViewModelBuilder id(@Nullable CharSequence key);

  SettingsButtonLoadingModelViewModelBuilder id(long id1, long id2);

  SettingsButtonLoadingModelViewModelBuilder id(@Nullable CharSequence key, long id);

  SettingsButtonLoadingModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  SettingsButtonLoadingModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Listener types are bound to the concrete model and view classes, so a listener gets both typed
   * directly with no casts.
   */
  SettingsButtonLoadingModelViewModelBuilder onBind(
      OnModelBoundListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener);

  SettingsButtonLoadingModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener);

  SettingsButtonLoadingModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener);

  SettingsButtonLoadingModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsButtonLoadingModelViewModel_, SettingsButtonLoadingModelView> listener);

  /**
   * A null callback is allowed by the annotation.
   */
  SettingsButtonLoadingModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The only setting specific to this item is a boolean expanded state. Unlike text in the
   * selectable builder, it is a primitive and so cannot be null.
   */
  SettingsButtonLoadingModelViewModelBuilder expanded(boolean expanded);
}
