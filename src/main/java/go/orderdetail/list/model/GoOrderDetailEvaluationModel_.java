/*
 * Describes one full-width list row of type GoOrderDetailEvaluation that shows an assembly rating
 * and a delivery rating, both floats that default to 0.0, with neither one required. Callers chain
 * the rating setters and optional bind, unbind and visibility callbacks, then add the model to an
 * Epoxy controller. Epoxy compares models with equals and hashCode and builds the view in code
 * through buildView. It sets both ratings with bind or, when the view last showed a model of this
 * class, sets only the ratings that differ. Every setter calls onMutation before changing a field,
 * and the pre- and post-bind checks catch changes made after the model was added.
 */
package go.orderdetail.list.model;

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

public class GoOrderDetailEvaluationModel_ extends EpoxyModel<GoOrderDetailEvaluation>
        implements GeneratedModel<GoOrderDetailEvaluation>, GoOrderDetailEvaluationModelBuilder {

    public OnModelBoundListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> boundListener;

    public OnModelUnboundListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> unboundListener;

    public OnModelVisibilityStateChangedListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> visibilityStateListener;

    public OnModelVisibilityChangedListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> visibilityListener;

    /**
     * Pushed to the view by setAssemblyRating; 0.0 until it is set and again after reset.
     */
    public float assemblyRating_Float = 0.0F;
    public float deliveryRating_Float = 0.0F;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // There are no required properties, so adding runs only the debug validation, with no
        // extra check.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoOrderDetailEvaluationModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GoOrderDetailEvaluationModel_ that = (GoOrderDetailEvaluationModel_) o;
        // Listeners are compared only by whether they are set, so replacing one non-null listener
        // with another keeps models equal.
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
        // Float.compare treats two NaN ratings as equal and tells 0.0 from -0.0, unlike ==.
        // Example: 4.5 against 4.5 gives 0, so the check moves on.
        if (Float.compare(that.assemblyRating_Float, assemblyRating_Float) != 0) {
            return false;
        }
        if (Float.compare(that.deliveryRating_Float, deliveryRating_Float) != 0) {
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
        // A zero rating adds 0. -0.0f also takes that branch because -0.0f != +0.0f is false, so
        // it hashes like 0.0 even though equals tells the two apart; models that are equal still
        // get equal hashes.
        result = 31 * result + (assemblyRating_Float != +0.0f ? Float.floatToIntBits(assemblyRating_Float) : 0);
        result = 31 * result + (deliveryRating_Float != +0.0f ? Float.floatToIntBits(deliveryRating_Float) : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the two ratings appear in the text, not the listeners.
        return "GoOrderDetailEvaluationModel_{" +
                "assemblyRating_Float=" + assemblyRating_Float +
                ", deliveryRating_Float=" + deliveryRating_Float +
                "}" + super.toString();
    }

    @Override
    public void unbind(GoOrderDetailEvaluation object) {
        super.unbind(object);
        if (unboundListener != null) {
            // Only the unbound callback runs; no view state is cleared here.
            unboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void bind(GoOrderDetailEvaluation object) {
        super.bind(object);
        // Full bind sets both ratings unconditionally; it is used for a fresh view or when the
        // previous model was of another class.
        object.setAssemblyRating(assemblyRating_Float);
        object.setDeliveryRating(deliveryRating_Float);
    }

    @Override
    public void bind(GoOrderDetailEvaluation object, EpoxyModel previousModel) {
        // Partial bind example: previous ratings assembly 4.0 and delivery 5.0, new ratings 4.0
        // and 3.5, so only setDeliveryRating(3.5) runs.
        if (!(previousModel instanceof GoOrderDetailEvaluationModel_)) {
            bind(object);
            return;
        }
        GoOrderDetailEvaluationModel_ that = (GoOrderDetailEvaluationModel_) previousModel;
        super.bind(object);
        if (Float.compare(that.assemblyRating_Float, assemblyRating_Float) != 0) {
            object.setAssemblyRating(assemblyRating_Float);
        }
        if (Float.compare(that.deliveryRating_Float, deliveryRating_Float) != 0) {
            object.setDeliveryRating(deliveryRating_Float);
        }
    }

    @Override
    public void handlePostBind(GoOrderDetailEvaluation view, int position) {
        // Runs the caller's bound callback with the adapter position, then checks that the
        // callback did not change the model.
        if (boundListener != null) {
            boundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GoOrderDetailEvaluation view, int position) {
        // Fails if the model was mutated between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoOrderDetailEvaluation buildView(ViewGroup parent) {
        // The view is constructed in code, full width and as tall as its content.
        GoOrderDetailEvaluation v = new GoOrderDetailEvaluation(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public GoOrderDetailEvaluationModel_ onBind(
            OnModelBoundListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener) {
        onMutation();
        this.boundListener = listener;
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ onUnbind(
            OnModelUnboundListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener) {
        onMutation();
        this.unboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoOrderDetailEvaluation object) {
        // The caller's callback runs before the base class handling.
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public GoOrderDetailEvaluationModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener) {
        onMutation();
        this.visibilityStateListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, GoOrderDetailEvaluation object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public GoOrderDetailEvaluationModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GoOrderDetailEvaluationModel_, GoOrderDetailEvaluation> listener) {
        onMutation();
        this.visibilityListener = listener;
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ assemblyRating(float assemblyRating) {
        // onMutation runs before the assignment; the value is stored as given, with no range
        // check.
        onMutation();
        this.assemblyRating_Float = assemblyRating;
        return this;
    }

    public float assemblyRating() {
        return assemblyRating_Float;
    }

    @Override
    public GoOrderDetailEvaluationModel_ deliveryRating(float deliveryRating) {
        onMutation();
        this.deliveryRating_Float = deliveryRating;
        return this;
    }

    public float deliveryRating() {
        return deliveryRating_Float;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // No layout resource exists because buildView creates the view in code; layout throws for
        // the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoOrderDetailEvaluationModel_ reset() {
        // Returns every field to its default, so a reused model shows 0.0 ratings until they are
        // set again.
        boundListener = null;
        unboundListener = null;
        visibilityStateListener = null;
        visibilityListener = null;
        assemblyRating_Float = 0.0F;
        deliveryRating_Float = 0.0F;
        super.reset();
        return this;
    }

    /**
     * The id overloads only delegate to the base class and return this, so they can be chained
     * with the rating setters.
     */
    @Override
    public GoOrderDetailEvaluationModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ id(@Nullable CharSequence key1,
            @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ id(@Nullable CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoOrderDetailEvaluationModel_ spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GoOrderDetailEvaluationModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always spans the full width: in a 2-column grid this returns 2.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns 0 instead of a layout id, because this view has no layout resource.
        return 0;
    }
}
