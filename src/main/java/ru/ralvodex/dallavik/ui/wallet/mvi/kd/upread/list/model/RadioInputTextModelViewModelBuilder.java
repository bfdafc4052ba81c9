/*
 * Declares the chained setters for a list item that pairs a radio button with text, typed to the
 * model and view classes of that item. Each method returns the builder, so the id, listeners,
 * content, checked state and span override can be set in a single expression.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RadioInputTextModelViewModelBuilder {
  RadioInputTextModelViewModelBuilder id(long id);

  RadioInputTextModelViewModelBuilder id(long id1, long id2);

  RadioInputTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  RadioInputTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  RadioInputTextModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id1);

  /**
   * Builds an id from any number of numeric parts, for callers whose key is not one or two longs.
   */
  RadioInputTextModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  RadioInputTextModelViewModelBuilder onBind(
      OnModelBoundListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener);

  RadioInputTextModelViewModelBuilder onUnbind(
      OnModelUnboundListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener);

  RadioInputTextModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener);

  RadioInputTextModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener);

  /**
   * This overload's listener is given the model and view along with the new checked state; passing
   * null removes the listener.
   */
  RadioInputTextModelViewModelBuilder checkedChangeListener(
      @Nullable OnModelCheckedChangeListener<RadioInputTextModelViewModel_, RadioInputTextModelView> listener);

  /**
   * This overload takes Android's plain CompoundButton listener, which receives only the button
   * and the checked state.
   */
  RadioInputTextModelViewModelBuilder checkedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener listener);

  /**
   * content must not be null; use an empty string for no text.
   */
  RadioInputTextModelViewModelBuilder content(@NotNull String content);

  /**
   * Sets the radio button's checked state.
   */
  RadioInputTextModelViewModelBuilder buttonChecked(boolean buttonChecked);

  RadioInputTextModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
