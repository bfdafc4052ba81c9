/*
 * Describes one full-width Epoxy row holding a BlankSpaceSecondaryModelView, built in code and
 * configured by a single height dimension resource id plus four optional lifecycle listeners. Each
 * setter calls onMutation before writing a field, and the pre-bind and post-bind hooks re-check
 * that nothing changed since the model was added to a controller. bind pushes heightResId into the
 * view. The two-argument bind compares against the previously bound model and skips that call when
 * the value is unchanged. equals and hashCode feed Epoxy's diffing, so they must stay in step with
 * the fields that bind applies.
 */
package ru.ralvodex.dallavik.ui.core.views;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

public class BlankSpaceSecondaryModelViewModel_ extends EpoxyModel<BlankSpaceSecondaryModelView> implements GeneratedModel<BlankSpaceSecondaryModelView>, BlankSpaceSecondaryModelViewModelBuilder {
    /**
     * The four listeners take part in equals and hashCode only through whether they are null, so
     * replacing one non-null listener with another does not make the model count as changed.
     */
    public OnModelBoundListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> boundListener;
    public OnModelUnboundListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> unboundListener;
    public OnModelVisibilityStateChangedListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> visibilityStateListener;
    public OnModelVisibilityChangedListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> visibilityListener;
    
    /**
     * Passed unchanged to setHeightResId on every full bind; reset puts it back to 0.
     */
    @DimenRes
    public int heightResId = 0;
    
    @Override
    public void addTo(EpoxyController controller) {
        // The base class runs first, then the model is added with debug checks, which later calls
        // of validateStateHasNotChangedSinceAdded rely on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BlankSpaceSecondaryModelViewModel_)) return false;
        if (!super.equals(o)) return false;
        BlankSpaceSecondaryModelViewModel_ that = (BlankSpaceSecondaryModelViewModel_) o;
        // Example: two models that each hold a fresh lambda as boundListener still compare equal
        // here, because only their presence is compared.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (heightResId != that.heightResId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Must agree with equals: each listener adds 1 or 0, and heightResId is added as-is, so
        // two models equal under equals always get the same hash.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + heightResId;
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out, so the text shows only heightResId followed by the base class's
        // own description.
        return "BlankSpaceSecondaryModelViewModel_{" +
                "heightResId_Int=" + heightResId +
                "}" + super.toString();
    }

    @Override
    public BlankSpaceSecondaryModelView buildView(ViewGroup parent) {
        // The view is made in code with no layout resource, which is why layout and
        // getDefaultLayout throw; it fills the parent's width and wraps its content in height.
        BlankSpaceSecondaryModelView v = new BlankSpaceSecondaryModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(BlankSpaceSecondaryModelView object, int position) {
        // The bound listener runs before the check, so a listener that changes this model makes
        // the check fail with the "during the bind call" message.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BlankSpaceSecondaryModelView object,
            int position) {
        // Catches changes made after the model was added to the controller but before the view was
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ heightResId(@DimenRes int heightResId) {
        // onMutation comes before the write so that the base class sees the change while the old
        // value is still stored.
        onMutation();
        this.heightResId = heightResId;
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ layout(@LayoutRes int layoutRes) {
        // Views of this model are always built by buildView, so a layout resource cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ onBind(
            OnModelBoundListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ onUnbind(
            OnModelUnboundListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ reset() {
        // Listeners and heightResId go back to their field defaults before the base class resets
        // its own state.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        this.heightResId = 0;
        super.reset();
        return this;
    }

    @Override
    public void unbind(BlankSpaceSecondaryModelView object) {
        // The base unbind runs first, then the unbound listener gets this model and the view.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the row take a whole line in a grid layout.
        return spanCount;
    }

    @Override
    public void bind(BlankSpaceSecondaryModelView object) {
        super.bind(object);
        object.setHeightResId(heightResId);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, BlankSpaceSecondaryModelView object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BlankSpaceSecondaryModelView object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @DimenRes
    public int heightResId() {
        return heightResId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void bind(BlankSpaceSecondaryModelView object, EpoxyModel previousModel) {
        // A previous model of another class gives no values to compare, so a full bind is done
        // instead.
        if (!(previousModel instanceof BlankSpaceSecondaryModelViewModel_)) {
            bind(object);
            return;
        }
        BlankSpaceSecondaryModelViewModel_ that = (BlankSpaceSecondaryModelViewModel_) previousModel;
        super.bind(object);
        // Example: if the previous model had heightResId 0 and this one has the same value,
        // setHeightResId is skipped and the view keeps its current height.
        if (heightResId != that.heightResId) {
            object.setHeightResId(heightResId);
        }
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BlankSpaceSecondaryModelViewModel_, BlankSpaceSecondaryModelView> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ id(@Nullable CharSequence key,
            @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BlankSpaceSecondaryModelViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
