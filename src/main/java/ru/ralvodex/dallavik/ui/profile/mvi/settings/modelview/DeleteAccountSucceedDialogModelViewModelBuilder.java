/*
 * Declares the chainable configuration API for the model that shows a
 * DeleteAccountSucceedDialogModelView. It covers ids, lifecycle and visibility listeners, button
 * and description texts, a cancel click listener and a span size callback. Every method returns
 * the builder itself, so settings can be chained in one expression.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

public interface DeleteAccountSucceedDialogModelViewModelBuilder {
  /**
   * The id overloads accept a single long, one or more text keys, a text key with a numeric
   * secondary key, a list of numbers, or two longs.
   */
  DeleteAccountSucceedDialogModelViewModelBuilder id(long id);

  DeleteAccountSucceedDialogModelViewModelBuilder id(@Nullable CharSequence key);

  DeleteAccountSucceedDialogModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  DeleteAccountSucceedDialogModelViewModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  DeleteAccountSucceedDialogModelViewModelBuilder id(@Nullable Number... otherIds);

  DeleteAccountSucceedDialogModelViewModelBuilder id(long key1, long key2);

  DeleteAccountSucceedDialogModelViewModelBuilder onBind(
      OnModelBoundListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener);

  DeleteAccountSucceedDialogModelViewModelBuilder onUnbind(
      OnModelUnboundListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener);

  DeleteAccountSucceedDialogModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener);

  DeleteAccountSucceedDialogModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener);

  /**
   * Both text setters are annotated to take non-null values.
   */
  DeleteAccountSucceedDialogModelViewModelBuilder button(@NotNull CharSequence button);

  DeleteAccountSucceedDialogModelViewModelBuilder description(@NotNull CharSequence description);

  /**
   * Two cancel-click overloads are offered: one receives the model and view through
   * OnModelClickListener, the other takes a plain View.OnClickListener. Both are annotated
   * nullable.
   */
  DeleteAccountSucceedDialogModelViewModelBuilder onCancelClicked(
      @org.jetbrains.annotations.Nullable OnModelClickListener<DeleteAccountSucceedDialogModelViewModel_, DeleteAccountSucceedDialogModelView> listener);

  DeleteAccountSucceedDialogModelViewModelBuilder onCancelClicked(
      @org.jetbrains.annotations.Nullable View.OnClickListener listener);

  /**
   * Takes a span size callback, which the annotation allows to be null.
   */
  DeleteAccountSucceedDialogModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
