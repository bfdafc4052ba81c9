package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Builder for a model of a {@link ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models.SharedCartDescriptionModelView}.
 */
public interface SharedCartDescriptionModelViewModelBuilder {

  /**
   * Each id overload returns this builder so calls can be chained. The id is how the controller
   * matches this model to the previous build, so it must be unique among models added to one
   * controller.
   */
  SharedCartDescriptionModelViewModelBuilder id(long id);

  /**
   * Two longs are combined into a single model id.
   */
  SharedCartDescriptionModelViewModelBuilder id(long id, long otherId);

  /**
   * A text key and a number are combined into one id, so the same key with different numbers gives
   * distinct ids.
   */
  SharedCartDescriptionModelViewModelBuilder id(@Nullable CharSequence key,
                                                long secondaryKey);

  /**
   * All the given char sequences together form one id.
   */
  SharedCartDescriptionModelViewModelBuilder id(@Nullable CharSequence id,
                                                @Nullable CharSequence... otherIds);

  SharedCartDescriptionModelViewModelBuilder id(@Nullable CharSequence id);

  /**
   * Several numbers are combined into one id.
   */
  SharedCartDescriptionModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * Sets the description text shown by the view.
   */
  SharedCartDescriptionModelViewModelBuilder description(@NotNull String description);

  /**
   * Register a listener to be called when this model is bound to a view.
   */
  SharedCartDescriptionModelViewModelBuilder onBind(
      OnModelBoundListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   */
  SharedCartDescriptionModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener);

  /**
   * Register a listener to be called when this model's visibility changes.
   */
  SharedCartDescriptionModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener);

  /**
   * Register a listener to be called when this model's visibility state changes.
   */
  SharedCartDescriptionModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SharedCartDescriptionModelViewModel_, SharedCartDescriptionModelView> listener);

  /**
   * Custom span size callback used to determine how many spans this model should take.
   */
  SharedCartDescriptionModelViewModelBuilder spanSizeOverride(
      @Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
