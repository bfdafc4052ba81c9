package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * A builder interface to generate {@link ShowcaseEmptyModelViewModel_} objects.
 */
public interface ShowcaseEmptyModelViewModelBuilder {
  /**
   * @param id The new model id to set. @see {@link EpoxyModel#id(long)}
   */
  ShowcaseEmptyModelViewModelBuilder id(long id);

  /**
   * Sets the model id from two values. @see {@link EpoxyModel#id(long, long)}
   */
  ShowcaseEmptyModelViewModelBuilder id(long id1, long id2);

  /**
   * @param key A key used to build the model id. @see {@link EpoxyModel#id(CharSequence)}
   */
  ShowcaseEmptyModelViewModelBuilder id(@Nullable CharSequence key);

  /**
   * @param key A key used to build the model id.
   * @param otherKeys Other keys used together with `key` to build the model id.
   * @see {@link EpoxyModel#id(CharSequence, CharSequence...)}.
   */
  ShowcaseEmptyModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * @param key A key used to build the model id.
   * @param value A value used together with `key` to build the model id.
   * @see {@link EpoxyModel#id(CharSequence, long)}.
   */
  ShowcaseEmptyModelViewModelBuilder id(@Nullable CharSequence key, long value);

  /**
   * @param keys Keys that are combined to build the model id. @see
   * {@link EpoxyModel#id(Number...)}.
   */
  ShowcaseEmptyModelViewModelBuilder id(@Nullable Number... keys);

  /**
   * @param title Title text of the empty showcase view
   */
  ShowcaseEmptyModelViewModelBuilder title(@NotNull CharSequence title);

  /**
   * @param description Description text of the empty showcase view
   */
  ShowcaseEmptyModelViewModelBuilder description(@NotNull CharSequence description);

  /**
   * Add a callback that will be invoked every time the model's bind method is called.
   * @see EpoxyModel#onBind(OnModelBoundListener)
   */
  ShowcaseEmptyModelViewModelBuilder onBind(
      OnModelBoundListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener);

  /**
   * Add a callback that will be invoked every time the model is unbound
   * @see EpoxyModel#onUnbind(OnModelUnboundListener)
   */
  ShowcaseEmptyModelViewModelBuilder onUnbind(
      OnModelUnboundListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener);

  /**
   * Add a callback that will be invoked when the visible part of the model's view changes.
   * @see EpoxyModel#onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  ShowcaseEmptyModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener);

  /**
   * Add a callback that will be invoked when the visibility state of the model's view changes.
   * @see EpoxyModel#onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  ShowcaseEmptyModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShowcaseEmptyModelViewModel_, ShowcaseEmptyModelView> listener);

  /**
   * Add a callback to determine the span size of this model in a grid layout.
   *
   * @param callback A callback that will return the span size for this model. @see
   * {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
   */
  ShowcaseEmptyModelViewModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback callback);
}
