/*
 * Describes a full-width loading row in an Epoxy list that carries no data: it builds a
 * ProgressLoadingView in code and otherwise forwards lifecycle events to optional callbacks. With
 * no properties, addTo has no required-value checks, both bind methods only run the base behavior,
 * and equals and hashCode vary only with which callbacks are set. As with the header model,
 * setters call onMutation before writing, and the pre- and post-bind hooks check that the model
 * has not changed since it was added.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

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

/**
 * A [ProgressLoadingViewModel_] by Epoxy
 */
public class ProgressLoadingViewModel_ extends EpoxyModel<ProgressLoadingView> implements GeneratedModel<ProgressLoadingView>, ProgressLoadingViewModelBuilder {
    /**
     * Optional callbacks; null means none, and equality looks only at whether each is set.
     */
    public OnModelBoundListener<ProgressLoadingViewModel_, ProgressLoadingView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ProgressLoadingViewModel_, ProgressLoadingView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ProgressLoadingViewModel_, ProgressLoadingView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ProgressLoadingViewModel_, ProgressLoadingView> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // No required values exist, so registration plus the debug validation is all adding does.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProgressLoadingViewModel_)) return false;
        // Two loading models differ only in base-class state or in which callbacks are present,
        // since there are no other fields.
        if (!super.equals(o)) return false;
        ProgressLoadingViewModel_ that = (ProgressLoadingViewModel_) o;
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
        // Matches equals: starting from the base hash, each present callback folds in 1 and each
        // absent one 0; for example, base hash h with only the bind callback gives
        // (31*h+1)*31*31*31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProgressLoadingViewModel_{" +
                "}" + super.toString();
    }

    @Override
    public void bind(ProgressLoadingView object) {
        // Nothing to push to the view; only the base bind runs.
        super.bind(object);
    }

    @Override
    public void bind(final ProgressLoadingView object, EpoxyModel otherModel) {
        // Falls back to the full bind for another model class; either way only the base bind runs,
        // as there are no fields to compare.
        if (!(otherModel instanceof ProgressLoadingViewModel_)) {
            bind(object);
            return;
        }
        ProgressLoadingViewModel_ that = (ProgressLoadingViewModel_) otherModel;
        super.bind(object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ProgressLoadingView object) {
        // The stored callback hears the event before the base class does.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleWidth, int visibleHeight, ProgressLoadingView object) {
        // Same order for size-based visibility: the callback first, then the base class.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
    }

    @Override
    public ProgressLoadingViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ onBind(
            OnModelBoundListener<ProgressLoadingViewModel_, ProgressLoadingView> listener) {
        // Each callback setter calls onMutation before the write and accepts null to remove the
        // callback.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ onUnbind(
            OnModelUnboundListener<ProgressLoadingViewModel_, ProgressLoadingView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProgressLoadingViewModel_, ProgressLoadingView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ProgressLoadingViewModel_, ProgressLoadingView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ProgressLoadingViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists because buildView makes the view in code, so both layout
        // methods throw.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ProgressLoadingViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported with programmatic views.");
    }

    /**
     * Drops every callback before the base reset, returning the model to its unconfigured state.
     */
    @Override
    public ProgressLoadingViewModel_ reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public int getViewType() {
        // Zero rather than a layout id, as this model has no layout resource.
        return 0;
    }

    @Override
    public ProgressLoadingView buildView(ViewGroup parent) {
        // The view takes the full parent width, its height sized to content.
        ProgressLoadingView v = new ProgressLoadingView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ProgressLoadingView object,
                              final int position) {
        // Reports a change made between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ProgressLoadingView object, int position) {
        // The bind callback runs before the validation, so a callback that changes the model is
        // reported.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ProgressLoadingView object) {
        super.unbind(object);
        // Unlike the header model there is no click listener to detach; only the unbind callback
        // runs.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span count, so with 2 spans it returns 2 and the row fills the grid's
        // width.
        return totalSpanCount;
    }
}
