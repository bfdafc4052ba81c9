/*
 * Fluent setters that configure a SettingsButtonModelViewModel_; each returns the builder so calls
 * can be chained before the model is added to a controller.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A builder interface for {@link SettingsButtonModelViewModel_} models.
 */
public interface SettingsButtonModelViewModelBuilder {
  /**
   * The id overloads give the model its identity in the list, built from numbers, strings or a mix
   * of both.
   */
  SettingsButtonModelViewModelBuilder id(long id);

  SettingsButtonModelViewModelBuilder id(long id1, long id2);

  SettingsButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  SettingsButtonModelViewModelBuilder id(@androidx.annotation.Nullable Number... value);

  SettingsButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  SettingsButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id2);

  SettingsButtonModelViewModelBuilder onBind(
      OnModelBoundListener<SettingsButtonModelViewModel_, SettingsButtonModelView> boundListener);

  SettingsButtonModelViewModelBuilder onUnbind(
      OnModelUnboundListener<SettingsButtonModelViewModel_, SettingsButtonModelView> unboundListener);

  SettingsButtonModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsButtonModelViewModel_, SettingsButtonModelView> visibilityStateChangedListener);

  SettingsButtonModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsButtonModelViewModel_, SettingsButtonModelView> visibilityChangedListener);

  SettingsButtonModelViewModelBuilder iconRes(@DrawableRes int resId);

  /**
   * The two title setters are alternatives: in the implementation the last one called wins and
   * clears the other.
   */
  SettingsButtonModelViewModelBuilder title(@NotNull CharSequence text);

  SettingsButtonModelViewModelBuilder title(@StringRes int resId);

  /**
   * Null is accepted and stored unchanged.
   */
  SettingsButtonModelViewModelBuilder expandedState(@Nullable Boolean expandedState);

  /**
   * Takes either a plain view listener or a model listener; the model form is wrapped into a view
   * listener, and null removes any listener.
   */
  SettingsButtonModelViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  SettingsButtonModelViewModelBuilder clickListener(
      @Nullable OnModelClickListener<SettingsButtonModelViewModel_, SettingsButtonModelView> clickListener);

  /**
   * A callback given here decides the span size in place of the full-row default.
   */
  SettingsButtonModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
