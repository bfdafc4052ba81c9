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
   * Builder for the placeholder model. It has no content attributes, only an id, lifecycle and
   * visibility listeners, and a span override.
   */
  TicketPlaceholderModelViewModelBuilder id(long p0);

  TicketPlaceholderModelViewModelBuilder id(long p0, long p1);

  TicketPlaceholderModelViewModelBuilder id(@Nullable CharSequence p0);

  TicketPlaceholderModelViewModelBuilder id(@Nullable CharSequence p0, long p1);

  TicketPlaceholderModelViewModelBuilder id(@Nullable Number... p0);

  /**
   * @param p0 uses the String hash code as the id
   */
  TicketPlaceholderModelViewModelBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);

  /**
   * Each listener receives the placeholder model and its TicketPlaceholderModelView. Every method
   * returns the builder for chaining.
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
   * A null callback removes any span size override.
   */
  TicketPlaceholderModelViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
