/*
 * Epoxy list model that creates an InextinguishableTicketView in code and pushes a ticket's
 * status, date and click listener into it. A controller chains the setters, each of which calls
 * onMutation before writing. addTo then requires that date was set. Epoxy calls handlePreBind,
 * bind and handlePostBind in that order, and unbind when the row's view is released. equals and
 * hashCode compare the data fields but only whether each callback is set, which drives Epoxy's
 * diffing. The two-argument bind compares with the previous model and touches only the view
 * properties that changed.
 */
package ru.ralvodex.dallavik.ui.core.tickets;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class InextinguishableTicketViewModel_ extends EpoxyModel<InextinguishableTicketView> implements GeneratedModel<InextinguishableTicketView>, InextinguishableTicketViewModelBuilder {
    /**
     * Optional callbacks set by onBind, onUnbind and the two visibility setters. Only their
     * presence, not their identity, counts in equals and hashCode.
     */
    public OnModelBoundListener<InextinguishableTicketViewModel_, InextinguishableTicketView> boundListener;
    public OnModelUnboundListener<InextinguishableTicketViewModel_, InextinguishableTicketView> unboundListener;
    public OnModelVisibilityStateChangedListener<InextinguishableTicketViewModel_, InextinguishableTicketView> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<InextinguishableTicketViewModel_, InextinguishableTicketView> visibilityChangedListener;
    /**
     * Records which setters were called. Only bit 1 is used: date sets it and addTo reads it.
     */
    public final BitSet assignedFlags = new BitSet(3);
    /**
     * Defaults to 0 and is handed unchanged to the view's setStatus.
     */
    public int ticketStatus = 0;
    /**
     * Null until date is called and again after reset. addTo rejects the model if date was never
     * called.
     */
    @NotNull
    public LocalDate ticketDate;
    /**
     * Passed to the view on bind and removed from it on unbind. It is compared with equals, so how
     * the listener defines equality affects whether a row counts as changed.
     */
    @Nullable
    public KeyedClickListener keyedClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The date check comes only after super.addTo and the debug validation have run.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Example: a model given status(2) and a click listener but no date call throws here.
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setDate");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InextinguishableTicketViewModel_)) {
            return false;
        }
        // Base model state is compared first, so models that differ there are unequal whatever
        // their ticket fields.
        if (!super.equals(o)) {
            return false;
        }
        InextinguishableTicketViewModel_ that = (InextinguishableTicketViewModel_) o;
        // Two models holding different onBind lambdas still compare equal here. Swapping only a
        // callback therefore does not make the model look changed.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (ticketStatus != that.ticketStatus) {
            return false;
        }
        // Null-safe, because ticketDate is null on a fresh or reset model.
        if (ticketDate != null ? !ticketDate.equals(that.ticketDate) : that.ticketDate != null) {
            return false;
        }
        if (keyedClickListener != null ? !keyedClickListener.equals(that.keyedClickListener) : that.keyedClickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each callback adds 1 or 0, keeping hashCode consistent with the
        // presence-only comparison.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + ticketStatus;
        result = 31 * result + (ticketDate != null ? ticketDate.hashCode() : 0);
        result = 31 * result + (keyedClickListener != null ? keyedClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InextinguishableTicketViewModel_{" +
                "status_Int=" + ticketStatus +
                ", date_LocalDate=" + ticketDate +
                ", clickListener_KeyedClickListener=" + keyedClickListener +
                "}" +
                super.toString();
    }

    @Override
    public InextinguishableTicketView buildView(ViewGroup parent) {
        // The view is built in code, full width and wrapping its content height, which is why
        // layout and getDefaultLayout throw.
        InextinguishableTicketView v = new InextinguishableTicketView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public InextinguishableTicketViewModel_ clickListener(@Nullable KeyedClickListener keyedClickListener) {
        // onMutation runs before the field is written in every setter, so the base class can
        // object to a change to an already-added model before anything is altered.
        onMutation();
        this.keyedClickListener = keyedClickListener;
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ date(@NotNull LocalDate ticketDate) {
        // Null is rejected before the flag is set, so a failed call leaves the date unassigned and
        // addTo still throws.
        if (ticketDate == null) {
            throw new IllegalArgumentException("date cannot be null");
        }
        assignedFlags.set(1);
        onMutation();
        this.ticketDate = ticketDate;
        return this;
    }

    @Override
    public void handlePostBind(final InextinguishableTicketView object, int position) {
        // The onBind callback runs before the state check, so if it changes this model, the
        // validation right after reports it.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // setup runs last, after bind has given the view its listener, date and status.
        object.setup();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final InextinguishableTicketView object, final int position) {
        // Catches changes made to the model after addTo and before binding, such as a setter
        // called on a model the controller already holds.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InextinguishableTicketViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ layout(@LayoutRes int layoutRes) {
        // Always throws, because buildView supplies the view and a layout resource has no role.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public InextinguishableTicketViewModel_ onBind(OnModelBoundListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ onUnbind(OnModelUnboundListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ reset() {
        // Returns every field to its starting value and clears the date flag, so a reset model
        // needs date again before addTo.
        boundListener = null;
        unboundListener = null;
        visibilityStateChangedListener = null;
        visibilityChangedListener = null;
        assignedFlags.clear();
        ticketStatus = 0;
        ticketDate = null;
        keyedClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ status(int ticketStatus) {
        onMutation();
        this.ticketStatus = ticketStatus;
        return this;
    }

    @Override
    public void unbind(InextinguishableTicketView object) {
        // The unbind callback runs before the listener is removed, so it still sees the view
        // holding this model's listener.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // A released view then holds no listener from this model.
        object.setClickListener(null);
    }

    @Override
    public void bind(InextinguishableTicketView object) {
        super.bind(object);
        // Full bind pushes listener, date and status in this order. The diffing bind below keeps
        // the same order for whichever values changed.
        object.setClickListener(keyedClickListener);
        object.setDate(ticketDate);
        object.setStatus(ticketStatus);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InextinguishableTicketView object) {
        // The user callback sees the change before the base class handles it.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InextinguishableTicketView object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public InextinguishableTicketViewModel_ show() {
        super.show();
        return this;
    }

    /**
     * Set this if you want different spans depending on the item
     * @param spanSizeCallback A callback that will return a span size that corresponds to the given
     *                         position
     * @return This model to be used inline with the builder pattern of the epoxy models.
     */
    @Override
    public InextinguishableTicketViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Nullable
    public KeyedClickListener clickListener() {
        return keyedClickListener;
    }

    @Override
    public InextinguishableTicketViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public int status() {
        return ticketStatus;
    }

    @NotNull
    public LocalDate date() {
        // Returns null before date is called or after reset, despite the not-null marker.
        return ticketDate;
    }

    @Override
    public InextinguishableTicketViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InextinguishableTicketViewModel_, InextinguishableTicketView> listener) {
        onMutation();
        this.visibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void bind(InextinguishableTicketView object, EpoxyModel previousModel) {
        // With no earlier model of this type to compare against, every property is pushed through
        // the full bind.
        if (!(previousModel instanceof InextinguishableTicketViewModel_)) {
            bind(object);
            return;
        }
        InextinguishableTicketViewModel_ that = (InextinguishableTicketViewModel_) previousModel;
        // Calls super.bind directly, not this.bind, so unchanged values are not set again.
        // Example: the previous model had status 1 and date D, and this one has status 2 and date
        // D, so only setStatus(2) runs.
        super.bind(object);
        if (keyedClickListener != null ? !keyedClickListener.equals(that.keyedClickListener) : that.keyedClickListener != null) {
            object.setClickListener(keyedClickListener);
        }
        if (ticketDate != null ? !ticketDate.equals(that.ticketDate) : that.ticketDate != null) {
            object.setDate(ticketDate);
        }
        if (ticketStatus != that.ticketStatus) {
            object.setStatus(ticketStatus);
        }
    }

    @Override
    public InextinguishableTicketViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public InextinguishableTicketViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws for the same reason as layout: no layout resource backs this view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Ignores position and item count and returns the full span count, so with 3 spans the row
        // takes all 3.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
