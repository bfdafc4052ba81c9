/*
 * Adapts the holder-based spacer model Space16Model to the Epoxy model contract: chainable
 * setters, four optional listeners, and the equality used when lists are diffed. The id, layout,
 * visibility and span setters pass through to the base model but return Space16Model_, so chains
 * keep the subclass type. The listener setters call onMutation before storing, so a change made
 * after the model was added to a controller can be detected. addTo records a baseline of the
 * model's state. handlePreBind and handlePostBind check against that baseline around each bind,
 * while the bind, unbind and visibility callbacks invoke whichever listeners are set.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify!
 */
public class Space16Model_ extends Space16Model implements GeneratedModel<Space16Model.Holder>, Space16ModelBuilder {
    /**
     * Invoked from handlePostBind once the holder is bound; null means no callback. Only whether
     * it is set takes part in equals and hashCode, which holds for all four listener fields.
     */
    public OnModelBoundListener<Space16Model_, Space16Model.Holder> onBindListener_epoxyGeneratedModel;

    /**
     * Invoked from unbind after the base model has unbound the holder.
     */
    public OnModelUnboundListener<Space16Model_, Space16Model.Holder> onUnbindListener_epoxyGeneratedModel;

    /**
     * Invoked before the base model handles a visibility state change.
     */
    public OnModelVisibilityStateChangedListener<Space16Model_, Space16Model.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Invoked with the visible percentages and pixel sizes before the base model handles them.
     */
    public OnModelVisibilityChangedListener<Space16Model_, Space16Model.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

    public Space16Model_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state as it is added, so the later
        // validateStateHasNotChangedSinceAdded calls have something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public Space16Model.Holder createNewHolder(ViewParent parent) {
        // Each created view gets its own new holder, so no holder state is shared between rows.
        return new Holder();
    }

    @Override
    public Space16Model_ id(@Nullable Number... ids) {
        // Returns this as Space16Model_ rather than as the base type, so the chain keeps offering
        // the listener setters; the other pass-through setters below do the same.
        super.id(ids);
        return this;
    }

    @Override
    public Space16Model_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public Space16Model_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public Space16Model_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public Space16Model_ id(@Nullable CharSequence key1, long id1) {
        super.id(key1, id1);
        return this;
    }

    @Override
    public Space16Model_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public Space16Model_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public Space16Model_ show() {
        super.show();
        return this;
    }

    @Override
    public Space16Model_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public Space16Model_ hide() {
        super.hide();
        return this;
    }

    @Override
    public Space16Model_ onBind(
            OnModelBoundListener<Space16Model_, Space16Model.Holder> onModelBoundListener) {
        // onMutation runs before the field is written, so the base model sees the attempted change
        // while the old state is still in place.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public Space16Model_ onUnbind(
            OnModelUnboundListener<Space16Model_, Space16Model.Holder> onModelUnboundListener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    @Override
    public Space16Model_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<Space16Model_, Space16Model.Holder> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public Space16Model_ onVisibilityChanged(
            OnModelVisibilityChangedListener<Space16Model_, Space16Model.Holder> onModelVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public Space16Model_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
    public boolean equals(Object o) {
        // Same instance short-circuits; otherwise the type check and then the base model's fields
        // must pass before the listeners are looked at.
        if (o == this) {
            return true;
        }
        if (!(o instanceof Space16Model_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        Space16Model_ that = (Space16Model_) o;
        // Listeners are compared only by whether they are set, never by instance. Rebuilding a
        // model with a new lambda of the same kind therefore still equals the old model, and the
        // diff does not treat it as a change.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not. With super hash h and only the bind listener
        // set, the result is ((31h + 1)·31·31·31) = 923521h + 29791, with int overflow wrapping
        // silently.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Space16Model_ adds no data fields of its own, so the braces stay empty and the base
        // description follows.
        return "Space16Model_{}"
                +super.toString();
    }
    @Override
    public void handlePostBind(Space16Model.Holder holder, int position) {
        // The bind listener runs before the check. A listener that mutates the model is therefore
        // reported by the validation that follows it.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, Space16Model.Holder parser,
        final int position) {
        // Catches any change made between addTo and this bind, by comparing with the state
        // recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(Space16Model.Holder holder) {
        // The base model unbinds first; the listener then receives the holder after that.
        super.unbind(holder);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
        Space16Model.Holder holder) {
        // The listener sees the new state before the base model reacts to it; the same order is
        // used for onVisibilityChanged below.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, Space16Model.Holder holder) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public Space16Model_ reset(  ) {
        // Clears this class's four listeners before the base model clears its own state, then
        // returns this so the model can be reused in a chain.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }
}
