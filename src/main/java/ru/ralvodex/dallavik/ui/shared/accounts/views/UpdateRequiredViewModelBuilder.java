/*
 * Declares the chained calls that configure an update-required row: ids, the callback relay, the
 * message string, the lifecycle listeners and the span override. Each call returns the builder, so
 * calls chain. model takes a non-null String, which the implementing class requires before the row
 * can be added.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implemented by UpdateRequiredViewModel_, whose overrides narrow each return type to that class.
 */
public interface UpdateRequiredViewModelBuilder {

  /**
   * These overloads derive the row's id from numbers or strings, so the list can match the same
   * row across updates.
   */
  UpdateRequiredViewModelBuilder id(long id);

  UpdateRequiredViewModelBuilder id(long id1, long id2);

  UpdateRequiredViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  UpdateRequiredViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long other);

  UpdateRequiredViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... other);

  UpdateRequiredViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  UpdateRequiredViewModelBuilder callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay);

  /**
   * The implementing class throws on null here, and its addTo fails until this has been called.
   */
  UpdateRequiredViewModelBuilder model(@NotNull String model);

  UpdateRequiredViewModelBuilder onBind(
      OnModelBoundListener<UpdateRequiredViewModel_, UpdateRequiredView> listener);

  UpdateRequiredViewModelBuilder onUnbind(
      OnModelUnboundListener<UpdateRequiredViewModel_, UpdateRequiredView> listener);

  UpdateRequiredViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UpdateRequiredViewModel_, UpdateRequiredView> listener);

  UpdateRequiredViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UpdateRequiredViewModel_, UpdateRequiredView> listener);

  UpdateRequiredViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
