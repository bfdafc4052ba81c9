/*
 * Declares the chainable setters of the positional ticket list model, each returning the builder
 * so calls can be strung together. They cover span size, the ticket's status, date, title and
 * click listener, the row id in several key forms, and bind, unbind and visibility callbacks typed
 * to PositionalTicketViewModel_ and PositionalTicketView. Apart from the added title setter, it
 * matches the inextinguishable ticket builder.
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

public interface PositionalTicketViewModelBuilder {

    /**
     * Set this if you want different spans depending on the item
     * @param spanSizeCallback A callback that will return a span size that corresponds to the given
     *                         position
     */
    PositionalTicketViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * A plain int with no range stated here.
     */
    PositionalTicketViewModelBuilder status(int ticketStatus);

    /**
     * Marked not-null, like title. The click listener is the one ticket value that accepts null.
     */
    PositionalTicketViewModelBuilder date(@NotNull LocalDate ticketDate);

    /**
     * Title is the one ticket value this builder adds over the inextinguishable one, and it is
     * marked not-null.
     */
    PositionalTicketViewModelBuilder title(@NotNull String ticketTitle);

    /**
     * Null is accepted and means the row gets no click listener.
     */
    PositionalTicketViewModelBuilder clickListener(@Nullable KeyedClickListener keyedClickListener);

    PositionalTicketViewModelBuilder id(long id);

    PositionalTicketViewModelBuilder id(long id1, long id2);

    PositionalTicketViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    /**
     * Combines one key with any number of further keys into a single row id, so the same keys on
     * the next build identify the same row.
     */
    PositionalTicketViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys);

    PositionalTicketViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    PositionalTicketViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /**
     * Callbacks are typed to the positional model and view, so a listener written for the
     * inextinguishable model does not fit here.
     */
    PositionalTicketViewModelBuilder onBind(OnModelBoundListener<PositionalTicketViewModel_, PositionalTicketView> listener);

    PositionalTicketViewModelBuilder onUnbind(OnModelUnboundListener<PositionalTicketViewModel_, PositionalTicketView> listener);

    PositionalTicketViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PositionalTicketViewModel_, PositionalTicketView> listener);

    PositionalTicketViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PositionalTicketViewModel_, PositionalTicketView> listener);

}
