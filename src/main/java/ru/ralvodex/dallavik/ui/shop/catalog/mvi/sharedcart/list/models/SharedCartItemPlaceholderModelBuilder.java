/*
 * Declares the chainable setup calls for a cart placeholder row model: identity, lifecycle and
 * visibility listeners, and span size. Each call returns the builder, so calls can be chained in
 * one expression.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.list.models;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SharedCartItemPlaceholderModelBuilder {
  /**
   * These id overloads accept numbers, strings or a mix of the two, letting a caller form a key
   * from whatever identifies the row.
   */
  SharedCartItemPlaceholderModelBuilder id(@Nullable Number... ids);
  SharedCartItemPlaceholderModelBuilder id(long id);
  SharedCartItemPlaceholderModelBuilder id(long id1, long id2);
  SharedCartItemPlaceholderModelBuilder id(@Nullable CharSequence key);
  SharedCartItemPlaceholderModelBuilder id(@Nullable CharSequence key1, long id1);
  SharedCartItemPlaceholderModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);
  /**
   * The bound, unbound and visibility listeners are typed to the placeholder model and its view,
   * so a callback receives both.
   */
  SharedCartItemPlaceholderModelBuilder onBind(
      OnModelBoundListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener);
  SharedCartItemPlaceholderModelBuilder onUnbind(
      OnModelUnboundListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener);
  SharedCartItemPlaceholderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener);
  SharedCartItemPlaceholderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SharedCartItemPlaceholderModel_, SharedCartItemPlaceholder> listener);
  /**
   * A null callback is accepted by this declaration.
   */
  SharedCartItemPlaceholderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
