/*
 * Describes one full-width list row of type GoOrderDetailEvaluationBanner for an Epoxy controller.
 * Callers chain setters for a required description text, an optional click listener and optional
 * bind, unbind and visibility callbacks, then add the model with addTo. Epoxy compares models with
 * equals and hashCode to decide whether a row changed. It then calls buildView for each new view,
 * pushes the description and click listener on with bind or the partial bind, and detaches the
 * listener with unbind. Every setter calls onMutation first so that changes made after the model
 * was added can be caught, and the pre- and post-bind checks compare the state with what it was
 * when added.
 */
package go.orderdetail.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoOrderDetailEvaluationBannerModel_ extends EpoxyModel<GoOrderDetailEvaluationBanner>
        implements GeneratedModel<GoOrderDetailEvaluationBanner>,
        GoOrderDetailEvaluationBannerModelBuilder {

    /**
     * Optional callback run from handlePostBind after the view has been bound; null means none is
     * run.
     */
    public OnModelBoundListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> boundListener;

    public OnModelUnboundListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> unboundListener;

    public OnModelVisibilityStateChangedListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> visibilityStateListener;

    public OnModelVisibilityChangedListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> visibilityListener;

    /**
     * Bit 0 records that description was set: description sets it, addTo checks it and reset
     * clears it.
     */
    public final BitSet assignedProperties = new BitSet(2);
    /**
     * Set through either clickListener overload; null leaves the view with no click handler once
     * bind or the partial bind runs.
     */
    public @Nullable
    View.OnClickListener clickListener_OnClickListener = null;
    /**
     * Text pushed to the view by setDescription; null until description is called, and null again
     * after reset.
     */
    @NotNull
    public String description_String;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This check runs after the model has been handed to the controller; a model whose
        // description was never set, or was reset and not set again, fails here with
        // IllegalStateException.
        if (!assignedProperties.get(0)) {
            throw new IllegalStateException("A value is required for setDescription");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoOrderDetailEvaluationBannerModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GoOrderDetailEvaluationBannerModel_ that = (GoOrderDetailEvaluationBannerModel_) o;
        // Listeners are compared only by whether they are set, so swapping one non-null listener
        // for another leaves two models equal and does not by itself cause a rebind.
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
        // Null-safe text comparison: two null descriptions count as equal, while null and "Rate"
        // do not.
        if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
            return false;
        }
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals, which looks only at null-ness; the
        // description adds its own String hash, so equal models always get equal hashes.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (description_String != null ? description_String.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Of the listeners, only the click listener appears in the text.
        return "GoOrderDetailEvaluationBannerModel_{" +
                "description_String=" + description_String +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public void unbind(GoOrderDetailEvaluationBanner object) {
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
        // Clearing the click listener keeps a recycled view from running this model's handler
        // after the view is bound to another model.
        object.setClickListener(null);
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ description(@NotNull String description) {
        // Null is rejected here because addTo only checks that the setter was called, not what
        // value it stored.
        if (description == null) {
            throw new IllegalArgumentException("description cannot be null");
        }
        // Marks the required property as set. onMutation runs before the field changes, so a
        // change to a model that was already added can be detected.
        assignedProperties.set(0);
        onMutation();
        this.description_String = description;
        return this;
    }

    @NotNull
    public String description() {
        return description_String;
    }

    @Override
    public void bind(GoOrderDetailEvaluationBanner object) {
        super.bind(object);
        // Full bind sets both properties unconditionally; it is used for a fresh view or when the
        // previous model was of another class.
        object.setClickListener(clickListener_OnClickListener);
        object.setDescription(description_String);
    }

    @Override
    public void bind(GoOrderDetailEvaluationBanner object, EpoxyModel previousModel) {
        // Partial bind: when the view last showed a model of this class, only the properties that
        // differ from that model are pushed. Example: previous description "A", new description
        // "B", listener set on both, so only setDescription("B") runs.
        if (!(previousModel instanceof GoOrderDetailEvaluationBannerModel_)) {
            bind(object);
            return;
        }
        GoOrderDetailEvaluationBannerModel_ that = (GoOrderDetailEvaluationBannerModel_) previousModel;
        super.bind(object);
        // As in equals, the listener is pushed again only when it goes from set to unset or back.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        if (description_String != null ? !description_String.equals(that.description_String) : that.description_String != null) {
            object.setDescription(description_String);
        }
    }

    @Override
    public void handlePostBind(GoOrderDetailEvaluationBanner view, int position) {
        // Runs the caller's bound callback with the adapter position, then checks that the
        // callback did not change the model.
        if (boundListener != null) {
            boundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoOrderDetailEvaluationBanner view, int position) {
        // Fails if the model was mutated between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoOrderDetailEvaluationBanner buildView(ViewGroup parent) {
        // The view is constructed in code, full width and as tall as its content.
        GoOrderDetailEvaluationBanner v = new GoOrderDetailEvaluationBanner(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ onBind(
            OnModelBoundListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ onUnbind(
            OnModelUnboundListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoOrderDetailEvaluationBanner object) {
        // The caller's callback runs before the base class handling.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoOrderDetailEvaluationBanner object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    /**
     * A model-aware click listener is wrapped so it can be stored and handed to the view as a
     * plain View.OnClickListener; null removes the handler.
     */
    @Override
    public GoOrderDetailEvaluationBannerModel_ clickListener(
            @Nullable OnModelClickListener<GoOrderDetailEvaluationBannerModel_, GoOrderDetailEvaluationBanner> clickListener) {
        onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(
                    clickListener);
        }
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return clickListener_OnClickListener;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists because buildView creates the view in code; layout throws for
        // the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ reset() {
        // Clears every property and the assigned bit, so description must be called again before
        // the next addTo.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        assignedProperties.clear();
        description_String = null;
        clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    /**
     * The id overloads only delegate to the base class and return this, so they can be chained
     * with the other setters.
     */
    @Override
    public GoOrderDetailEvaluationBannerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ spanSizeOverride(
            @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationBannerModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the full width: in a 3-column grid this returns 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns 0 instead of a layout id, because this view has no layout resource.
        return 0;
    }
}
