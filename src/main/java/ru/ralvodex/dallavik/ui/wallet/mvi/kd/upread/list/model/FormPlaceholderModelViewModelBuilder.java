package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setup for the form placeholder list item. It has no content attributes, only identity,
 * lifecycle listeners and span size, and every call returns the builder for chaining.
 */
public interface FormPlaceholderModelViewModelBuilder {

  /**
   * Each id overload sets the identity Epoxy uses to match this item between list updates. The
   * multi-key forms combine several parts into one id.
   */
  FormPlaceholderModelViewModelBuilder id(long id);

  FormPlaceholderModelViewModelBuilder id(long keyPart1, long keyPart2);

  FormPlaceholderModelViewModelBuilder id(@Nullable CharSequence key);

  FormPlaceholderModelViewModelBuilder id(@Nullable CharSequence key, long id);

  FormPlaceholderModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FormPlaceholderModelViewModelBuilder id(@Nullable Number... otherIds);

  /**
   * @param onModelBoundListener A model for which the listener will be called for every bind e.g. {@link
   * EpoxyAdapter#notifyModelChanged(EpoxyModel, int)}. This is also called each time this model is
   * rebound for existing items, so when models are invalidated e.g. on scrolling state updates.
   */
  FormPlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onModelBoundListener
  );

  /**
   * @param onModelUnboundListener A model for which the listener will be called for every unbind e.g. {@link
   * EpoxyAdapter#notifyModelChanged(EpoxyModel, int)}
   */
  FormPlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onModelUnboundListener);

  /**
   * @param onModelVisibilityStateChangedListener A model for which the listener will be called when it changes its visibility
   * state. This can be used to track impressions of a view.
   */
  FormPlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onModelVisibilityStateChangedListener);

  /**
   * @param onModelVisibilityChangedListener A model for which the listener will be called when the view is attached and its
   * visibility changes. Ie when an already attached View is scrolled so it its considered hidden,
   * or when a view gets shown, and so on.
   */
  FormPlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FormPlaceholderModelViewModel_, FormPlaceholderModelView> onModelVisibilityChangedListener);

  /**
   * The callback lets the span size be decided per position instead of using the model's default.
   */
  FormPlaceholderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
