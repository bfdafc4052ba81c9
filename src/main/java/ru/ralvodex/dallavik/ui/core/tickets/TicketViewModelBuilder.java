package ru.ralvodex.dallavik.ui.core.tickets;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel;

/**
 * A builder interface for creating {@link TicketViewModel_} models.
 */
public interface TicketViewModelBuilder {

    /**
     * Every method returns the builder so calls can be chained. The implementing model returns
     * itself. The overloads take different key shapes, and each one sets the model's id.
     */
    TicketViewModelBuilder id(@Nullable CharSequence key);

    TicketViewModelBuilder id(long id);

    TicketViewModelBuilder id(@Nullable CharSequence key, long id);

    TicketViewModelBuilder id(long id1, long id2);

    TicketViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

    /**
     * A null array or null entries are accepted per the annotation. Model ids must still be unique
     * within one controller.
     */
    TicketViewModelBuilder id(@Nullable Number... ids);
    /**
     * @param model model used for this view
     */
    TicketViewModelBuilder model(@NotNull TicketModel model);
    /**
     * @param clickListener click listener for ticket
     */
    TicketViewModelBuilder onClickListener(@org.jetbrains.annotations.Nullable Function1<? super TicketModel, Unit> clickListener);
    /**
     * Add a callback to listen for when views using this model are bound.
     */
    TicketViewModelBuilder onBind(OnModelBoundListener<TicketViewModel_, TicketView> onModelBoundListener);
    /**
     * Add a callback to listen for when views using this model are unbound.
     */
    TicketViewModelBuilder onUnbind(OnModelUnboundListener<TicketViewModel_, TicketView> onModelUnboundListener);
    /**
     * Add a callback to listen for when views using this model visibility state changes.
     */
    TicketViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TicketViewModel_, TicketView> onModelVisibilityStateChangedListener);
    /**
     * Add a callback to listen for when views using this model visibility changes.
     */
    TicketViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TicketViewModel_, TicketView> onModelVisibilityChangedListener);
    /**
     * @param spanSizeCallback Callback to determine the span size for this model
     */
    TicketViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
