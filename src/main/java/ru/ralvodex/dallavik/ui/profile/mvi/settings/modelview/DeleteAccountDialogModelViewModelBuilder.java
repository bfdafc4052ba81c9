/*
 * Declares the chainable setter contract for a list model that fills a view with a title, a
 * description, delete and cancel buttons and their click handlers, plus identity, span sizing and
 * lifecycle callbacks. Each method returns the builder, so calls chain, and
 * DeleteAccountDialogModelViewModel_ implements it and keeps the values until binding.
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

public interface DeleteAccountDialogModelViewModelBuilder {

  /**
   * The four text setters are marked not-null; the implementing model throws on null and records
   * each one as supplied for its check in addTo.
   */
  DeleteAccountDialogModelViewModelBuilder buttonCancel(@NotNull CharSequence buttonCancel);

  DeleteAccountDialogModelViewModelBuilder buttonDelete(@NotNull CharSequence buttonDelete);

  DeleteAccountDialogModelViewModelBuilder description(@NotNull CharSequence description);

  /**
   * Each click handler has two overloads: this one takes a listener that receives the model and
   * view, the other a plain View.OnClickListener; in the implementation null clears the handler in
   * both.
   */
  DeleteAccountDialogModelViewModelBuilder onCancelClicked(
      @org.jetbrains.annotations.Nullable OnModelClickListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> cancelClickListener);

  DeleteAccountDialogModelViewModelBuilder onCancelClicked(@org.jetbrains.annotations.Nullable View.OnClickListener cancelClickListener);

  DeleteAccountDialogModelViewModelBuilder onDeleteClicked(
      @org.jetbrains.annotations.Nullable OnModelClickListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> deleteClickListener);

  DeleteAccountDialogModelViewModelBuilder onDeleteClicked(@org.jetbrains.annotations.Nullable View.OnClickListener deleteClickListener);

  DeleteAccountDialogModelViewModelBuilder title(@NotNull CharSequence title);

  /**
   * The id overloads set the model's identity from a long, two longs, a string key, a key plus a
   * long, several keys or several numbers.
   */
  DeleteAccountDialogModelViewModelBuilder id(long id);

  DeleteAccountDialogModelViewModelBuilder id(long id1, long id2);

  DeleteAccountDialogModelViewModelBuilder id(@Nullable CharSequence key);

  DeleteAccountDialogModelViewModelBuilder id(@Nullable CharSequence key, long id);

  DeleteAccountDialogModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... keys);

  DeleteAccountDialogModelViewModelBuilder id(@Nullable Number... ids);

  DeleteAccountDialogModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Lifecycle hooks are typed to the concrete model and view; each call replaces the listener set
   * before.
   */
  DeleteAccountDialogModelViewModelBuilder onBind(
      OnModelBoundListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener);

  DeleteAccountDialogModelViewModelBuilder onUnbind(
      OnModelUnboundListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener);

  DeleteAccountDialogModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener);

  DeleteAccountDialogModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountDialogModelViewModel_, DeleteAccountDialogModelView> listener);
}
