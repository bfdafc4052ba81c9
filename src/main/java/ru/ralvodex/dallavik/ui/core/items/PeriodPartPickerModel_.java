/*
 * Holds the settings of a PeriodPartPicker list item and pushes them onto the view when Epoxy
 * binds it. Every setter records the change through onMutation and returns this for chaining.
 * defaultDate and tag also set bits in requiredFlags_, which addTo checks. A bind either applies
 * all values or, when given a previous model of this class, only those that differ from it. equals
 * and hashCode compare the values but compare listeners only by presence, so swapping one non-null
 * listener for another counts as no change, both when diffing models and when rebinding.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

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
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;

public class PeriodPartPickerModel_ extends EpoxyModel<PeriodPartPicker>
        implements GeneratedModel<PeriodPartPicker>, PeriodPartPickerModelBuilder {
    /**
     * Optional lifecycle callbacks set by onBind, onUnbind, onVisibilityChanged and
     * onVisibilityStateChanged; null means none. They are invoked from handlePostBind, unbind and
     * the two visibility methods.
     */
    public OnModelBoundListener<PeriodPartPickerModel_, PeriodPartPicker> onBindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<PeriodPartPickerModel_, PeriodPartPicker> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<PeriodPartPickerModel_, PeriodPartPicker> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<PeriodPartPickerModel_, PeriodPartPicker> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Sized for seven attributes, but only bit 1 (defaultDate) and bit 4 (tag) are ever set or
     * read here; reset clears all bits.
     */
    public final BitSet requiredFlags_ = new BitSet(7);
    /**
     * No initializer, so this stays null until defaultDate(...) is called; addTo refuses the model
     * in that state.
     */
    public @NotNull LocalDate defaultDate;
    public @Nullable LocalDate initialDate = null;
    public @Nullable LocalDate maxDate = null;
    public @Nullable LocalDate minDate = null;
    /**
     * Like defaultDate, null until tag(...) is called and required by addTo.
     */
    public @NotNull String tag;
    /**
     * String resource id for the title; 0 is the default and is passed to setTitle unchanged.
     */
    public @StringRes int title = 0;
    /**
     * Handed to the view on bind and replaced with null on unbind, so a recycled view does not
     * keep calling it.
     */
    public @Nullable Function1<? super LocalDate, Unit> dateChangeListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The required-value checks run after the model has been handed to the controller.
        // Example: a model given a tag but no default date has bit 1 clear, so this throws "A
        // value is required for setDefaultDate".
        if (!requiredFlags_.get(1)) {
            throw new IllegalStateException("A value is required for setDefaultDate");
        }
        if (!requiredFlags_.get(4)) {
            throw new IllegalStateException("A value is required for setTag");
        }
    }

    @Override
    public PeriodPartPicker buildView(ViewGroup parent) {
        // The view is created in code from the parent's context: full parent width, height
        // wrapping its content.
        PeriodPartPicker testView = new PeriodPartPicker(parent.getContext());
        testView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return testView;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final PeriodPartPicker object,
                              final int position) {
        // Fails if a setter ran between addTo and this bind, because onMutation marks such
        // changes.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PeriodPartPicker object, int position) {
        // Runs after bind has applied the values. The check that follows also catches a bound
        // listener that mutates the model.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PeriodPartPickerModel_ initialDate(@Nullable LocalDate initialDate) {
        // onMutation comes before the write so a change made after the model was added is
        // detected.
        onMutation();
        this.initialDate = initialDate;
        return this;
    }

    @Nullable
    public LocalDate initialDate() {
        return initialDate;
    }

    @Override
    public PeriodPartPickerModel_ defaultDate(@NotNull LocalDate defaultDate) {
        // Explicit null check, since the @NotNull annotation alone does not stop a Java caller
        // from passing null; the required flag is only set for a real value.
        if (defaultDate == null) {
            throw new IllegalArgumentException("defaultDate cannot be null");
        }
        // Marks defaultDate as supplied so the check in addTo passes.
        requiredFlags_.set(1);
        onMutation();
        this.defaultDate = defaultDate;
        return this;
    }

    @NotNull
    public LocalDate defaultDate() {
        return defaultDate;
    }

    @Override
    public PeriodPartPickerModel_ maxDate(@Nullable LocalDate maxDate) {
        onMutation();
        this.maxDate = maxDate;
        return this;
    }

    @Nullable
    public LocalDate maxDate() {
        return maxDate;
    }

    @Override
    public PeriodPartPickerModel_ minDate(@Nullable LocalDate minDate) {
        onMutation();
        this.minDate = minDate;
        return this;
    }

    @Nullable
    public LocalDate minDate() {
        return minDate;
    }

    @Override
    public PeriodPartPickerModel_ tag(@NotNull String tag) {
        // Same rule as defaultDate: null is rejected, and bit 4 is only set for a real value.
        if (tag == null) {
            throw new IllegalArgumentException("tag cannot be null");
        }
        requiredFlags_.set(4);
        onMutation();
        this.tag = tag;
        return this;
    }

    @NotNull
    public String tag() {
        return tag;
    }

    @Override
    public PeriodPartPickerModel_ title(@StringRes int title) {
        // No range check on the resource id; whatever is stored reaches setTitle on the next bind.
        onMutation();
        this.title = title;
        return this;
    }

    @StringRes
    public int title() {
        return title;
    }

    @Override
    public PeriodPartPickerModel_ dateChangeListener(
            @Nullable Function1<? super LocalDate, Unit> dateChangeListener) {
        // Any change, including to or from null, goes through onMutation, even though equals only
        // looks at whether a listener is present.
        onMutation();
        this.dateChangeListener = dateChangeListener;
        return this;
    }

    @Nullable
    public Function1<? super LocalDate, Unit> dateChangeListener() {
        return dateChangeListener;
    }

    @Override
    public PeriodPartPickerModel_ onBind(
            OnModelBoundListener<PeriodPartPickerModel_, PeriodPartPicker> listener) {
        onMutation();
        // Setting a lifecycle listener is also a mutation, and its presence takes part in equals
        // and hashCode.
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PeriodPartPickerModel_ onUnbind(
            OnModelUnboundListener<PeriodPartPickerModel_, PeriodPartPicker> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PeriodPartPickerModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PeriodPartPickerModel_, PeriodPartPicker> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PeriodPartPickerModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PeriodPartPickerModel_, PeriodPartPicker> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PeriodPartPickerModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and only narrows the return type so chaining
        // keeps the builder type.
        super.id(id);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ id(@androidx.annotation.Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Delegates to EpoxyModel and returns this for chaining.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ show() {
        // show and hide delegate to EpoxyModel and return this typed as this model.
        super.show();
        return this;
    }

    @Override
    public PeriodPartPickerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PeriodPartPickerModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PeriodPartPickerModel_ layout(@LayoutRes int layoutRes) {
        // The view comes from buildView, so a layout resource has no meaning here and setting one
        // always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Throws for the same reason as layout, since no layout resource backs this item.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always claims the whole row. Example: in a grid of 4 columns the item spans 4, whatever
        // its position or the item count.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public PeriodPartPickerModel_ reset() {
        // Clears every attribute and required flag. After reset, defaultDate and tag must be set
        // again or addTo throws.
        onBindListener_epoxyGeneratedModel = null;
        onUnbindListener_epoxyGeneratedModel = null;
        onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onVisibilityChangedListener_epoxyGeneratedModel = null;
        requiredFlags_.clear();
        initialDate = null;
        defaultDate = null;
        maxDate = null;
        minDate = null;
        tag = null;
        title = 0;
        dateChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public void bind(final PeriodPartPicker object, EpoxyModel previousModel) {
        // A null previous model or one of another class gives nothing to diff against, so every
        // value is applied.
        if (!(previousModel instanceof PeriodPartPickerModel_)) {
            bind(object);
            return;
        }
        super.bind(object);
        PeriodPartPickerModel_ that = (PeriodPartPickerModel_) previousModel;
        // Each attribute is pushed only if it differs from the previous model (null-safe
        // equality). Example: if only title changed, setTitle is the only setter called.
        if ((defaultDate != null ? !defaultDate.equals(that.defaultDate) : that.defaultDate != null)) {
            object.setDefaultDate(defaultDate);
        }
        if ((maxDate != null ? !maxDate.equals(that.maxDate) : that.maxDate != null)) {
            object.setMaxDate(maxDate);
        }
        if ((initialDate != null ? !initialDate.equals(that.initialDate) : that.initialDate != null)) {
            object.setInitialDate(initialDate);
        }
        if (title != that.title) {
            object.setTitle(title);
        }
        if ((tag != null ? !tag.equals(that.tag) : that.tag != null)) {
            object.setTag(tag);
        }
        // The listener is pushed only when its presence changes. When one non-null lambda replaces
        // another, the view keeps the listener it already holds.
        if ((dateChangeListener == null) != (that.dateChangeListener == null)) {
            object.setDateChangeListener(dateChangeListener);
        }
        if ((minDate != null ? !minDate.equals(that.minDate) : that.minDate != null)) {
            object.setMinDate(minDate);
        }
    }

    @Override
    public void bind(final PeriodPartPicker object) {
        super.bind(object);
        // A full bind calls all seven setters in a fixed order, with setMinDate last, the same
        // order the diffing bind follows.
        object.setDefaultDate(defaultDate);
        object.setMaxDate(maxDate);
        object.setInitialDate(initialDate);
        object.setTitle(title);
        object.setTag(tag);
        object.setDateChangeListener(dateChangeListener);
        object.setMinDate(minDate);
    }

    @Override
    public void unbind(PeriodPartPicker object) {
        super.unbind(object);
        // The user's unbind callback runs before the date listener is cleared, so it still sees
        // the view as it was bound.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaches the date listener so a recycled view does not report to this model's callback.
        object.setDateChangeListener(null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PeriodPartPicker object) {
        // The user callback runs first, then EpoxyModel's own handling.
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, PeriodPartPicker object) {
        // Same order as for state changes: the user callback first, then EpoxyModel's handling.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PeriodPartPickerModel_)) {
            return false;
        }
        // Base-class fields are compared before this class's attributes.
        if (!super.equals(o)) {
            return false;
        }
        PeriodPartPickerModel_ that = (PeriodPartPickerModel_) o;
        // Listeners are compared only by presence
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
        // Dates and tag use null-safe equals; the title resource id is compared as an int.
        if ((initialDate != null ? !initialDate.equals(that.initialDate) : that.initialDate != null)) {
            return false;
        }
        if ((defaultDate != null ? !defaultDate.equals(that.defaultDate) : that.defaultDate != null)) {
            return false;
        }
        if ((maxDate != null ? !maxDate.equals(that.maxDate) : that.maxDate != null)) {
            return false;
        }
        if ((minDate != null ? !minDate.equals(that.minDate) : that.minDate != null)) {
            return false;
        }
        if ((tag != null ? !tag.equals(that.tag) : that.tag != null)) {
            return false;
        }
        if (title != that.title) {
            return false;
        }
        // The date listener, like the lifecycle listeners, counts only by presence.
        return (dateChangeListener == null) == (that.dateChangeListener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 for presence, dates and tag add their own hash
        // or 0 for null, and each step multiplies the running result by 31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (initialDate != null ? initialDate.hashCode() : 0);
        result = 31 * result + (defaultDate != null ? defaultDate.hashCode() : 0);
        result = 31 * result + (maxDate != null ? maxDate.hashCode() : 0);
        result = 31 * result + (minDate != null ? minDate.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        // The title resource id is added as its raw int value.
        result = 31 * result + title;
        result = 31 * result + (dateChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the data attributes but leaves out all listeners, then appends EpoxyModel's own
        // text.
        return "PeriodPartPickerModel_{" +
                "initialDate_LocalDate=" + initialDate +
                ", defaultDate_LocalDate=" + defaultDate +
                ", maxDate_LocalDate=" + maxDate +
                ", minDate_LocalDate=" + minDate +
                ", tag_String=" + tag +
                ", title_Int=" + title +
                "}" + super.toString();
    }
}
