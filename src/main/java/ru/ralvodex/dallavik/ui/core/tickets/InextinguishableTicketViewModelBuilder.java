/*
 * Declares the chainable setters of the inextinguishable ticket list model, each returning the
 * builder so calls can be strung together. They cover span size, the ticket's status, date and
 * click listener, the row id in several key forms, and bind, unbind and visibility callbacks typed
 * to InextinguishableTicketViewModel_ and InextinguishableTicketView.
 * InextinguishableTicketViewModel_ implements it, and in that class date must be called before the
 * model is added to a controller.
 */
package ru.ralvodex.dallavik.ui.core.tickets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public interface InextinguishableTicketViewModelBuilder {

    /**
     * Set this if you want different spans depending on the item
     * @param spanSizeCallback A callback that will return a span size that corresponds to the given
     *                         position
     */
    InextinguishableTicketViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a plain int with no range check, and the implementing model defaults it to 0.
     */
    InextinguishableTicketViewModelBuilder status(int ticketStatus);

    /**
     * The implementing model throws on null, and its addTo fails unless this was called.
     */
    InextinguishableTicketViewModelBuilder date(@NotNull LocalDate ticketDate);

    /**
     * Null is accepted and leaves the row's view without a click listener.
     */
    InextinguishableTicketViewModelBuilder clickListener(@Nullable KeyedClickListener keyedClickListener);

    InextinguishableTicketViewModelBuilder id(long id);

    /**
     * These overloads fold several values into one row id, which Epoxy uses to match rows between
     * builds.
     */
    InextinguishableTicketViewModelBuilder id(long id1, long id2);

    InextinguishableTicketViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    InextinguishableTicketViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    InextinguishableTicketViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    InextinguishableTicketViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    InextinguishableTicketViewModelBuilder onBind(OnModelBoundListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener);

    InextinguishableTicketViewModelBuilder onUnbind(OnModelUnboundListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener);

    InextinguishableTicketViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener);

    InextinguishableTicketViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener);
}
