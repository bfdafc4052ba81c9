/*
 * Describes one full-width list row that shows a titled range slider, with the view built in code
 * rather than inflated from a layout. Chained setters store a title, a bounds pair, a
 * selected-values pair and an optional two-float callback, and each of the three required setters
 * marks a bit in a bit set. addTo refuses to add the row until all three are set. bind copies the
 * stored state onto the view, the diffing overload skips unchanged properties, and handlePostBind
 * ends by calling setup on the view. Listener fields are compared only by whether they are set, so
 * swapping one lambda for another never makes two models unequal.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import android.content.Context;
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

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilterRangeSliderModelViewModel_ extends EpoxyModel<FilterRangeSliderModelView> implements GeneratedModel<FilterRangeSliderModelView>, FilterRangeSliderModelViewModelBuilder {
    /**
     * Bit 0 records title, bit 1 range and bit 2 values; each setter sets its bit after its null
     * check, and reset clears them all.
     */
    public final BitSet requiredFieldsSet = new BitSet(4);
    public OnModelBoundListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Receives two floats; it is compared, and pushed again to the view, only when it changes
     * between null and non-null.
     */
    @Nullable
    public Function2<? super Float, ? super Float, Unit> valuesChangedListener = null;

    @NotNull
    public String title;

    @NotNull
    public Pair<Float, Float> range;

    @NotNull
    public Pair<Float, Float> values;

    @Override
    public void addTo(EpoxyController controllerCallback) {
        // The base add and its validation run first, so the required-field checks below fire only
        // after the model has been handed to the controller.
        super.addTo(controllerCallback);
        addWithDebugValidation(controllerCallback);
        // Missing fields are reported in the order range, values, title; e.g. a model with only a
        // title set fails with the setRange message.
        if (!requiredFieldsSet.get(1)) {
            throw new IllegalStateException("A value is required for setRange");
        }
        if (!requiredFieldsSet.get(2)) {
            throw new IllegalStateException("A value is required for setValues");
        }
        if (!requiredFieldsSet.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterRangeSliderModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FilterRangeSliderModelViewModel_ that = (FilterRangeSliderModelViewModel_) o;
        // Listeners count only by whether they are set, so two models that differ just in which
        // lambda they hold are equal.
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
        // These checks tolerate null, but the setters never store null; a null field appears only
        // before its setter runs or after reset.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (range != null ? !range.equals(that.range) : that.range != null) {
            return false;
        }
        if (values != null ? !values.equals(that.values) : that.values != null) {
            return false;
        }
        if ((valuesChangedListener == null) != (that.valuesChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0, so models that equals treats as the same also
        // get the same hash.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (range != null ? range.hashCode() : 0);
        result = 31 * result + (values != null ? values.hashCode() : 0);
        result = 31 * result + (valuesChangedListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out, matching their presence-only role in equality.
        return "FilterRangeSliderModelViewModel_{" +
                "title_String=" + title +
                ", range_Pair=" + range +
                ", values_Pair=" + values +
                "}" + super.toString();
    }

    @Override
    public void bind(FilterRangeSliderModelView object) {
        // The callback is attached before range, values and title are applied; handlePostBind then
        // calls setup once all of them are on the view.
        super.bind(object);
        object.setOnValuesChangedListener(valuesChangedListener);
        object.setRange(range);
        object.setValues(values);
        object.setTitle(title);
    }

    @Override
    public void bind(FilterRangeSliderModelView object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so every property is
        // set as in the full bind.
        if (!(previousModel instanceof FilterRangeSliderModelViewModel_)) {
            bind(object);
            return;
        }
        FilterRangeSliderModelViewModel_ that = (FilterRangeSliderModelViewModel_) previousModel;
        super.bind(object);
        // Only properties that differ from the previous model reach the view; e.g. a new values
        // pair with the same range and title calls only setValues.
        if ((valuesChangedListener == null) != (that.valuesChangedListener == null)) {
            object.setOnValuesChangedListener(valuesChangedListener);
        }
        if (range != null ? !range.equals(that.range) : that.range != null) {
            object.setRange(range);
        }
        if (values != null ? !values.equals(that.values) : that.values != null) {
            object.setValues(values);
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            object.setTitle(title);
        }
    }

    @Override
    public void unbind(FilterRangeSliderModelView object) {
        super.unbind(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clearing the view's callback keeps a recycled view from reporting slider changes to a
        // model that is no longer shown.
        object.setOnValuesChangedListener(null);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return; layout(int)
        // throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public FilterRangeSliderModelViewModel_ onBind(OnModelBoundListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> listener) {
        // onMutation lets the base class reject edits made after the model was added to a
        // controller, so it runs before each assignment.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FilterRangeSliderModelViewModel_ onUnbind(OnModelUnboundListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public FilterRangeSliderModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override
    public FilterRangeSliderModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FilterRangeSliderModelViewModel_, FilterRangeSliderModelView> onModelVisibilityChangedListener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FilterRangeSliderModelView object) {
        // The user listener runs before the base handler gets the same visibility state.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FilterRangeSliderModelView object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public FilterRangeSliderModelViewModel_ onValuesChangedListener(@Nullable Function2<? super Float, ? super Float, Unit> onValuesChangedListener) {
        onMutation();
        this.valuesChangedListener = onValuesChangedListener;
        return this;
    }

    @Nullable
    public Function2<? super Float, ? super Float, Unit> onValuesChangedListener() {
        return valuesChangedListener;
    }

    @Override
    public FilterRangeSliderModelViewModel_ title(@NotNull String title) {
        // The null check comes before the bit is set, so a rejected call leaves title counted as
        // missing.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.requiredFieldsSet.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    @NotNull
    public String title() {
        return title;
    }

    @Override
    public FilterRangeSliderModelViewModel_ range(@NotNull Pair<Float, Float> range) {
        if (range == null) {
            throw new IllegalArgumentException("range cannot be null");
        }
        this.requiredFieldsSet.set(1);
        onMutation();
        this.range = range;
        return this;
    }

    @NotNull
    public Pair<Float, Float> range() {
        return range;
    }

    @Override
    public FilterRangeSliderModelViewModel_ values(@NotNull Pair<Float, Float> values) {
        if (values == null) {
            throw new IllegalArgumentException("values cannot be null");
        }
        this.requiredFieldsSet.set(2);
        onMutation();
        this.values = values;
        return this;
    }

    @NotNull
    public Pair<Float, Float> values() {
        return values;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public FilterRangeSliderModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ id(@androidx.annotation.Nullable Number... arrayOfOtherIds) {
        super.id(arrayOfOtherIds);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ show() {
        super.show();
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FilterRangeSliderModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes every span; e.g. in a three-span grid it fills all three.
        return totalSpanCount;
    }

    @Override
    public FilterRangeSliderModelViewModel_ reset() {
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        // With the bits cleared, addTo throws again until title, range and values are all set
        // anew.
        this.requiredFieldsSet.clear();
        title = null;
        range = null;
        values = null;
        valuesChangedListener = null;
        super.reset();
        return this;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, FilterRangeSliderModelView object, final int position) {
        // Checks the model against the state it had when added and fails with this message if it
        // was changed in between.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FilterRangeSliderModelView object, int position) {
        // Order matters: the bound listener runs first, then a second check catches edits made
        // during bind or by that listener, and only then does setup run on the fully bound view.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.setup();
    }

    @Override
    public FilterRangeSliderModelView buildView(ViewGroup parent) {
        Context context = parent.getContext();
        FilterRangeSliderModelView view = new FilterRangeSliderModelView(context);
        // Width fills the parent and height wraps the content; MarginLayoutParams lets margins set
        // on the row take effect.
        ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }
}
