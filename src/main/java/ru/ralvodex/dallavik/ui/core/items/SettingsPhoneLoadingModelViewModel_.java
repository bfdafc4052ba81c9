/*
 * Epoxy model for SettingsPhoneLoadingModelView, a row with no data of its own beyond four
 * optional listeners. buildView creates the view in code, so both layout-resource methods throw.
 * Each listener setter calls onMutation before it writes its field. Epoxy later calls the stored
 * listeners from handlePostBind, unbind and the two visibility callbacks. equals and hashCode look
 * only at whether each listener is set, so the diff treats two such rows as equal whatever
 * callbacks they hold. The pre-bind and post-bind hooks check that the model was not changed after
 * it was added to a controller.
 */
package ru.ralvodex.dallavik.ui.core.items;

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

public class SettingsPhoneLoadingModelViewModel_ extends EpoxyModel<ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView> implements GeneratedModel<ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView>, SettingsPhoneLoadingModelViewModelBuilder {
    /**
     * Each listener field is public and null until its setter runs, and reset sets all four back
     * to null.
     */
    public OnModelBoundListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The model is added first, then registered for debug validation, so the later "changed
        // since added" checks have a state to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SettingsPhoneLoadingModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SettingsPhoneLoadingModelViewModel_ that = (SettingsPhoneLoadingModelViewModel_) o;
        // Only presence is compared, not identity: two models whose onBind listeners are different
        // non-null objects still count as equal, so changing a listener alone is not seen as a
        // change by the diff.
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
        // Each listener adds 1 if set and 0 if not, to match equals; with super hash h and only
        // onBind set, the result is 923521h + 29791, with int overflow wrapping silently.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // There are no own properties to print, so the braces stay empty before the base
        // description.
        return "SettingsPhoneLoadingModelViewModel_{"
                + "}" + super.toString();
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView buildView(ViewGroup parent) {
        ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView view = new ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView(parent.getContext());
        // Full width and content height; MarginLayoutParams lets a parent apply item margins.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePostBind(final ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView object, int position) {
        // The onBind listener runs after the view is bound, and the check afterwards fails the
        // bind if that callback changed this model.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView object, final int position) {
        // Fails if anything changed the model between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ layout(@LayoutRes int layoutRes) {
        // The view is built in code by buildView, so a layout resource cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ onBind(OnModelBoundListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener) {
        // onMutation runs before the write, so a model that is already added to a controller is
        // refused before its field changes.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ onUnbind(OnModelUnboundListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ reset() {
        // The listeners are cleared before super.reset restores the base state, and the same
        // instance is returned for reuse.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(final ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView object) {
        super.unbind(object);
        // The listener is told only after the base unbind has finished.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void bind(final ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView object) {
        // There are no properties to apply, so binding is only the base behavior.
        super.bind(object);
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, int visibleHeight, int visibleWidth, final ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView view) {
        // The model's listener hears the visibility change before the base handling runs; the same
        // order is used for state changes below.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView view) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void bind(final ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelView object, EpoxyModel previousModel) {
        // A previous model of another type gets a full bind, but both branches end in the same
        // base bind, because there are no fields to compare.
        if (!(previousModel instanceof ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsPhoneLoadingModelViewModel_, SettingsPhoneLoadingModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ id(long id) {
        // The id overloads all hand the value to EpoxyModel and return this typed as the subclass,
        // so chained calls keep the specific type.
        super.id(id);
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ id(@Nullable CharSequence key1,
            @Nullable CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public ru.ralvodex.dallavik.ui.core.items.SettingsPhoneLoadingModelViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        // Throws for the same reason as layout: there is no layout resource behind this view.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item always spans the full row, so with 3 grid columns it takes all 3, unless
        // spanSizeOverride supplies another size.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
