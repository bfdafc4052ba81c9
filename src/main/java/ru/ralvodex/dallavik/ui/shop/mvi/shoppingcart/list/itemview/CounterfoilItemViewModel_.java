/*
 * Epoxy model for a CounterfoilItemView row that carries no display data, so binding only calls
 * the base class and the optional listeners. The view is created in code, fills the parent's width
 * and wraps its height, and it always takes every span of a grid; layout resources are rejected.
 * Each listener setter calls onMutation before writing its field, and handlePreBind and
 * handlePostBind check around every bind that the model has not changed since it was added. equals
 * and hashCode look only at whether each listener is set, so replacing one lambda with another
 * keeps two models equal.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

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

public class CounterfoilItemViewModel_ extends EpoxyModel<CounterfoilItemView> implements GeneratedModel<CounterfoilItemView>, CounterfoilItemViewModelBuilder {
    /**
     * Called after each bind with the model, the view and the adapter position; null means no
     * callback.
     */
    public OnModelBoundListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Called from unbind, after the base class has unbound the view.
     */
    public OnModelUnboundListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Notified before the base class handles a visibility state change.
     */
    public OnModelVisibilityStateChangedListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Receives the visible fractions and pixel sizes of the view before the base class does.
     */
    public OnModelVisibilityChangedListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public CounterfoilItemViewModel_() {
    }


    /**
     * Registers the model with the controller, then runs Epoxy's debug validation on it.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Creates the row in code instead of inflating a layout, with full parent width and wrapped
     * height in margin layout params.
     */
    public CounterfoilItemView buildView(ViewGroup parent) {
        CounterfoilItemView v = new CounterfoilItemView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }


    /**
     * The bound listener fires first and the state check runs second, so a listener that changes
     * this model fails with the during-bind message.
     */
    public void handlePostBind(final CounterfoilItemView object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, fails if any setter changed the model after it was added to the controller.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CounterfoilItemView object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * hide, show and show(boolean) only call the base class and narrow the return type, so chained
     * calls keep this class.
     */
    @Override
    public CounterfoilItemViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Always throws, because buildView creates the view in code.
     */
    @Override
    public CounterfoilItemViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CounterfoilItemViewModel_ onBind(OnModelBoundListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelBoundListener) {
        // onMutation lets Epoxy reject the change once the model has been added to a controller;
        // it runs before the field is written.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    @Override
    public CounterfoilItemViewModel_ onUnbind(OnModelUnboundListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * Sets all four listeners back to null, then resets the base state, so a reused model starts
     * with no callbacks.
     */
    @Override
    public CounterfoilItemViewModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    /**
     * Base unbind first, then the unbound listener receives the view the model was bound to.
     */
    @Override
    public void unbind(CounterfoilItemView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Nothing beyond the base bind, since the row has no data fields to push into the view.
     */
    @Override
    public void bind(CounterfoilItemView object) {
        super.bind(object);
    }

    /**
     * Passes the percentages of height and width and the visible pixel size to the listener first,
     * then to the base class.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CounterfoilItemView object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Listener first, then base class; the state value is passed through unchanged.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, CounterfoilItemView object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CounterfoilItemViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CounterfoilItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Always spans the full row: in a grid of 3 spans, every position returns 3.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Throws, so any code path that asks this model for its layout fails.
     */
    @LayoutRes
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * A previous model of another type gets a full bind; otherwise there are no fields to compare,
     * so only the base bind runs.
     */
    @Override
    public void bind(CounterfoilItemView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CounterfoilItemViewModel_)) {
            bind(object);
            return;
        }
        CounterfoilItemViewModel_ that = (CounterfoilItemViewModel_) previousModel;
        super.bind(object);
    }

    @Override
    public CounterfoilItemViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public CounterfoilItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    public CounterfoilItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * Each id overload calls the base class and returns this class, so chaining stays on the
     * concrete type.
     */
    @Override
    public CounterfoilItemViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CounterfoilItemViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CounterfoilItemViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CounterfoilItemViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CounterfoilItemViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    @Override
    public CounterfoilItemViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Returns a fixed 0 instead of deriving the type from a layout, which this model cannot
     * supply.
     */
    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Equal when the base fields match and each listener is set on both models or on neither;
     * which listener it is does not matter.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CounterfoilItemViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CounterfoilItemViewModel_ that = (CounterfoilItemViewModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: starts from the base hash and folds in 1 or 0 per listener with factor 31;
     * for example, base 7 with only the bound listener set gives 218, then 6758, 209498 and
     * 6494438.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    /**
     * Adds no fields of its own before the base description.
     */
    @Override
    public String toString() {
        return "CounterfoilItemViewModel_{"
                + "}" + super.toString();
    }
}
