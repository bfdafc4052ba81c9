/*
 * Builder contract for Epoxy models that show a DescriptionToggleModelView: every method returns
 * the builder, so calls chain. Callers give an id, the option title, title and description
 * strings, the checked state and an optional checked-change listener, then optional lifecycle and
 * visibility listeners and a span override.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DescriptionToggleModelViewModelBuilder {
  /**
   * Each id overload keys the model differently: by one or two longs, by one or more CharSequence
   * keys, by a key plus a long, or by a list of numbers.
   */
  DescriptionToggleModelViewModelBuilder id(long id);

  DescriptionToggleModelViewModelBuilder id(long id1, long id2);

  DescriptionToggleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  DescriptionToggleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  DescriptionToggleModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long id);

  DescriptionToggleModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The three text values take non-null Strings; optionTitle, title and description are separate
   * values.
   */
  DescriptionToggleModelViewModelBuilder optionTitle(@NotNull String optionTitle);

  DescriptionToggleModelViewModelBuilder title(@NotNull String title);

  DescriptionToggleModelViewModelBuilder description(@NotNull String description);

  /**
   * checked takes a primitive boolean, so it can never be null.
   */
  DescriptionToggleModelViewModelBuilder checked(boolean checked);

  /**
   * This overload takes a listener that receives the model and view; passing null is allowed.
   */
  DescriptionToggleModelViewModelBuilder checkedChangeListener(
      @Nullable OnModelCheckedChangeListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> checkedChangeListener);

  /**
   * Alternative overload for a plain CompoundButton listener, also nullable.
   */
  DescriptionToggleModelViewModelBuilder checkedChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener);

  /**
   * The lifecycle and visibility listeners are typed to this model and view pair, so they receive
   * the concrete model on each call.
   */
  DescriptionToggleModelViewModelBuilder onBind(
      OnModelBoundListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener);

  DescriptionToggleModelViewModelBuilder onUnbind(
      OnModelUnboundListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener);

  DescriptionToggleModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener);

  DescriptionToggleModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DescriptionToggleModelViewModel_, DescriptionToggleModelView> listener);

  /**
   * A null callback is allowed here, as the annotation marks.
   */
  DescriptionToggleModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
