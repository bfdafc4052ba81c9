/*
 * Describes a full-width spacer row for an Epoxy list, with the view constructed in buildView and
 * its height given as a dimension resource id. heightResId stores that id and bind passes it to
 * the view. The diff-aware bind passes it only when it differs from the previous model's value.
 * equals and hashCode combine the base model's state, whether each listener is set, and the exact
 * height id. addTo records the model's state, and the pre-bind and post-bind hooks check that no
 * setter changed it afterwards.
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

/**
 * Implements BlankSpaceModelViewModelBuilder with covariant returns, so chained calls keep this
 * concrete type.
 */
public class BlankSpaceModelViewModel_ extends EpoxyModel<BlankSpaceModelView> implements GeneratedModel<BlankSpaceModelView>, BlankSpaceModelViewModelBuilder {
    public OnModelBoundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Stays 0 until heightResId is called, and reset puts it back to 0; a model that never sets it
     * passes 0 to setHeightResId on bind.
     */
    public @DimenRes int heightResId_Int = 0;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state after the base addTo; validateStateHasNotChangedSinceAdded in the bind
        // hooks compares against it.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlankSpaceModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BlankSpaceModelViewModel_ that = (BlankSpaceModelViewModel_) o;
        // Listeners are compared only by whether they are set.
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
        // Unlike the listeners, the height id is compared by value, so spacers with different ids
        // are unequal and the diff treats the row as changed.
        if (heightResId_Int != that.heightResId_Int) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The id is added last with no multiplier. Two models that differ only in height id
        // therefore hash apart by the difference of their ids: ids 10 and 12 give hashes 2 apart.
        result = 31 * result + heightResId_Int;
        return result;
    }

    @Override
    public String toString() {
        // Prints only the height id; the listeners are left out.
        return "BlankSpaceModelViewModel_{"
                +"heightResId_Int=" + heightResId_Int
                + "}"
                + super.toString();
    }

    @Override
    public BlankSpaceModelView buildView(ViewGroup parent) {
        // Width matches the parent and height wraps the content, in margin-capable layout params.
        BlankSpaceModelView v = new BlankSpaceModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final BlankSpaceModelView object, int position) {
        // The listener runs before the check, so a listener that changes the model triggers the
        // during-bind failure.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BlankSpaceModelView object,
            final int position) {
        // Catches a setter call made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being " + "bound.", position);
    }

    @Override
    public BlankSpaceModelViewModel_ heightResId(@DimenRes int heightResd) {
        // onMutation runs before the assignment, so a change to a model that is already added can
        // be detected.
        this.onMutation();
        this.heightResId_Int = heightResd;
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ layout(
            @LayoutRes int layoutRes) {
        // Views come from buildView, so layout resources are refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BlankSpaceModelViewModel_ onBind(
            OnModelBoundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ onUnbind(
            OnModelUnboundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ reset() {
        // Every field of this class returns to its initial value, including the height id to 0,
        // before the base reset.
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.heightResId_Int = 0;
        super.reset();
        return this;
    }

    @Override
    public void unbind(BlankSpaceModelView object) {
        super.unbind(object);
        // Runs after the base unbind; nothing here changes the view, so it keeps the height it was
        // given until the next bind.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void bind(final BlankSpaceModelView object) {
        super.bind(object);
        // Applies the stored id on every full bind, 0 included.
        object.setHeightResId(heightResId_Int);
    }

    @Override
    public BlankSpaceModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, BlankSpaceModelView view) {
        // The listener runs first, and then the base implementation gets the same values.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public BlankSpaceModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BlankSpaceModelView view) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public BlankSpaceModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Returns the stored id, which is 0 when unset or after reset.
     */
    @DimenRes
    public int heightResId() {
        return heightResId_Int;
    }

    @Override
    public BlankSpaceModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * A previous model of another type gets the full bind. Otherwise only the base bind runs, and
     * setHeightResId is called only when the ids differ. For example, previous 10 and current 10
     * skips the call and leaves the view as it was bound before.
     */
    @Override
    public void bind(BlankSpaceModelView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof BlankSpaceModelViewModel_)) {
            bind(view);
            return;
        }
        BlankSpaceModelViewModel_ that = (BlankSpaceModelViewModel_) previousModel;
        super.bind(view);
        if (heightResId_Int != that.heightResId_Int) {
            view.setHeightResId(heightResId_Int);
        }
    }

    @Override
    public BlankSpaceModelViewModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this for chaining.
        super.id(id);
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public BlankSpaceModelViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // A view built in code has no layout resource, so this refuses just as layout does.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Always takes the whole row: in a 2-span grid it returns 2, so the spacer spans the full
        // width.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
