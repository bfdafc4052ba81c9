/*
 * Declares the chainable setter contract for a list model that fills a view with one button label,
 * a description and a cancel click handler, plus identity, span sizing and lifecycle callbacks.
 * Every method returns the builder, so calls chain; unlike
 * DeleteAccountDialogModelViewModelBuilder, it has no title and no second button.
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

public interface DeleteAccountErrorDialogModelViewModelBuilder {

  /**
   * Both text setters are marked not-null.
   */
  DeleteAccountErrorDialogModelViewModelBuilder button(@NotNull CharSequence button);

  DeleteAccountErrorDialogModelViewModelBuilder description(@NotNull CharSequence description);

  /**
   * Model-aware overload: the listener is typed with DeleteAccountErrorDialogModelViewModel_ and
   * its view, and null is allowed.
   */
  DeleteAccountErrorDialogModelViewModelBuilder onCancelClicked(
      @org.jetbrains.annotations.Nullable OnModelClickListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> cancelClickListener);

  /**
   * Plain View.OnClickListener overload for the same handler, also accepting null.
   */
  DeleteAccountErrorDialogModelViewModelBuilder onCancelClicked(
      @org.jetbrains.annotations.Nullable View.OnClickListener cancelClickListener);

  /**
   * Identity comes from longs, string keys or numbers, in the same forms as the other builder's id
   * overloads.
   */
  DeleteAccountErrorDialogModelViewModelBuilder id(long id);

  DeleteAccountErrorDialogModelViewModelBuilder id(long id1, long id2);

  DeleteAccountErrorDialogModelViewModelBuilder id(@Nullable CharSequence key);

  DeleteAccountErrorDialogModelViewModelBuilder id(@Nullable CharSequence key, long id);

  DeleteAccountErrorDialogModelViewModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... keys);

  DeleteAccountErrorDialogModelViewModelBuilder id(@Nullable Number... ids);

  DeleteAccountErrorDialogModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Lifecycle listener setters are typed to this model and view and carry no nullability
   * annotation.
   */
  DeleteAccountErrorDialogModelViewModelBuilder onBind(
      OnModelBoundListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener);

  DeleteAccountErrorDialogModelViewModelBuilder onUnbind(
      OnModelUnboundListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener);

  DeleteAccountErrorDialogModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener);

  DeleteAccountErrorDialogModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountErrorDialogModelViewModel_, DeleteAccountErrorDialogModelView> listener);
}
