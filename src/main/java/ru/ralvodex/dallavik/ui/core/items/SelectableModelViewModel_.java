/*
 * Creates and binds a full-width view whose only model state is an optional text, for use in Epoxy
 * lists. The view is created in code by buildView rather than from a layout resource, so both
 * layout entry points throw. bind copies the text onto the view, while the two-argument bind
 * compares against the previously bound model and skips setText when the text is unchanged. Every
 * setter calls onMutation first. equals and hashCode cover the text and whether each listener is
 * set, and Epoxy relies on them for diffing and for its checks around binding.
 */
package ru.ralvodex.dallavik.ui.core.items;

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

import org.jetbrains.annotations.Nullable;

/**
 * Unlike the profile button model, this extends EpoxyModel directly and binds straight to the
 * view, with no holder in between.
 */
public class SelectableModelViewModel_ extends EpoxyModel<SelectableModelView> implements GeneratedModel<SelectableModelView>, SelectableModelViewModelBuilder {
    public OnModelBoundListener<SelectableModelViewModel_, SelectableModelView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<SelectableModelViewModel_, SelectableModelView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<SelectableModelViewModel_, SelectableModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<SelectableModelViewModel_, SelectableModelView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Text for the view. It is null by default and after reset, and is handed to the view
     * unchanged, including null.
     */
    @Nullable
    public CharSequence text_CharSequence = null;

    /**
     * Leaves all fields at their defaults: every listener null and the text null.
     */
    public SelectableModelViewModel_() {
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @LayoutRes
    public int getDefaultLayout() {
        // Always throws, since the view comes from buildView; any caller that asks this model for
        // a layout resource fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SelectableModelViewModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SelectableModelViewModel_ that = (SelectableModelViewModel_)o;
            // Listeners are compared only by whether they are set, so replacing one set listener
            // with another leaves the models equal.
            if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                // Text is compared with its own equals. A String compares contents, but a
                // StringBuilder compares identity, so a String and a builder holding the same
                // characters count as different.
                if (this.text_CharSequence != null) {
                    if (!this.text_CharSequence.equals(that.text_CharSequence)) {
                        return false;
                    }
                } else if (that.text_CharSequence != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals. Each listener adds 1 if set or 0 if null, and a null text adds 0; for
        // base hash h, text "a" and no listeners give (((h*31)*31)*31)*31*31 + "a".hashCode().
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.text_CharSequence != null ? this.text_CharSequence.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Only the text is printed, followed by the base model's string; the listeners are left
        // out.
        return "SelectableModelViewModel_{text_CharSequence=" + this.text_CharSequence + "}" + super.toString();
    }

    public SelectableModelView buildView(ViewGroup parent) {
        // Uses the parent's context. The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so
        // the view fills the row's width and sizes its height to its content.
        SelectableModelView v = new SelectableModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    public void handlePreBind(final EpoxyViewHolder holder, final SelectableModelView object, final int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(final SelectableModelView object, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void bind(SelectableModelView object) {
        super.bind(object);
        // super.bind runs first, then the text is pushed on every call, even when the view already
        // shows it.
        object.setText(this.text_CharSequence);
    }

    public void bind(SelectableModelView object, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed, so this falls back to the full bind.
        if (!(previousModel instanceof SelectableModelViewModel_)) {
            this.bind(object);
        } else {
            SelectableModelViewModel_ that = (SelectableModelViewModel_)previousModel;
            super.bind(object);
            // Example: previous "a" and new "a" returns without touching the view, and both null
            // also returns. Previous "a" and new null reaches setText(null).
            if (this.text_CharSequence != null) {
                if (this.text_CharSequence.equals(that.text_CharSequence)) {
                    return;
                }
            } else if (that.text_CharSequence == null) {
                return;
            }

            object.setText(this.text_CharSequence);
        }
    }

    public void unbind(SelectableModelView object) {
        super.unbind(object);
        // The base unbind runs first, then the listener, if set, is told.
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    public void onVisibilityStateChanged(int visibilityState, final SelectableModelView object) {
        // The listener is notified before the base class handles the state change.
        if (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SelectableModelView object) {
        if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public SelectableModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SelectableModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public SelectableModelViewModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    public SelectableModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public SelectableModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    public SelectableModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public SelectableModelViewModel_ layout(@LayoutRes int id) {
        // Always throws, because a layout cannot be set on a model whose view is built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public SelectableModelViewModel_ onBind(OnModelBoundListener<SelectableModelViewModel_, SelectableModelView> listener) {
        // onMutation runs before the field is replaced, so a change made after the model was added
        // is reported first.
        this.onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    public SelectableModelViewModel_ onUnbind(OnModelUnboundListener<SelectableModelViewModel_, SelectableModelView> listener) {
        this.onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    public SelectableModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectableModelViewModel_, SelectableModelView> listener) {
        this.onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public SelectableModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SelectableModelViewModel_, SelectableModelView> listener) {
        this.onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public SelectableModelViewModel_ show() {
        super.show();
        return this;
    }

    public SelectableModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public SelectableModelViewModel_ hide() {
        super.hide();
        return this;
    }

    public SelectableModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so in a grid the view always takes a whole row: with 3
        // spans the result is 3.
        return totalSpanCount;
    }

    public int getViewType() {
        // Returns a fixed 0 for every instance, whatever its text or listeners.
        return 0;
    }

    public SelectableModelViewModel_ text(@Nullable CharSequence text) {
        // Null is accepted here and is later passed to the view by bind.
        this.onMutation();
        this.text_CharSequence = text;
        return this;
    }

    @Nullable
    public CharSequence text() {
        return this.text_CharSequence;
    }

    public SelectableModelViewModel_ reset() {
        // Clears the listeners and the text back to null before the base reset, without calling
        // onMutation.
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.text_CharSequence = null;
        super.reset();
        return this;
    }
}
