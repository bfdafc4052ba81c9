/*
 * Declares the chainable setters a caller uses to configure a ProgressCurentLevelViewModel_ before
 * adding it to a list. ProgressCurentLevelViewModel_ implements it and returns itself from each
 * method, so any sequence of calls configures the same instance.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface ProgressCurentLevelViewModelBuilder {
  /**
   * The id overloads give the row a stable identity built from numbers, strings or a mix of both.
   */
  ProgressCurentLevelViewModelBuilder id(long id);

  ProgressCurentLevelViewModelBuilder id(long id1, long id2);

  ProgressCurentLevelViewModelBuilder id(@Nullable CharSequence key);

  ProgressCurentLevelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  ProgressCurentLevelViewModelBuilder id(@Nullable CharSequence key, long id);

  ProgressCurentLevelViewModelBuilder id(@Nullable Number... keys);

  /**
   * Each listener receives the concrete model and view types, not the builder.
   */
  ProgressCurentLevelViewModelBuilder onBind(
      OnModelBoundListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener);

  ProgressCurentLevelViewModelBuilder onUnbind(
      OnModelUnboundListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener);

  ProgressCurentLevelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener);

  ProgressCurentLevelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener);

  /**
   * Both cashback and percent must be supplied before the model is added, and the implementation
   * rejects null for either.
   */
  ProgressCurentLevelViewModelBuilder cashback(@NotNull Pair<String, String> cashback);

  ProgressCurentLevelViewModelBuilder percent(@NotNull Pair<String, String> percent);

  /**
   * A callback passed here decides the row's span size in place of the implementation's full-width
   * default.
   */
  ProgressCurentLevelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
