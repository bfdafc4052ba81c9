/*
 * Declares the chained calls available while building a ticket placeholder entry in a list:
 * identity through the id overloads, lifecycle and visibility callbacks, and a span size override.
 * Each method returns the builder so calls can be chained. Unlike the preview item builder, it has
 * no content setters, so only identity and callbacks can be chosen.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on an object that generates a model during a buildModels call.
 *
 */
public interface TicketPlaceholderModelViewModelBuilder {
  /**
   * The id overloads take longs, numbers or text keys; the annotations allow a null key in the
   * text and Number forms.
   */
  TicketPlaceholderModelViewModelBuilder id(long id);

  TicketPlaceholderModelViewModelBuilder id(long id1, long id2);

  TicketPlaceholderModelViewModelBuilder id(@Nullable CharSequence key);

  TicketPlaceholderModelViewModelBuilder id(@Nullable CharSequence key, long id);

  TicketPlaceholderModelViewModelBuilder id(@Nullable Number... ids);

  /**
   * @param key uses the String hash code as the id
   */
  TicketPlaceholderModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * Callbacks are typed to the placeholder model and view, so a handler receives both without
   * casting.
   */
  TicketPlaceholderModelViewModelBuilder onBind(
      OnModelBoundListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> onModelBoundListener);

  TicketPlaceholderModelViewModelBuilder onUnbind(
      OnModelUnboundListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> onModelUnboundListener);

  TicketPlaceholderModelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> onModelVisibilityStateChangedListener);

  TicketPlaceholderModelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketPlaceholderModelViewModel_, TicketPlaceholderModelView> onModelVisibilityChangedListener);

  /**
   * The annotation allows a null callback here.
   */
  TicketPlaceholderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
