/*
 * Supplies a placeholder tile for the story list that carries no data of its own; its view is
 * built in code, and bind adds nothing beyond what EpoxyModel does. Callers set an id and optional
 * listeners and add the model to an EpoxyController. Epoxy then drives handlePreBind, bind,
 * handlePostBind, unbind and the visibility hooks. Because its only own state is which listeners
 * are set, equals and hashCode depend on that and on the base model alone. Two placeholders with
 * the same id are therefore equal whatever listener instances they carry.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.ViewGroup;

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

public class StoryPreviewShimmerModelViewModel_ extends EpoxyModel<StoryPreviewShimmerModelView> implements GeneratedModel<StoryPreviewShimmerModelView>, StoryPreviewShimmerModelViewModelBuilder {

    /**
     * Optional callbacks; only their presence affects equality and hashing.
     */
    public OnModelBoundListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> onBindListener;
    public OnModelUnboundListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> onUnbindListener;
    public OnModelVisibilityStateChangedListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> onVisibilityChangedListener;

    /**
     * The id overloads forward to EpoxyModel and return the concrete type; placeholders shown
     * together need their own ids so the diff can match each one.
     */
    @Override
    public StoryPreviewShimmerModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ id(@Nullable Number... arr) {
        super.id(arr);
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Adds the model, then records its hashCode at add time, so the pre-bind and post-bind checks
     * can spot later changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Built in code with wrap-content size. There is no layout resource, so getDefaultLayout and
     * layout(int) throw.
     */
    @Override
    public StoryPreviewShimmerModelView buildView(ViewGroup parent) {
        StoryPreviewShimmerModelView view = new StoryPreviewShimmerModelView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns 0 rather than a layout id, as there is no layout; the view type then comes from the
     * model class.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * After bind, the onBind listener runs, and then the check fails if anything changed the model
     * since it was added.
     */
    @Override
    public void handlePostBind(final StoryPreviewShimmerModelView object, int position) {
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before bind, fails if the model changed after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, StoryPreviewShimmerModelView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Registers a listener that is called each time this model is bound to a view.
     */
    @Override
    public StoryPreviewShimmerModelViewModel_ onBind(
            OnModelBoundListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> listener) {

        // onMutation runs first in each setter, so Epoxy can refuse changes to a model already
        // added to a controller.
        onMutation();
        this.onBindListener = listener;
        return this;
    }


    /**
     * Registers a listener that is called each time this model is unbound from a view.
     */
    @Override
    public StoryPreviewShimmerModelViewModel_ onUnbind(
            OnModelUnboundListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> listener) {

        onMutation();
        this.onUnbindListener = listener;
        return this;
    }


    @Override
    public StoryPreviewShimmerModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> onVisibilityStateChanged) {
        onMutation();
        this.onVisibilityStateChangedListener = onVisibilityStateChanged;
        return this;
    }

    /**
     * Forwards visibility state changes to the listener, if one is set, before the base class
     * handles them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityStateChanged(int visibilityState, StoryPreviewShimmerModelView view) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<StoryPreviewShimmerModelViewModel_, StoryPreviewShimmerModelView> onVisibilityChanged) {
        onMutation();
        this.onVisibilityChangedListener = onVisibilityChanged;
        return this;
    }

    /**
     * Visibility percentages go to the listener first, then to the base class.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoryPreviewShimmerModelView view) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * There is nothing of its own to set, so only the base bind runs.
     */
    @Override
    public void bind(StoryPreviewShimmerModelView object) {
        super.bind(object);
    }

    /**
     * With no attributes there is nothing to diff, so a previous placeholder model leads to the
     * same base bind as a full bind.
     */
    @Override
    public void bind(StoryPreviewShimmerModelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof StoryPreviewShimmerModelViewModel_)) {
            bind(object);
            return;
        }
        StoryPreviewShimmerModelViewModel_ that = (StoryPreviewShimmerModelViewModel_) previousModel;
        super.bind(object);
    }

    /**
     * There is no click handler to clear here; only the unbind listener is told.
     */
    @Override
    public void unbind(StoryPreviewShimmerModelView object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public StoryPreviewShimmerModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Spans the whole row: with 4 columns it returns 4 at every position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Equal when the base model matches and the same listeners are present; for example, two
     * placeholders with the same id and no listeners are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoryPreviewShimmerModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StoryPreviewShimmerModelViewModel_ that = (StoryPreviewShimmerModelViewModel_) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals: starts from the base hash and folds in 1 or 0 for each listener, multiplying
     * the running total by 31 before each step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // No fields of its own, so the braces stay empty and the base model's description follows
        // them.
        return "StoryPreviewShimmerModelViewModel_{" +
            "}" + super.toString();
    }

    /**
     * Clears all four listeners, then lets the base class reset its own state.
     */
    @Override
    public StoryPreviewShimmerModelViewModel_ reset() {
        onBindListener = null;
        onUnbindListener = null;
        onVisibilityStateChangedListener = null;
        onVisibilityChangedListener = null;
        super.reset();
        return this;
    }
}
