/*
 * Declares the chainable setters that configure an Epoxy list model for one bank item: its id, its
 * bind, unbind and visibility listeners, its span size, and the item's name, image URL and click
 * listener. Each method returns the builder so calls can be chained. BankItemModelViewModel_
 * implements the interface and returns itself from each setter.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.list.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface BankItemModelViewModelBuilder {
  /**
   * All id overloads set the Epoxy model id, from longs, char sequences or numbers. A stable id
   * lets the list diff match this item across rebuilds.
   */
  BankItemModelViewModelBuilder id(long id);

  BankItemModelViewModelBuilder id(long id1,
      long id2);

  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      long id);

  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2);

  BankItemModelViewModelBuilder id(@androidx.annotation.Nullable Number... key);

  /**
   * Listener setters take callbacks typed to the concrete model and view, so callbacks receive
   * both without casting.
   */
  BankItemModelViewModelBuilder onBind(
      OnModelBoundListener<BankItemModelViewModel_, BankItemModelView> listener);

  BankItemModelViewModelBuilder onUnbind(
      OnModelUnboundListener<BankItemModelViewModel_, BankItemModelView> listener);

  BankItemModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BankItemModelViewModel_, BankItemModelView> listener);

  BankItemModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BankItemModelViewModel_, BankItemModelView> listener);

  BankItemModelViewModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * name is the one required value: the implementation rejects null here and throws when the model
   * is added to a controller before name has been set.
   */
  BankItemModelViewModelBuilder name(@NotNull String name);

  /**
   * imageUrl and clickListener are optional and default to null in the implementation.
   */
  BankItemModelViewModelBuilder imageUrl(@Nullable String imageUrl);

  BankItemModelViewModelBuilder clickListener(
      @Nullable KeyedClickListener clickListener);
}
