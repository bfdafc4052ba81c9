package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Chainable setters for the icon-and-title row model. Each returns the builder, so calls can be
 * strung together before adding the model.
 */
public interface IconTextRModelModelBuilder {
  /**
   * Sets the icon drawable resource.
   *
   * @param icon Icon drawable resource
   */
  IconTextRModelModelBuilder icon(@DrawableRes int icon);

  /**
   * Sets the title text.
   *
   * @param title Title text
   */
  IconTextRModelModelBuilder title(@NotNull String title);

  /**
   * Set to apply a click listener to all views bound the model
   *
   * @param clickListener Click listener to set
   * @see #clickListener(OnModelClickListener)
   */
  IconTextRModelModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Set to apply a click listener to all views bound the model
   *
   * @param clickListener Click listener to set
   * @see #clickListener(View.OnClickListener)
   */
  IconTextRModelModelBuilder clickListener(@Nullable OnModelClickListener<IconTextRModelModel_, IconTextRModel> clickListener);

  /**
   * Add an ID to the model
   *
   * @param id The ID to add
   */
  IconTextRModelModelBuilder id(long id);

  /**
   * Add an ID to the model
   *
   * @param id1 First ID
   * @param id2 Second ID
   */
  IconTextRModelModelBuilder id(long id1, long id2);

  /**
   * Add an ID to the model
   *
   * @param key String key
   */
  IconTextRModelModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Add an ID to the model
   *
   * @param key1 String key
   * @param key2 Number key
   */
  IconTextRModelModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  /**
   * Add an ID to the model
   *
   * @param key1 String key
   * @param key2 Further string keys
   */
  IconTextRModelModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  /**
   * Add an ID to the model
   *
   * @param key2 Number keys
   */
  IconTextRModelModelBuilder id(@androidx.annotation.Nullable Number... key2);

  /**
   * Lets this row take a different span count in a grid layout. Null is accepted.
   */
  IconTextRModelModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Bind and unbind listeners receive both this model and its IconTextRModel view.
   */
  IconTextRModelModelBuilder onBind(OnModelBoundListener<IconTextRModelModel_, IconTextRModel> listener);

  IconTextRModelModelBuilder onUnbind(OnModelUnboundListener<IconTextRModelModel_, IconTextRModel> listener);

  /**
   * Visibility listeners are typed to this model and view, so a callback written for another model
   * type does not fit here.
   */
  IconTextRModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IconTextRModelModel_, IconTextRModel> listener);

  IconTextRModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<IconTextRModelModel_, IconTextRModel> listener);
}
