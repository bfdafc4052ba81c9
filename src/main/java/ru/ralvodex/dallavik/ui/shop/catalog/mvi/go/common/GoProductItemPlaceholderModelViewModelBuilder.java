/*
 * Defines the chainable setters for the placeholder row model. Each method returns the builder, so
 * a caller can set an id, lifecycle and visibility listeners and a span override in one expression
 * before the model is added to an Epoxy controller. The listener methods are typed with the
 * concrete model and view, so callbacks receive both without casting.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GoProductItemPlaceholderModelViewModelBuilder {

  GoProductItemPlaceholderModelViewModelBuilder id(long id);

  GoProductItemPlaceholderModelViewModelBuilder id(long id1, long id2);

  GoProductItemPlaceholderModelViewModelBuilder id(@Nullable CharSequence key);

  GoProductItemPlaceholderModelViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Several text keys together form one identity, so rows that share a first key can still be told
   * apart by the keys that follow.
   */
  GoProductItemPlaceholderModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  GoProductItemPlaceholderModelViewModelBuilder id(@Nullable Number... ids);

  GoProductItemPlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener);

  GoProductItemPlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener);

  GoProductItemPlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener);

  GoProductItemPlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoProductItemPlaceholderModelViewModel_, GoProductItemPlaceholderModelView> listener);

  /**
   * The annotation allows null; once a callback is set, it decides the span width instead of the
   * model's own getSpanSize.
   */
  GoProductItemPlaceholderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
