package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link GotoShowcaseButtonModel_} objects.
 */
public interface GotoShowcaseButtonModelBuilder {
  /**
   * @param id The new model id to set. @see {@link EpoxyModel#id(long)}
   */
  GotoShowcaseButtonModelBuilder id(long id);

  /**
   * Sets the model id from two values. @see {@link EpoxyModel#id(long, long)}
   */
  GotoShowcaseButtonModelBuilder id(long id1, long id2);

  /**
   * @param key A key used to build the model id. @see {@link EpoxyModel#id(CharSequence)}
   */
  GotoShowcaseButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * @param key A key used to build the model id.
   * @param otherKeys Other keys used together with `key` to build the model id.
   * @see {@link EpoxyModel#id(CharSequence, CharSequence...)}.
   */
  GotoShowcaseButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * @param key A key used to build the model id.
   * @param value A value used together with `key` to build the model id.
   * @see {@link EpoxyModel#id(CharSequence, long)}.
   */
  GotoShowcaseButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

  /**
   * @param keys Keys that are combined to build the model id. @see
   * {@link EpoxyModel#id(Number...)}.
   */
  GotoShowcaseButtonModelBuilder id(@androidx.annotation.Nullable Number... keys);

  /**
   * @param listener Model click listener callback.
   */
  GotoShowcaseButtonModelBuilder clickListener(
      @Nullable OnModelClickListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener);

  /**
   * @param clickListener Model click listener callback.
   */
  GotoShowcaseButtonModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Add a callback that will be invoked every time the model's bind method is called.
   * @see EpoxyModel#onBind(OnModelBoundListener)
   */
  GotoShowcaseButtonModelBuilder onBind(
      OnModelBoundListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener);

  /**
   * Add a callback that will be invoked every time the model is unbound
   * @see EpoxyModel#onUnbind(OnModelUnboundListener)
   */
  GotoShowcaseButtonModelBuilder onUnbind(
      OnModelUnboundListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener);

  /**
   * Add a callback that will be invoked when the visible part of the model's view changes.
   * @see EpoxyModel#onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  GotoShowcaseButtonModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener);

  /**
   * Add a callback that will be invoked when the visibility state of the model's view changes.
   * @see EpoxyModel#onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  GotoShowcaseButtonModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GotoShowcaseButtonModel_, GotoShowcaseButton> listener);

  /**
   * Add a callback to determine the span size of this model in a grid layout.
   *
   * @param callback A callback that will return the span size for this model. @see
   * {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}
   */
  GotoShowcaseButtonModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
