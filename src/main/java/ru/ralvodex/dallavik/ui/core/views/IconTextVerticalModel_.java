/*
 * Describes one full-width Epoxy row that holds an IconTextVertical view built in code and
 * configured by a required IconTextVerticalModel, an optional click callback and a vertical
 * padding resource. A BitSet records whether model was set, and addTo fails without it. Setters
 * call onMutation first so changes after adding can be detected. Full bind pushes all three values
 * to the view, while the two-argument bind pushes only those that differ from the previous model.
 * Unbind clears the view's click listener so a recycled view keeps no stale handler.
 */
package ru.ralvodex.dallavik.ui.core.views;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IconTextVerticalModel_ extends EpoxyModel<IconTextVertical> implements GeneratedModel<IconTextVertical>, IconTextVerticalModelBuilder {
    /**
     * Like clickListener, these listeners count in equals and hashCode only through whether they
     * are null.
     */
    public OnModelBoundListener<IconTextVerticalModel_, IconTextVertical> boundListener;
    public OnModelUnboundListener<IconTextVerticalModel_, IconTextVertical> unboundListener;
    public OnModelVisibilityStateChangedListener<IconTextVerticalModel_, IconTextVertical> visibilityStateListener;
    public OnModelVisibilityChangedListener<IconTextVerticalModel_, IconTextVertical> visibilityListener;
    
    @DimenRes
    public int verticalPadding = 0;
    @Nullable
    public Function0<Unit> clickListener = null;
    /**
     * Bit 0 is set by model(...) and checked in addTo; reset clears every bit.
     */
    public final BitSet assignedParams = new BitSet(3);
    @NotNull
    public IconTextVerticalModel model;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model has already been added with validation, so a missing
        // model throws IllegalStateException at that point.
        if (!assignedParams.get(0)) {
            throw new IllegalStateException("A value is required for setModel");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IconTextVerticalModel_)) return false;
        if (!super.equals(o)) return false;
        IconTextVerticalModel_ that = (IconTextVerticalModel_) o;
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
        // The data model is compared with its own equals, so a change inside it makes the row
        // count as changed and it is rebound.
        if (model != null ? !model.equals(that.model) : that.model != null) {
            return false;
        }
        if (verticalPadding != that.verticalPadding) {
            return false;
        }
        // Only presence matters: swapping one non-null callback for another leaves the models
        // equal.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // Must agree with equals: model contributes its own hash, verticalPadding is added as-is,
        // and each callback or listener adds 1 or 0.
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + verticalPadding;
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The click callback and listeners are left out of the text.
        return "IconTextVerticalModel_{" +
                "model_IconTextVerticalModel=" + model +
                ", verticalPadding_Int=" + verticalPadding +
                "}" + super.toString();
    }

    @Override
    public IconTextVertical buildView(ViewGroup parent) {
        // Built in code, full parent width and wrapping height; because of this, layout and
        // getDefaultLayout throw.
        IconTextVertical v = new IconTextVertical(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public IconTextVerticalModel_ clickListener(
            @Nullable Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void handlePostBind(IconTextVertical object, int position) {
        // The listener runs before the check, so changing this model inside the listener fails the
        // check.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, IconTextVertical object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public IconTextVerticalModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public IconTextVerticalModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Required attribute - You must set a value for this before building
     */
    @Override
    public IconTextVerticalModel_ model(@NotNull IconTextVerticalModel model) {
        // Null is rejected before the bit is set, so a failed call leaves the model still counting
        // as unset.
        if (model == null) {
            throw new IllegalArgumentException("model cannot be null");
        }
        assignedParams.set(0);
        onMutation();
        this.model = model;
        return this;
    }

    @Override
    public IconTextVerticalModel_ onBind(
            OnModelBoundListener<IconTextVerticalModel_, IconTextVertical> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public IconTextVerticalModel_ onUnbind(
            OnModelUnboundListener<IconTextVerticalModel_, IconTextVertical> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public IconTextVerticalModel_ reset() {
        // Everything returns to its defaults, including the bits, so model must be set again
        // before the next addTo.
        this.boundListener = null;
        this.unboundListener = null;
        this.visibilityStateListener = null;
        this.visibilityListener = null;
        assignedParams.clear();
        this.model = null;
        this.verticalPadding = 0;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(IconTextVertical object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Cleared after the unbound listener runs, so that listener still sees the view with its
        // callback in place.
        object.setClickListener(null);
    }

    @Override
    public IconTextVerticalModel_ verticalPadding(
            @DimenRes int verticalPadding) {
        onMutation();
        this.verticalPadding = verticalPadding;
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public void bind(IconTextVertical object) {
        super.bind(object);
        // Order of application: click callback first, then padding, then the data model.
        object.setClickListener(clickListener);
        object.setVerticalPadding(verticalPadding);
        object.setModel(model);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, IconTextVertical object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, IconTextVertical object) {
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
    public IconTextVerticalModel_ show() {
        super.show();
        return this;
    }

    @Override
    public IconTextVerticalModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Nullable
    public Function0<Unit> clickListener() {
        return clickListener;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public IconTextVerticalModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @DimenRes
    public int verticalPadding() {
        return verticalPadding;
    }

    @NotNull
    public IconTextVerticalModel model() {
        return model;
    }

    @Override
    public void bind(IconTextVertical object, EpoxyModel previousModel) {
        // A previous model of another class gives no values to compare, so all values are applied.
        if (!(previousModel instanceof IconTextVerticalModel_)) {
            bind(object);
            return;
        }
        IconTextVerticalModel_ that = (IconTextVerticalModel_) previousModel;
        super.bind(object);
        // Example: if the previous model held callback A and this one holds callback B, both are
        // non-null, so setClickListener is skipped and the view keeps A.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setClickListener(clickListener);
        }
        if (verticalPadding != that.verticalPadding) {
            object.setVerticalPadding(verticalPadding);
        }
        // Compared the same way as in equals, so the view gets setModel only when the data model
        // really differs.
        if (model != null ? !model.equals(that.model) : that.model != null) {
            object.setModel(model);
        }
    }

    @Override
    public IconTextVerticalModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<IconTextVerticalModel_, IconTextVertical> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public IconTextVerticalModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<IconTextVerticalModel_, IconTextVertical> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public IconTextVerticalModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IconTextVerticalModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public IconTextVerticalModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public IconTextVerticalModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public IconTextVerticalModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public IconTextVerticalModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
